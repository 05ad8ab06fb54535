/*
 * Three-argument consumer callback, with a WithDebugId variant that also supplies a SCRATCHDebug
 * label.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.debug.SCRATCHDebug;

public interface SCRATCHConsumer3<T1, T2, T3> {

    void accept(T1 value1, T2 value2, T3 value3);

    interface WithDebugId<T1, T2, T3> extends SCRATCHConsumer3<T1, T2, T3>, SCRATCHDebug.Id {}

}
