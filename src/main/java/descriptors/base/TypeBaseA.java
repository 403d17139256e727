/*
 * Empty abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package descriptors.base;

public abstract class TypeBaseA {}
