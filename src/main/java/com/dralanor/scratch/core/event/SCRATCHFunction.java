/*
 * One-argument function returning a result; WithDebugId adds a label readable by SCRATCHDebug.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.debug.SCRATCHDebug;

public interface SCRATCHFunction<T, R> {

    R apply(T input);

    interface WithDebugId<T, R> extends SCRATCHFunction<T, R>, SCRATCHDebug.Id {}

}
