/*
 * Retry policy for fetching the user's favourite store. It keeps the parent's
 * delay-and-connectivity retry behaviour but answers no as soon as the first reported error is an
 * HTTP not-found. The attempt limit, timer factory and connection type stream are passed straight
 * to the parent.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.api.error.HttpError;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FetchUserFavoriteStoreErrorHandlingStrategy extends SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy {
    public FetchUserFavoriteStoreErrorHandlingStrategy(int maxAttemptCount, SCRATCHTimer.Factory timerFactory, SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable) {
        super(maxAttemptCount, timerFactory, connectionTypeObservable);
    }

    @Override
    protected boolean shouldRetryForErrors(List<SCRATCHOperationError> errors) {
        // Only the first error is examined. A not-found first error returns false, and any other
        // first error returns true without asking the parent. An empty list falls back to the
        // parent's rule.
        if (SCRATCHCollectionUtils.isNotEmpty(errors)) {
            return !HttpError.NOT_FOUND.matches(SCRATCHCollectionUtils.first(errors));
        } else {
            return super.shouldRetryForErrors(errors);
        }
    }
}
