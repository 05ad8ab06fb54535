/*
 * Forwards every Listener call to a weakly held real listener by posting it as a task on a UI
 * dispatch queue. Each call resolves the weak reference at the moment it is made, captures that
 * listener strongly and queues an action that calls the same method with the same arguments. The
 * call is silently dropped when the listener is gone or no queue was given. The presenter swaps
 * instances of this class on attach and detach, so late results from background work never touch a
 * detached view.
 */
package com.pelranex.presenter.neareststorefordeliverylist;

import com.dralanor.scratch.core.event.SCRATCHAction;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.presenter.resources.Image;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class NearestStoresForDeliveryPresenterListenerProxy implements NearestStoresForDeliveryPresenter.Listener {

    /**
     * Weak, so this proxy does not keep a view alive; it starts with a null referent, which makes
     * every forwarded call a no-op.
     */
    @Nonnull
    private SCRATCHWeakReference<NearestStoresForDeliveryPresenter.Listener> listener = new SCRATCHWeakReference<>(null);
    /**
     * Null on the no-arg path, and runOnUiQueue then discards every action.
     */
    @Nullable
    private SCRATCHDispatchQueue uiQueue;

    /**
     * Produces an inert proxy: with no listener and no queue, no call is forwarded.
     */
    public NearestStoresForDeliveryPresenterListenerProxy() {

    }

    public NearestStoresForDeliveryPresenterListenerProxy(@Nullable NearestStoresForDeliveryPresenter.Listener listener, SCRATCHDispatchQueue uiQueue) {
        this.listener = new SCRATCHWeakReference<>(listener);
        this.uiQueue = uiQueue;
    }

    @Override
    public void showPlaceholder() {
        // Resolved now, not when the task runs, so a listener alive here stays strongly held by
        // the queued action until it executes.
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    listener.showPlaceholder();
                }
            });
        }
    }

    @Override
    public void showBlockingLoading(boolean isVisible) {
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    // isVisible is captured by the anonymous action, which is why it has to be
                    // effectively final.
                    listener.showBlockingLoading(isVisible);
                }
            });
        }
    }

    @Override
    public void showLoadingError(@Nonnull String errorMessage) {
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    listener.showLoadingError(errorMessage);
                }
            });
        }
    }

    @Override
    public void displayNearestStoreForDeliveryViewDataList(@Nonnull List<NearestStoreForDeliveryViewData> nearestStoreForDeliveryViewDataList) {
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    // Forwards the same list reference; it is not copied before the UI thread
                    // reads it.
                    listener.displayNearestStoreForDeliveryViewDataList(nearestStoreForDeliveryViewDataList);
                }
            });
        }
    }

    @Override
    public void setConfirmButtonVisible(boolean isVisible) {
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    listener.setConfirmButtonVisible(isVisible);
                }
            });
        }
    }

    @Override
    public void displayNoResults(@Nonnull final Image image, @Nonnull final String errorMessage) {
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    listener.displayNoResults(image, errorMessage);
                }
            });
        }
    }

    @Override
    public void selectStore(int index) {
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    // Forwards a view-side highlight request; it does not change any presenter
                    // state.
                    listener.selectStore(index);
                }
            });
        }
    }

    @Override
    public void leave() {
        final NearestStoresForDeliveryPresenter.Listener listener = this.listener.get();
        if (listener != null) {
            runOnUiQueue(new SCRATCHAction() {
                @Override
                public void run() {
                    listener.leave();
                }
            });
        }
    }

    /**
     * Wraps the action in a NORMAL-priority queue task, so calls run in queue order on the UI
     * queue and never inline on the caller's thread.
     */
    private void runOnUiQueue(final SCRATCHAction action) {
        if (uiQueue != null) {
            uiQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    action.run();
                }
            });
        }
    }
}
