/*
 * Empty abstract base class with only a public no-argument constructor.
 */
package app.base;

/**
 * 基类
 */
public abstract class AbstractBase {

    public AbstractBase() {
    }

}
