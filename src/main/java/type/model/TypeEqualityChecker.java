/*
 * One method that compares two KotlinTypeMarker values, inherited by TypeSystemContext.
 */
package type.model;

public interface TypeEqualityChecker {
    boolean isEqualTypes(KotlinTypeMarker kotlinTypeMarker,KotlinTypeMarker kotlinTypeMarker2);
}
