package com.salesforce.android.knowledge.ui.internal;

import com.salesforce.android.service.common.utilities.control.Async;

/**
 * An abstract asynchronous callback handler that manages create and destroy state.
 */
public abstract class AbstractHandler<T> implements Async.ResultHandler<T>, Async.ErrorHandler, Async.CompletionHandler {
    /**
     * Null until onCreate runs, so every status query below reports false before then rather than
     * throwing.
     */
    private Async<T> mAsync;

    /**
     * Retrieve a new async instance
     */
    public abstract Async<T> createAsync();

    /**
     * An extending class must call this from it's onCreate to activate it's behavior.
     */
    public void onCreate() {
        // Each call replaces the async without detaching the handler from any previous one, so
        // onCreate is expected once per onDestroy.
        mAsync = createAsync();
        mAsync.addHandler(this);
    }

    /**
     * An extending class must call this from it's onDestroy to cleanup it's state.
     */
    public void onDestroy() {
        if (mAsync != null) {
            // Detaching keeps later results from reaching a destroyed owner; the async itself is
            // not cancelled here.
            mAsync.removeHandler(this);
        }
    }

    /**
     * @return Whether the async is complete.
     */
    public boolean isComplete() {
        return mAsync != null && mAsync.isComplete();
    }

    /**
     * @return Whether the async has failed.
     */
    public boolean hasFailed() {
        return mAsync != null && mAsync.hasFailed();
    }

    /**
     * @return Whether the async is currently in progress.
     */
    public boolean inProgress() {
        return mAsync != null && mAsync.inProgress();
    }
}
