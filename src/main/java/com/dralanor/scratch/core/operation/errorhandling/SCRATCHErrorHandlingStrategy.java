/*
 * Decides what happens to an operation's errors: generateOutcome turns a restartable and its
 * errors into an Outcome, and shouldRetryExecution on that Outcome tells whether another attempt
 * is planned. The Outcome copies the errors when it is built. It notifies its RetryListener at
 * most once, when retry is called. It restarts the restartable at most once, each time after
 * cancelling whatever it added to its subscription manager. Strategies also let RetryListeners
 * register with a dispatch queue, and ErrorDispatcher is a callback an Outcome can be given for
 * passing an error on.
 */
package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public interface SCRATCHErrorHandlingStrategy {
    /**
     * Stratégie de traitement des erreurs peut soit redispatcher l'erreurs, soit retenter
     * l'opération ou encore restart l'opération.
     */
    abstract class Outcome implements SCRATCHCancelable {
        private final List<SCRATCHOperationError> translatedErrors;
        protected final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
        protected final SCRATCHRestartable restartable;
        protected ErrorDispatcher errorDispatcher;

        private final RetryListener retryListener;
        /**
         * Together with errorsNotified, these atomic flags make restart and notification one-shot
         * even when called from several threads.
         */
        private final AtomicBoolean restartCalled = new AtomicBoolean();
        private final AtomicBoolean errorsNotified = new AtomicBoolean();
        /**
         * Only subclasses change this; RetryAfterDelayOutcome sets it to true in its constructor.
         */
        private boolean shouldRetryExecution = false;

        public Outcome(final SCRATCHRestartable restartable,
                       final List<SCRATCHOperationError> errors,
                       final RetryListener retryListener) {
            this.restartable = restartable;
            this.retryListener = retryListener;
            // translateErrors is overridable and runs from this constructor, so an override runs
            // before the subclass's own fields are initialized.
            this.translatedErrors = translateErrors(errors);
        }

        protected List<SCRATCHOperationError> translateErrors(final List<SCRATCHOperationError> errors) {
            // A null list becomes an empty one, and the copy is unaffected by later changes to the
            // caller's list.
            return errors != null ? new ArrayList<SCRATCHOperationError>(errors) : new ArrayList<SCRATCHOperationError>();
        }

        protected void restart() {
            // cancel runs on every call, even when the restart itself is skipped, so pending
            // timers and subscriptions stop first.
            cancel();

            // Only the first call reaches doRestart; later calls only cancel.
            if (restartCalled.compareAndSet(false, true)) {
                doRestart();
            }
        }

        protected void doRestart() {
            restartable.restart();
        }

        public List<SCRATCHOperationError> getTranslatedErrors() {
            return translatedErrors;
        }

        /**
         * Only notifies the listener; subclasses add the actual rescheduling.
         */
        public void retry() {
            notifyOnErrorListeners();
        }

        protected void notifyOnErrorListeners() {
            if (errorsNotified.compareAndSet(false, true)) {
                // A null listener is allowed, and the flag is still set so notification is never
                // attempted again.
                if(retryListener != null){
                    retryListener.onRetryFromErrors(getTranslatedErrors());
                }
            }
        }

        public boolean shouldRetryExecution() {
            return shouldRetryExecution;
        }

        protected void setShouldRetryExecution(boolean shouldRetryExecution) {
            this.shouldRetryExecution = shouldRetryExecution;
        }

        @Override
        public void cancel() {
            subscriptionManager.cancel();
        }

        public void setErrorDispatcher(ErrorDispatcher errorDispatcher) {
            this.errorDispatcher = errorDispatcher;
        }
    }

    /**
     * Invoqué lorsqu'une opération doit être exécutée à nouveau
     */
    interface RetryListener {
        void onRetryFromErrors(List<SCRATCHOperationError> errors);
    }

    void registerRetryListener(final RetryListener observer, final SCRATCHDispatchQueue dispatchQueue);

    void unregisterRetryListener(final RetryListener observer);

    Outcome generateOutcome(SCRATCHRestartable restartable, List<SCRATCHOperationError> errors);

    /**
     * Callback pour être notifié d'une erreur à dispatcher.
     */
    interface ErrorDispatcher {
        void dispatchError(SCRATCHOperationError error);
    }
}
