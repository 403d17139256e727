/*
 * Empty marker for type arguments, and itself a TypeMarker.
 */
package type.model;

public interface TypeArgumentMarker extends TypeMarker {
}
