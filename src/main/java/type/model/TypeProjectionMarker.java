/*
 * Empty marker for projections, queried for star form and variance.
 */
package type.model;

public interface TypeProjectionMarker {
}
