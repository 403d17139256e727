/*
 * Empty abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package base.declarations;

public abstract class DeclarationBaseC {}
