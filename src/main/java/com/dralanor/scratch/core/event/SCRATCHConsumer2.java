/*
 * Two-argument consumer callback; the WithDebugId variant also supplies a SCRATCHDebug label.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.debug.SCRATCHDebug;

public interface SCRATCHConsumer2<T1, T2> {

    void accept(T1 value1, T2 value2);

    interface WithDebugId<T1, T2> extends SCRATCHConsumer2<T1, T2>, SCRATCHDebug.Id {}

}
