// Stand-in for the Salesforce service SDK's thread factory
// (com.salesforce.android.service.common.utilities.threading), which the partial knowledge sources use but
// lack and no registry here serves.
package com.salesforce.android.service.common.utilities.threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    private final int priority;

    private PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    /** Threads at Android's background priority. */
    public static PriorityThreadFactory background() {
        return new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        });
    }
}
