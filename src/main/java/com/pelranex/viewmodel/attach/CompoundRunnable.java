/*
 * Runs a list of runnables owned by the caller in a single call, on the calling thread.
 */
package com.pelranex.viewmodel.attach;

import java.util.List;

/**
 * Runs the given runnables in list order. The list is read at each run, so runnables added to it
 * later run too.
 */
public class CompoundRunnable implements Runnable {
    private final List<Runnable> runnables;

    public CompoundRunnable(List<Runnable> runnables) {
        this.runnables = runnables;
    }

    @Override
    public void run() {
        for (Runnable runnable : runnables) {
            // An exception from one runnable stops the ones after it.
            runnable.run();
        }
    }
}
