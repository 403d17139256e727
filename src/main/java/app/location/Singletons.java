/*
 * Empty contract whose nested DefaultImpl exposes one eagerly created shared instance.
 */
package app.location;

public interface Singletons {

    final class DefaultImpl implements Singletons {

        public static final Singletons.DefaultImpl INSTANCE = new Singletons.DefaultImpl();

    }
}
