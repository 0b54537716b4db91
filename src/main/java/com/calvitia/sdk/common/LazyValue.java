/*
 * Computes a value on the first get through create and returns that same value afterwards, using
 * double-checked locking on the instance with a volatile field.
 */
package com.calvitia.sdk.common;

public abstract class LazyValue<T> {
    private volatile T value;

    public abstract T create();

    public final T get() {
        // A null from create is not kept as a result, so create runs again on the next get.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    this.value = create();
                }
            }
        }
        return this.value;
    }
}
