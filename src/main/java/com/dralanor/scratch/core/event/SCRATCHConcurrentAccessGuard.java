/*
 * Detects overlapping attach and detach calls by adding a weight to an atomic counter on entry and
 * subtracting it on leave. Any entry that finds the counter nonzero is reported, and a reported
 * overlap throws only when crashOnAccessError is true.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault

public class SCRATCHConcurrentAccessGuard implements Serializable {
    /**
     * Attach weighs 1000 and detach weighs 1, so one attach plus two detaches in progress reads
     * 1002.
     */
    public static final int ATTACH_METHOD_ACCESS_ID = 1000;
    public static final int DETACH_METHOD_ACCESS_ID = 1;
    private final AtomicInteger monitor;
    private final Class ownerClass;
    private final Boolean crashOnAccessError;

    public SCRATCHConcurrentAccessGuard(Class ownerClass, Boolean crashOnAccessError) {
        this.monitor = new AtomicInteger();
        this.ownerClass = ownerClass;
        this.crashOnAccessError = crashOnAccessError;
    }

    public void enterAttach() {
        // getAndAdd returns the prior value, so even a re-entrant call on the same thread counts
        // as an overlap.
        int oldValue = monitor.getAndAdd(ATTACH_METHOD_ACCESS_ID);
        if (oldValue != 0) {
            concurrentAccessExceptionDetected(oldValue);
        }
    }

    public void enterDetach() {
        int oldValue = monitor.getAndAdd(DETACH_METHOD_ACCESS_ID);
        if (oldValue != 0) {
            concurrentAccessExceptionDetected(oldValue);
        }
    }

    private void concurrentAccessExceptionDetected(int oldValue) {
        // With false, the counter stays raised and the call proceeds without any report.
        if (crashOnAccessError) {
            throw new RuntimeException(
                    "The object is being attached/detached from many thread at once. Make sure to serialize all access to ATTACH/DETACH. Class: "
                            + ownerClass + ", " + generateAccessHint(oldValue));
        }
    }

    private String generateAccessHint(int oldValue) {
        int attachCount = oldValue % ATTACH_METHOD_ACCESS_ID;
        int detachCount = (oldValue - (attachCount * ATTACH_METHOD_ACCESS_ID)) % DETACH_METHOD_ACCESS_ID;
        return "Attach in progress: " + attachCount + ", Detach in progress: " + detachCount;
    }

    /**
     * Each leave must pair with its enter; otherwise the counter stays raised and every later
     * entry is reported.
     */
    public void leaveDetach() {
        monitor.addAndGet(-DETACH_METHOD_ACCESS_ID);
    }

    public void leaveAttach() {
        monitor.addAndGet(-ATTACH_METHOD_ACCESS_ID);
    }
}
