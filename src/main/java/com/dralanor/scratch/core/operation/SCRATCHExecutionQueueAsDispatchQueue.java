/*
 * Wraps any SCRATCHExecutionQueue as a SCRATCHDispatchQueue by passing add and isSerial straight
 * to it, so the wrapped queue's ordering and threading apply unchanged.
 */
package com.dralanor.scratch.core.operation;

public class SCRATCHExecutionQueueAsDispatchQueue implements SCRATCHDispatchQueue {

    private final SCRATCHExecutionQueue delegate;

    public SCRATCHExecutionQueueAsDispatchQueue(SCRATCHExecutionQueue delegate) {
        this.delegate = delegate;
    }

    @Override
    public void add(SCRATCHQueueTask runnable) {
        delegate.add(runnable);
    }

    @Override
    public boolean isSerial() {
        return delegate.isSerial();
    }
}
