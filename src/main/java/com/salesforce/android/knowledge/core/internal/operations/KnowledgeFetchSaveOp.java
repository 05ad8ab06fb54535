/*
 * Adapts the shared fetch-save operation to Knowledge by holding one database and one HTTP
 * service. Each single-argument hook is forwarded to an abstract variant that receives them.
 * Subclasses supply the three data hooks and an offline message, and this class turns the message
 * into a KnowledgeOfflineException and exposes its HTTP service to the base.
 */
package com.salesforce.android.knowledge.core.internal.operations;

import com.salesforce.android.knowledge.core.exceptions.KnowledgeOfflineException;
import com.salesforce.android.knowledge.core.internal.db.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.http.HttpService;
import com.salesforce.android.service.common.fetchsave.exceptions.OfflineException;
import com.salesforce.android.service.common.fetchsave.internal.operations.FetchSaveOp;
import com.salesforce.android.service.common.fetchsave.requests.FetchSaveRequest;
import com.salesforce.android.service.common.utilities.control.Async;

/**
 * Base class for operations that can fetch from the database, write to the database, or fetch
 * from HTTP.
 *
 * @param <S> The request.
 * @param <T> The result of the operation.
 */
public abstract class KnowledgeFetchSaveOp<S extends FetchSaveRequest, T> extends FetchSaveOp<S, T> {
    /**
     * Package-private and final, set once in the constructor and used by every read and write of
     * the operation.
     */
    final KnowledgeDatabase mDatabase;
    final HttpService mHttpService;

    public KnowledgeFetchSaveOp(S request, KnowledgeDatabase db, HttpService httpService) {
        super(request);
        mDatabase = db;
        mHttpService = httpService;
    }

    @Override
    public Async<T> fetchFromDb(S request) {
        return fetchFromDb(mDatabase, request);
    }

    @Override
    public Async<T> fetchFromHttp(S request) {
        return fetchFromHttp(mHttpService, request);
    }

    @Override
    public Async<Void> writeToDb(S request, T value) {
        return writeToDb(mDatabase, request, value);
    }

    @Override
    public OfflineException getOfflineException() {
        // A new exception is built from the subclass message on every call.
        return new KnowledgeOfflineException(getOfflineExceptionMessage());
    }

    @Override
    public com.salesforce.android.service.common.fetchsave.internal.http.HttpService getHttpService() {
        // The Knowledge HttpService is returned as the shared library's HttpService type, which it
        // must be assignable to.
        return mHttpService;
    }

    protected abstract Async<T> fetchFromDb(KnowledgeDatabase database, S request);

    protected abstract Async<T> fetchFromHttp(HttpService service, S request);

    public abstract String getOfflineExceptionMessage();

    protected abstract Async<Void> writeToDb(KnowledgeDatabase database, S request, T value);
}
