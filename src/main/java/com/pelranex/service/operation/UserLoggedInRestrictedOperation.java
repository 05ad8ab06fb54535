/*
 * Runs the wrapped operation only if the first authentication state read is logged_in. Otherwise
 * it logs an error and fails with a SCRATCHError whose code is 0. Either outcome is forwarded to
 * this shallow operation's own result.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;

public class UserLoggedInRestrictedOperation<T> extends SCRATCHShallowOperation<T> {

    private static final String TAG = UserLoggedInRestrictedOperation.class.getName();
    private final SCRATCHOperation<T> operation;
    private final ApplicationContext applicationContext;

    public UserLoggedInRestrictedOperation(SCRATCHOperation<T> operation, ApplicationContext applicationContext) {
        this.operation = operation;
        this.applicationContext = applicationContext;
    }

    @Override
    public void start() {
        // first() checks the state only once at start, so a later login or logout does not affect
        // this run.
        SCRATCHPromise<AuthenticationState> authenticationStatePromise = SCRATCHPromise.fromSingle(applicationContext.getAuthenticationStateObservable().first());
        SCRATCHPromise<T> promise = authenticationStatePromise.onSuccessReturn(executeIfLoggedIn());

        // The promise's success or failure becomes the result of this operation.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(promise, this, subscriptionManager);
    }

    private SCRATCHFunction<AuthenticationState, SCRATCHPromise<T>> executeIfLoggedIn() {
        return new SCRATCHFunction<AuthenticationState, SCRATCHPromise<T>>() {
            @Override
            public SCRATCHPromise<T> apply(AuthenticationState authenticationState) {
                // Any state other than logged_in counts as not logged in.
                if (authenticationState == AuthenticationState.logged_in) {
                    // The wrapped operation is started only on this branch, so it never runs for
                    // users who are not logged in.
                    return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation, subscriptionManager);
                } else {
                    SCRATCHLogger.e(TAG, "Trying to execute restricted operation " + operation + " while being anonymous.");
                    return SCRATCHPromise.rejected(new SCRATCHError(0, "User needs to be logged in to use this feature"));
                }
            }
        };
    }
}
