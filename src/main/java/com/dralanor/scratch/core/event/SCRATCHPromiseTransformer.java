/*
 * Converts one promise into another promise, possibly of another type.
 */
package com.dralanor.scratch.core.event;

public interface SCRATCHPromiseTransformer<T, R>
{
    SCRATCHPromise<R> apply(SCRATCHPromise<T> input);
}
