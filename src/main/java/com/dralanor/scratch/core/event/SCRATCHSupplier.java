/*
 * Declares a generic single-method source that returns a value of type T.
 */
package com.dralanor.scratch.core.event;

public interface SCRATCHSupplier<T>
{
    T get();
}
