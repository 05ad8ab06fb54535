/*
 * Lifecycle contract for presenters that bind a listener of type T and later release it.
 */
package com.pelranex.presenter;

public interface Presenter<T> {

	void attachListener(T listener);

	void detachListener();
}
