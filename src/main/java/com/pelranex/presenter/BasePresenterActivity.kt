package com.pelranex.presenter

import android.os.Bundle
import com.pelranex.BaseActivity

/**
 * An activity that displays a Presenter for showing content.
 *
 * This activity handles attaching and detaching the Presenter listeners to avoid having to
 * overload onStart/onStop in each activity. It only requires subclasses to set the
 * content view and to attach/detach the Presenter listener.
 */
abstract class BasePresenterActivity(private val loadContentAsync: Boolean = false) :
    BaseActivity() {

    var contentInflated = false
        protected set
    private var views: List<ChildPresenterView<*>>? = null

    abstract fun attachPresenterListener()

    abstract fun detachPresenterListener()

    abstract fun doSetContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        doSetContentView()

        // With async loading, views are collected later in onAsyncContentInflated, after the
        // content exists.
        if (!loadContentAsync) {
            views = getChildPresenterViews()
            setChildPresenters()
        }
    }

    override fun onStart() {
        super.onStart()

        // In async mode listeners are not attached before inflation, since the views list is still
        // unset.
        if (shouldMutateListeners()) {
            attachListeners()
        }
    }

    override fun onStop() {
        super.onStop()

        // Mirrors onStart so detach only runs when a matching attach could have run.
        if (shouldMutateListeners()) {
            detachListeners()
        }
    }

    /**
     * Must be called once async content is ready; it attaches directly because onStart may already
     * have passed.
     */
    fun onAsyncContentInflated() {
        contentInflated = true

        views = getChildPresenterViews()
        setChildPresenters()
        attachListeners()
    }

    open fun attachListeners() {
        attachPresenterListener()
        views?.forEach { it.attachListener() }
    }

    private fun detachListeners() {
        detachPresenterListener()
        views?.forEach { it.detachListener() }
    }

    private fun shouldMutateListeners(): Boolean {
        // Synchronous mode always mutates; async mode waits until contentInflated is true.
        return if (loadContentAsync) contentInflated else true
    }

    open fun getChildPresenterViews(): List<ChildPresenterView<*>> = emptyList()

    open fun setChildPresenters() {}
}
