/*
 * Empty marker, the main argument type of TypeSystemContext's type queries.
 */
package type.model;

public interface KotlinTypeMarker extends TypeMarker {
}
