/*
 * Empty root marker for constructors, compared by areEqualTypeConstructors.
 */
package type.model;

public interface TypeConstructorMarker {
}
