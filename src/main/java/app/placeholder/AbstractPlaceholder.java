/*
 * Empty abstract base class with only a public no-argument constructor.
 */
package app.placeholder;

/**
 * 基类
 */
public abstract class AbstractPlaceholder {

    public AbstractPlaceholder() {
    }

}
