/*
 * An immutable holder for one value, possibly null, taken at a single point in time.
 */
package com.dralanor.scratch.core.operation;

/**
 * Holds a value read from an observable at one moment.
 */
public final class SCRATCHCapture<T> {
    private final T value;

    public SCRATCHCapture(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
