/*
 * Subinterface of TypeSystemContext that adds no members of its own.
 */
package type.model;

public interface TypeSystemContextProvider extends TypeSystemContext {
}
