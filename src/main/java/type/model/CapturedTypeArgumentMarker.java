/*
 * Empty marker: the TypeArgumentMarker returned by asCapturedTypeArgument.
 */
package type.model;

public interface CapturedTypeArgumentMarker extends TypeArgumentMarker {
}
