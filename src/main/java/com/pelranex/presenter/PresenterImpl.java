/*
 * Base presenter that holds its listener weakly and owns a subscription manager, which is
 * cancelled and replaced on each attach and cancelled on detach. safeObserve subscribes an
 * observable on the UI queue under that manager. On each non-null event it calls the typed
 * callback with the parent's live listener, or logs a warning if none is attached. Because attach
 * cancels the old manager, observations must be set up after attachListener or they are discarded.
 */
package com.pelranex.presenter;

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class PresenterImpl<T> implements Presenter<T> {

	/**
	 * Replaced on every attach, so callers should read the field each time rather than keep a
	 * reference to an old manager.
	 */
	public SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
	public SCRATCHDispatchQueue uiQueue;
	private SCRATCHWeakReference<T> listener = new SCRATCHWeakReference<>(null);

	public PresenterImpl(SCRATCHDispatchQueue uiQueue) {
		this.uiQueue = uiQueue;
	}

	@Override
	public void attachListener(T newListener) {
		listener = new SCRATCHWeakReference<>(newListener);
		// Cancelling the previous manager stops callbacks bound to an earlier listener before the
		// new listener's subscriptions begin.
		SCRATCHCancelableUtil.safeCancel(subscriptionManager);
		subscriptionManager = new SCRATCHSubscriptionManager();
	}

	@Override
	public void detachListener() {
		// Stops every subscription made since the last attach, then drops the listener.
		SCRATCHCancelableUtil.safeCancel(subscriptionManager);
		listener = new SCRATCHWeakReference<>(null);
	}

	@Nullable
	public T strongListener() {
		return this.listener.get();
	}

	public <DataType, ParentType extends PresenterImpl<T>> void safeObserve(SCRATCHObservable<DataType> observable, SafeListenerCallbackWithWeakParent<DataType, ParentType> callback, ParentType weakParent) {
		// The subscription is registered with the current manager, so the next attach or detach
		// cancels it; onNonNullEvent receives data and parent that are both annotated non-null.
		observable.observeOn(uiQueue).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<DataType, ParentType>(subscriptionManager, weakParent) {
			@Override
			protected void onNonNullEvent(@Nonnull DataType dataType, @Nonnull ParentType parent) {
				// Reads the listener from the parent passed in, so an event that arrives after
				// detach finds null and is only logged.
				T listenerRef = parent.strongListener();
				if (listenerRef != null) {
					callback.onEvent(listenerRef, dataType, parent);
				} else {
					SCRATCHLogger.w(this.getClass().getName(), "onEvent called for a detached presenter!!");
				}
			}
		});
	}

	/**
	 * A non-static inner class, so the callback's listener type T is bound to the enclosing
	 * presenter's T.
	 */
	public abstract class SafeListenerCallbackWithWeakParent<DataType, ParentType extends PresenterImpl> {
		protected abstract void onEvent(@Nonnull T listener, @Nonnull DataType data, @Nonnull ParentType parent);
	}
}
