/*
 * Adapts the generic fetch-save operation to case data by sending its database hooks to a
 * LocalRepository and its HTTP hooks to a RemoteRepository. Subclasses must supply the remote
 * fetch and the offline message, and override the local fetch and store only when they cache
 * results. When no local repository was given, the database fetch and write hooks return an
 * errored Async instead of calling the subclass. The remote repository also serves as the HTTP
 * service.
 */
package com.salesforce.android.cases.core.internal.operations;

import com.salesforce.android.cases.core.internal.local.LocalRepository;
import com.salesforce.android.cases.core.internal.remote.RemoteRepository;
import com.salesforce.android.service.common.fetchsave.exceptions.OfflineException;
import com.salesforce.android.service.common.fetchsave.internal.http.HttpService;
import com.salesforce.android.service.common.fetchsave.internal.operations.FetchSaveOp;
import com.salesforce.android.service.common.fetchsave.requests.FetchSaveRequest;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

/**
 *
 * This class abstracts the fetch save operation to a case specific one.
 *
 * All Ops that will use case specific repositories should use this abstract operation
 *
 */

public abstract class CaseFetchSaveOperation<S extends FetchSaveRequest, T> extends FetchSaveOp<S, T> {
    /**
     * Package-private so ops in the same package can read it; null for ops that never cache.
     */
    final LocalRepository mLocalRepository;
    private final RemoteRepository mRemoteRepository;

    public CaseFetchSaveOperation(S request, LocalRepository localRepository, RemoteRepository remoteRepository) {
        super(request);
        mLocalRepository = localRepository;
        mRemoteRepository = remoteRepository;
    }

    @Override
    public Async<T> fetchFromDb(S request) {
        // A missing repository becomes an IllegalStateException inside the returned Async rather
        // than a thrown exception.
        if (mLocalRepository == null) {
            return BasicAsync.error(new IllegalStateException("Operations that support caching must provide a LocalRepository."));
        }
        return fetchFromLocalRepository(mLocalRepository, request);
    }

    protected abstract Async<T> fetchFromRemoteRepository(RemoteRepository remoteRepository, S request);

    @Override
    public Async<T> fetchFromHttp(S request) {
        return fetchFromRemoteRepository(mRemoteRepository, request);
    }

    /**
     * Default for ops without a cache: returns BasicAsync.immediate() so subclasses need not
     * override it.
     */
    protected Async<T> fetchFromLocalRepository(LocalRepository localRepository, S request) {
        return BasicAsync.immediate();
    }

    @Override
    public Async<Void> writeToDb(S request, T result) {
        if (mLocalRepository == null) {
            return BasicAsync.error(new IllegalStateException("Operations that support caching must provide a LocalRepository."));
        }
        return storeInLocalRepository(mLocalRepository, request, result);
    }

    protected Async<Void> storeInLocalRepository(LocalRepository localRepository, S request, T result) {
        return BasicAsync.immediate();
    }

    @Override
    public OfflineException getOfflineException() {
        // Builds a new exception on each call from the subclass's message.
        return new OfflineException(getOfflineExceptionMessage());
    }

    public abstract String getOfflineExceptionMessage();

    @Override
    public HttpService getHttpService() {
        return mRemoteRepository;
    }
}
