/*
 * Empty marker that narrows TypeConstructorMarker without adding any method.
 */
package type.model;

public interface IntersectionTypeConstructorMarker extends TypeConstructorMarker {
}
