// Stand-in for the Salesforce service SDK's Async (com.salesforce.android.service.common.utilities.control),
// which no registry here serves: a pending operation that reports results, then completion or an
// error, to its handlers; a handler added late still gets what was already reported.
package com.salesforce.android.service.common.utilities.control;

import com.salesforce.android.service.common.utilities.functional.Function;

public interface Async<T> {
    Async<T> onResult(ResultHandler<? super T> handler);

    Async<T> onError(ErrorHandler handler);

    Async<T> onComplete(CompletionHandler handler);

    /** Adds a handler of results, errors and completion alike (a Handler, or a class that implements all three). */
    <H extends ResultHandler<? super T> & ErrorHandler & CompletionHandler> Async<T> addHandler(H handler);

    /** Detaches the handler from whatever it was added for. */
    Async<T> removeHandler(Object handler);

    /** Each result of this one, turned by the function; errors and completion pass through. */
    <R> Async<R> map(Function<? super T, R> function);

    /** The async of the function's result for each result of this one. */
    <R> Async<R> chain(Function<? super T, Async<R>> function);

    /** Forwards this async's results, error and completion to the receiver. */
    Async<T> pipe(ResultReceiver<? super T> receiver);

    boolean inProgress();

    boolean hasFailed();

    boolean isComplete();

    interface ResultHandler<T> {
        void handleResult(Async<?> async, T result);
    }

    interface ErrorHandler {
        void handleError(Async<?> async, Throwable error);
    }

    interface CompletionHandler {
        void handleComplete(Async<?> async);
    }

    interface Handler<T> extends ResultHandler<T>, ErrorHandler, CompletionHandler {
    }
}
