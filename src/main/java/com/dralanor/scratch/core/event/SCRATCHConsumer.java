/*
 * Single-argument callback that consumes a value; WithDebugId adds a label readable by
 * SCRATCHDebug.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.debug.SCRATCHDebug;

public interface SCRATCHConsumer<T> {

    void accept(T value);

    interface WithDebugId<T> extends SCRATCHConsumer<T>, SCRATCHDebug.Id {}

}
