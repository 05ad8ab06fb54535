/*
 * Creates threads named prefix-1, prefix-2 and so on, all given the same fixed priority.
 */
package com.dralanor.scratch.core.operation;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityNamedThreadFactory implements ThreadFactory {
    private final AtomicInteger integer = new AtomicInteger(1);
    private final int priority;
    private final String name;

    public PriorityNamedThreadFactory(final int priority, final String name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // getAndIncrement keeps the numbers unique when threads are created at the same time; with
        // the prefix io the names are io-1, then io-2.
        final String threadName = name + "-" + integer.getAndIncrement();
        final Thread thread = new Thread(runnable, threadName);

        thread.setPriority(priority);
        return thread;
    }
}
