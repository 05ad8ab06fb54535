/*
 * Adds a weakly held parent to the base presenter. Registering and unregistering each replace that
 * weak reference. Every attachListener first runs the base reset of listener and subscriptions,
 * then notifies the parent if it is still alive.
 */
package com.pelranex.presenter;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nullable;

public class ChildPresenterImpl<T, P extends ChildPresenter.Parent> extends PresenterImpl<T> implements ChildPresenter<T, P> {
	/**
	 * Starts out empty, so parent() returns null until registerParent is called.
	 */
	private SCRATCHWeakReference<P> weakParent = new SCRATCHWeakReference<>(null);

	public ChildPresenterImpl(SCRATCHDispatchQueue uiQueue) {
		super(uiQueue);
	}

	@Override
	public void attachListener(T listener) {
		super.attachListener(listener);
		// Notifies the parent after super, so a parent calling getListener already sees the new
		// listener.
		P parent = weakParent.get();
		if (parent != null) {
			parent.onChildPresenterAttachedListener(this);
		}
	}

	@Override
	public T getListener() {
		return strongListener();
	}

	@Override
	public void registerParent(P parent) {
		weakParent = new SCRATCHWeakReference<>(parent);
	}

	@Override
	public void unregisterParent() {
		weakParent = new SCRATCHWeakReference<>(null);
	}

	@Nullable
	public P parent() {
		return weakParent.get();
	}
}
