/*
 * Bridges SCRATCH observables and promises. The first method turns a stream of callback results
 * into a promise that settles on the first result that is no longer loading. The other methods
 * turn a promise that may reject into one that resolves with state data holding either the result
 * or the error.
 */
package com.pelranex.helper;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHCancelledError;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ErrorViewData;
import com.pelranex.observable.filter.CallbackResultViewDataIsNotLoadingFilter;

public class PromiseHelpers {

    public static <T> SCRATCHPromise<T> promiseFromFirstCallBackResultViewData(SCRATCHObservable<CallbackResultViewData<T>> results) {
        // Loading entries are filtered out before first() is taken, so the promise waits for the
        // first finished result instead of settling on a loading one.
        return SCRATCHPromise.fromSingle(
                results
                        .filter(CallbackResultViewDataIsNotLoadingFilter.sharedInstance())
                        .first()
        ).onSuccessReturn(viewData -> {
            if (viewData.isSuccess()) {
                return SCRATCHPromise.resolved(viewData.getResult());
            } else if (viewData.hasErrors()) {
                ErrorViewData errorViewData = viewData.getError();
                // Only the error's code and localized message are carried into the rejection.
                return SCRATCHPromise.rejected(new SCRATCHError(errorViewData.getCode(), errorViewData.getLocalizedMessage()));
            }
            // A finished result that is neither a success nor has errors rejects with the shared
            // cancelled error.
            return SCRATCHPromise.rejected(SCRATCHCancelledError.sharedInstance());
        });
    }

    public static <T> SCRATCHPromise<SCRATCHStateData<T>> mapToStateData(SCRATCHPromise<T> promise) {
        // Both branches resolve, so a failure reaches callers as state data carrying the error,
        // never as a rejection.
        return promise.onSuccessReturn(bridgeResultToResolvedStateDataSuccessPromise()).onErrorReturn(bridgeErrorToResolvedStateDataErrorPromise());
    }

    public static <T> SCRATCHFunction<T, SCRATCHPromise<SCRATCHStateData<T>>>  bridgeResultToResolvedStateDataSuccessPromise() {
        return result -> SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(result));
    }

    public static <T> SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHStateData<T>>>  bridgeErrorToResolvedStateDataErrorPromise() {
        return errorStateData -> SCRATCHPromise.resolved(SCRATCHStateData.createWithError(errorStateData, null));
    }
}
