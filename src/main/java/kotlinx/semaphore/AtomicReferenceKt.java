/*
 * Static wrappers that read and write an AtomicReference's value through its get and set methods.
 */
package kotlinx.semaphore;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicReferenceKt {
    public static final Object getValue(AtomicReference _this) {
        return _this.get();
    }

    public static final void setValue(AtomicReference _this, Object value) {
        _this.set(value);
    }
}
