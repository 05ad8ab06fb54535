/*
 * Base for error handling strategies that keeps the registered retry listeners and is a retry
 * listener itself. Subclasses pass the strategy as the RetryListener of the Outcomes they create.
 * When an Outcome notifies it, onRetryFromErrors forwards the errors to every listener registered
 * along with its dispatch queue.
 */
package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.event.SCRATCHRegisteredListeners;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class SCRATCHAbstractErrorHandlingStrategy implements SCRATCHErrorHandlingStrategy, SCRATCHErrorHandlingStrategy.RetryListener {

    private final SCRATCHRegisteredListeners<RetryListener> registeredRetryListeners = new SCRATCHRegisteredListeners<RetryListener>();

    @Override
    public void registerRetryListener(final RetryListener observer, final SCRATCHDispatchQueue dispatchQueue) {
        registeredRetryListeners.add(observer, dispatchQueue);
    }

    @Override
    public void unregisterRetryListener(final RetryListener observer) {
        registeredRetryListeners.remove(observer);
    }

    @Override
    public void onRetryFromErrors(final List<SCRATCHOperationError> errors) {
        // The same errors list instance is passed to every listener.
        registeredRetryListeners.notifyAllListeners(new SCRATCHRegisteredListeners.CallbackGenerator<RetryListener>() {
            @Override
            public void executeCallbackForListener(@Nonnull RetryListener observer) {
                observer.onRetryFromErrors(errors);
            }
        });
    }
}
