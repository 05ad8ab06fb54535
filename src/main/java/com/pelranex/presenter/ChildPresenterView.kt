package com.pelranex.presenter

/**
 * A view that hosts one or more Presenters.
 *
 * Provides hooks for setting the presenter(s) which will
 * be used in [attachListener] and [detachListener] methods
 * where the implementing view listens to the presenter(s).
 */
interface ChildPresenterView<T : Presenter<*>> {

    /**
     * Sets the presenter(s) of the view.
     * @param childPresenter The presenter to attach to the view.
     */
    fun setChildPresenter(childPresenter: T)

    /** Attaches the listener to the presenter(s). */
    fun attachListener()

    /** Detaches the listener from the presenter(s). */
    fun detachListener()
}
