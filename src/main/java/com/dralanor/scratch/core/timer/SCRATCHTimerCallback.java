package com.dralanor.scratch.core.timer;

/**
 * Called once per trigger. The thread depends on the timer; for JVMScratchTimer it is the dispatch
 * queue.
 */
public interface SCRATCHTimerCallback {

    /**
     * Callback that is invoked when the timer is triggered.
     */
    void onTimeCompletion();
}
