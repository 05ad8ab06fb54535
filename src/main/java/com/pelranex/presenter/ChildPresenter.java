/*
 * Presenter that can be linked to a parent, which is told when the child gets a listener; the
 * child also exposes its current listener.
 */
package com.pelranex.presenter;

public interface ChildPresenter<T, P extends ChildPresenter.Parent> extends Presenter<T> {

	interface Parent {
		void onChildPresenterAttachedListener(ChildPresenter childPresenter);
	}

	void registerParent(P parent);
	T getListener();
	void unregisterParent();
}
