/*
 * Empty root marker extended by KotlinTypeMarker and by TypeArgumentMarker.
 */
package type.model;

public interface TypeMarker {
}
