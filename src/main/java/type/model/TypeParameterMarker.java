/*
 * Empty marker for type parameters, queried for variance and bounds.
 */
package type.model;

public interface TypeParameterMarker {
}
