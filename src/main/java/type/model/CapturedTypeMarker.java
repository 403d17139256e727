/*
 * Empty marker: the KotlinTypeMarker returned by asCapturedType.
 */
package type.model;

public interface CapturedTypeMarker extends KotlinTypeMarker {
}
