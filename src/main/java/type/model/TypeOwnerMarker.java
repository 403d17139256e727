/*
 * Empty marker: a constructor from which getProjection reads a projection.
 */
package type.model;

public interface TypeOwnerMarker extends TypeConstructorMarker {
}
