package com.dralanor.itch.core.provider;

import com.dralanor.itch.core.ItchProvider;

/**
 * A system which stores a single instance of a class for you and makes sure this instance is only initialized once and
 * never re-initialized.
 *
 * @param <T> the provided type
 */
public class ItchSingletonProvider<T> implements ItchProvider<T> {
    /**
     * Volatile so that the unsynchronized first check sees the write made under the lock by
     * another thread, keeping double-checked locking correct.
     */
    private volatile boolean initialized = false;
    private ItchProvider<T> instanceProvider;
    private T instance;

    public ItchSingletonProvider(ItchProvider<T> instanceProvider) {
        this.instanceProvider = instanceProvider;
    }

    /**
     * A null instance is rejected because it could not be told apart from "not yet initialized" by
     * callers expecting a value.
     */
    public ItchSingletonProvider(T instance) {
        if (instance == null) {
            throw new IllegalArgumentException("instance must not be null");
        }
        this.instance = instance;
        initialized = true;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // The instance must be assigned before the flag is set; the volatile write
                    // then publishes it to readers that skip the lock.
                    instance = instanceProvider.get();
                    initialized = true;
                }
            }
        }
        return instance;
    }
}
