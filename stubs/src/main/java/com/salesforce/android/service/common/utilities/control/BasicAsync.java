// Stand-in for the Salesforce service SDK's BasicAsync (com.salesforce.android.service.common.utilities.control),
// which no registry here serves: the Async that an operation completes through ResultReceiver.
package com.salesforce.android.service.common.utilities.control;

import com.salesforce.android.service.common.utilities.functional.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds handler lists and the reported state under its own lock: setResult, setError and complete
 * update the state inside the lock, copy the matching list, then call the handlers outside it, so
 * a handler may add or remove handlers while being called. Once complete or failed, every further
 * report is ignored. A handler added later gets the stored result, error or completion at once.
 * map, chain, pipe and all are built from these handlers and forward into a new BasicAsync or the
 * given receiver. Once any result has arrived, chain leaves completion to the piped async.
 */
public class BasicAsync<T> implements Async<T>, ResultReceiver<T> {
    private final List<ResultHandler<? super T>> resultHandlers = new ArrayList<>();
    private final List<ErrorHandler> errorHandlers = new ArrayList<>();
    private final List<CompletionHandler> completionHandlers = new ArrayList<>();
    private boolean hasResult;
    private T result;
    private Throwable error;
    private boolean complete;

    public static <T> BasicAsync<T> create() {
        return new BasicAsync<>();
    }

    /** Already complete, with no result. */
    public static <T> BasicAsync<T> immediate() {
        BasicAsync<T> async = new BasicAsync<>();
        async.complete();
        return async;
    }

    public static <T> BasicAsync<T> immediate(T result) {
        BasicAsync<T> async = new BasicAsync<>();
        async.setResult(result);
        async.complete();
        return async;
    }

    public static <T> BasicAsync<T> error(Throwable error) {
        BasicAsync<T> async = new BasicAsync<>();
        async.setError(error);
        return async;
    }

    /** Completes once every async has, or fails with the first error. */
    public static BasicAsync<Void> all(List<? extends Async<?>> asyncs) {
        final BasicAsync<Void> all = new BasicAsync<>();
        if (asyncs.isEmpty()) {
            return all.complete();
        }
        final int[] remaining = {asyncs.size()};
        for (Async<?> async : asyncs) {
            async.onError((source, throwable) -> all.setError(throwable));
            async.onComplete(source -> {
                synchronized (remaining) {
                    if (--remaining[0] > 0) return;
                }
                all.complete();
            });
        }
        return all;
    }

    @Override
    public BasicAsync<T> setResult(T result) {
        List<ResultHandler<? super T>> handlers;
        synchronized (this) {
            if (complete || error != null) return this;
            this.result = result;
            hasResult = true;
            handlers = new ArrayList<>(resultHandlers);
        }
        for (ResultHandler<? super T> handler : handlers) handler.handleResult(this, result);
        return this;
    }

    @Override
    public BasicAsync<T> setError(Throwable error) {
        List<ErrorHandler> handlers;
        synchronized (this) {
            if (complete || this.error != null) return this;
            this.error = error;
            handlers = new ArrayList<>(errorHandlers);
        }
        for (ErrorHandler handler : handlers) handler.handleError(this, error);
        return this;
    }

    @Override
    public BasicAsync<T> complete() {
        List<CompletionHandler> handlers;
        synchronized (this) {
            if (complete || error != null) return this;
            complete = true;
            handlers = new ArrayList<>(completionHandlers);
        }
        for (CompletionHandler handler : handlers) handler.handleComplete(this);
        return this;
    }

    @Override
    public Async<T> onResult(ResultHandler<? super T> handler) {
        boolean deliver;
        T current;
        synchronized (this) {
            resultHandlers.add(handler);
            deliver = hasResult;
            current = result;
        }
        if (deliver) handler.handleResult(this, current);
        return this;
    }

    @Override
    public Async<T> onError(ErrorHandler handler) {
        Throwable current;
        synchronized (this) {
            errorHandlers.add(handler);
            current = error;
        }
        if (current != null) handler.handleError(this, current);
        return this;
    }

    @Override
    public Async<T> onComplete(CompletionHandler handler) {
        boolean done;
        synchronized (this) {
            completionHandlers.add(handler);
            done = complete;
        }
        if (done) handler.handleComplete(this);
        return this;
    }

    @Override
    public <H extends ResultHandler<? super T> & ErrorHandler & CompletionHandler> Async<T> addHandler(H handler) {
        onResult(handler);
        onError(handler);
        return onComplete(handler);
    }

    @Override
    public synchronized Async<T> removeHandler(Object handler) {
        resultHandlers.remove(handler);
        errorHandlers.remove(handler);
        completionHandlers.remove(handler);
        return this;
    }

    @Override
    public <R> Async<R> map(final Function<? super T, R> function) {
        final BasicAsync<R> mapped = new BasicAsync<>();
        onResult((source, value) -> mapped.setResult(function.apply(value)));
        onError((source, throwable) -> mapped.setError(throwable));
        onComplete(source -> mapped.complete());
        return mapped;
    }

    @Override
    public <R> Async<R> chain(final Function<? super T, Async<R>> function) {
        final BasicAsync<R> chained = new BasicAsync<>();
        final boolean[] chainedResult = {false};
        onResult((source, value) -> {
            synchronized (chainedResult) {
                chainedResult[0] = true;
            }
            function.apply(value).pipe(chained);
        });
        onError((source, throwable) -> chained.setError(throwable));
        onComplete(source -> {
            synchronized (chainedResult) {
                if (chainedResult[0]) return;
            }
            chained.complete();
        });
        return chained;
    }

    @Override
    public Async<T> pipe(final ResultReceiver<? super T> receiver) {
        onResult((source, value) -> receiver.setResult(value));
        onError((source, throwable) -> receiver.setError(throwable));
        return onComplete(source -> receiver.complete());
    }

    @Override
    public synchronized boolean inProgress() {
        return !complete && error == null;
    }

    @Override
    public synchronized boolean hasFailed() {
        return error != null;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }
}
