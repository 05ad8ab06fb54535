/*
 * Runs one request against a network source and a local store, chaining asynchronous fetch, save
 * and re-read steps and reporting through one shared Async. The next step depends on the request's
 * three flags and the current connection state. The three inner handlers route each step's
 * callbacks to the matching methods, which read and set the shared progress flags to choose what
 * happens next. In a cached run the network result is saved, then read back from the store and
 * returned from there.
 */
package com.salesforce.android.service.common.fetchsave.internal.operations;

import com.salesforce.android.service.common.fetchsave.exceptions.NoCachedResultsException;
import com.salesforce.android.service.common.fetchsave.exceptions.OfflineException;
import com.salesforce.android.service.common.fetchsave.internal.http.HttpService;
import com.salesforce.android.service.common.fetchsave.requests.FetchSaveRequest;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

import java.io.IOException;

public abstract class FetchSaveOp<S extends FetchSaveRequest, T> implements Operation<T> {
    private final S mRequest;
    private final BasicAsync<T> mReturnValue;

    /**
     * Progress flags set to true by the callbacks and never cleared, so each one records that a
     * step has already happened.
     */
    private boolean mHasHttpFetchFailed;
    private boolean mIsSaveComplete;
    private boolean mReturnOnlyFromDb;
    private boolean mReturnOnlyFromHttp;
    private boolean mNoCachedResultsFound;

    public FetchSaveOp(S request) {
        this(request, BasicAsync.<T>create());
    }

    FetchSaveOp(S request, BasicAsync<T> returnValue) {
        mRequest = request;
        mReturnValue = returnValue;
        // Example: returnCachedResults true and returnIntermediateResults false gives true, so db
        // results are returned only after the network result is saved or the fetch fails (see
        // dbResult).
        mReturnOnlyFromDb = request.returnCachedResults() && !request.returnIntermediateResults();
        // True when the network result goes straight to the caller; for example, cacheResults
        // false makes this true whatever the other flags are.
        mReturnOnlyFromHttp = !request.returnCachedResults() || !request.cacheResults();
    }

    @Override
    public FetchSaveOp<S, T> start() {
        // Without intermediate results and with a connection, go straight to the network; otherwise start with the db
        if (!mRequest.returnIntermediateResults() && getHttpService().isConnected()) {
            initiateOnlineFetch();
        } else {
            initiateDbFetch();
        }
        return this;
    }

    public abstract Async<Void> writeToDb(S request, T result);

    @Override
    public Async<T> getReturnValue() {
        return mReturnValue;
    }

    void returnError(Throwable throwable) {
        mReturnValue.setError(throwable);
    }

    void returnResult(T result) {
        mReturnValue.setResult(result);
    }

    void finished() {
        mReturnValue.complete();
    }

    void initiateDbFetch() {
        fetchFromDb(mRequest).addHandler(new DbHandler());
    }

    void initiateOnlineFetch() {
        fetchFromHttp(mRequest).addHandler(new HttpHandler());
    }

    /**
     * Completion and errors from the write both go to the one SaveHandler; the result is not
     * passed to the caller here.
     */
    void initiateSave(final T result) {
        final SaveHandler handler = new SaveHandler();
        writeToDb(mRequest, result).onComplete(handler).onError(handler);
    }

    void dbError(Throwable throwable) {
        // A missing cache only completes the operation when no network fetch is still possible
        if (!mReturnOnlyFromDb && !mIsSaveComplete && getHttpService().isConnected()) {
            // fall through
        } else if (throwable instanceof NoCachedResultsException) {
            finished();
            return;
        }

        // Remembered so that a later network failure becomes an error for the caller instead of a
        // fall back to an empty cache.
        if (throwable instanceof NoCachedResultsException) {
            mNoCachedResultsFound = true;
        }

        // Example: with intermediate results on, a connection and no save yet, a missing cache
        // falls through to here and the network is tried; with intermediate results off the error
        // goes to the caller.
        if (mRequest.returnIntermediateResults()) {
            initiateOnlineFetch();
        } else {
            returnError(throwable);
        }
    }

    /**
     * Called once per db result; any result that fails the test is dropped.
     */
    void dbResult(T result) {
        // If we are not online or if a fetch has failed we should return all db results.
        if (((mReturnOnlyFromDb && (mIsSaveComplete || mHasHttpFetchFailed)) || (mRequest.returnCachedResults() && mRequest.returnIntermediateResults())) || !getHttpService().isConnected())
            returnResult(result);
    }

    /**
     * A db pass that ends online, with no save and no network failure yet, goes on to the network
     * in intermediate mode; every other case ends the operation, including the read-back after a
     * save.
     */
    void dbComplete() {
        if (!mIsSaveComplete && !mHasHttpFetchFailed && getHttpService().isConnected()) {
            if (mRequest.returnIntermediateResults()) {
                // fetch from the network after the cached results
                initiateOnlineFetch();
            } else {
                finished();
            }
        } else {
            finished();
        }
    }

    /**
     * The failure is marked first so that a following db read returns its results (see dbResult).
     */
    void setOnlineError(Throwable throwable) {
        mHasHttpFetchFailed = true;
        if (mReturnOnlyFromHttp || mNoCachedResultsFound) {
            // An IOException is reported as the subclass's offline exception; other errors pass
            // through unchanged.
            returnError((throwable instanceof IOException ? getOfflineException() : throwable));
        } else if (mRequest.returnIntermediateResults()) {
            // In intermediate mode the db was already read before the network, so the operation
            // ends without another read.
            finished();
        } else {
            // Falls back to the cache; dbResult returns these results because the fetch is now
            // marked failed.
            initiateDbFetch();
        }
    }

    void setOnlineResult(T result) {
        if (mRequest.cacheResults()) {
            initiateSave(result);
        }
        // Otherwise the result reaches the caller only through the db read-back after the save.
        if (mReturnOnlyFromHttp) {
            returnResult(result);
        }
    }

    /**
     * In cached modes the operation finishes from the db read-back instead.
     */
    void setOnlineComplete() {
        if (mReturnOnlyFromHttp) {
            finished();
        }
    }

    void setSaveError(Throwable throwable) {
        returnError(throwable);
    }

    /**
     * Example: with cacheResults and returnCachedResults on, the flag set here makes the next
     * dbResult return its result and dbComplete finish.
     */
    void setSaveComplete() {
        mIsSaveComplete = true;
        if (mRequest.returnCachedResults()) {
            // Read the saved results back from the db
            initiateDbFetch();
        }
    }

    /**
     * Subclasses supply both sources, the connectivity check used at each decision, and the
     * exception used for offline failures.
     */
    public abstract Async<T> fetchFromDb(S request);
    public abstract Async<T> fetchFromHttp(S request);

    public abstract HttpService getHttpService();

    public abstract OfflineException getOfflineException();

    // Routes network fetch callbacks to this operation
    class HttpHandler implements Async.Handler<T> {

        @Override
        public void handleError(Async<?> async, Throwable throwable) {
            setOnlineError(throwable);
        }

        @Override
        public void handleResult(Async<?> async, T result) {
            setOnlineResult(result);
        }

        @Override
        public void handleComplete(Async<?> async) {
            setOnlineComplete();
        }
    }

    // Routes db fetch callbacks to this operation
    class DbHandler implements Async.Handler<T> {

        @Override
        public void handleError(Async<?> async, Throwable throwable) {
            dbError(throwable);
        }

        @Override
        public void handleResult(Async<?> async, T result) {
            dbResult(result);
        }

        @Override
        public void handleComplete(Async<?> async) {
            dbComplete();
        }
    }

    // Routes db save callbacks to this operation
    class SaveHandler implements Async.ErrorHandler, Async.CompletionHandler {

        @Override
        public void handleError(Async<?> async, Throwable throwable) {
            setSaveError(throwable);
        }

        @Override
        public void handleComplete(Async<?> async) {
            setSaveComplete();
        }
    }
}
