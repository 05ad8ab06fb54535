/*
 * Mirrors the activity subscription scheme for fragments, using six managers. They cover create to
 * destroy, view created to destroy view, start to stop, resume to pause, options menu creation to
 * its destruction, and one for each configuration change. Most platform callbacks are final and
 * forward to overloads that take the matching manager. Each teardown callback cancels that manager
 * and replaces it, so later spans begin empty. onDestroyView also clears the configuration
 * manager, so configuration subscriptions never outlive the view.
 */
package com.pelranex

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

abstract class BaseSubscriptionFragment : Fragment() {
    /**
     * Each manager is replaced right after it is cancelled, so every field holds one that has not
     * been cancelled.
     */
    private var onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
    private var onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()
    private var onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()
    private var onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
    private var onResumeToOnPauseSubscriptionManager = SCRATCHSubscriptionManager()
    private var onConfigurationChangeSubscriptionManager = SCRATCHSubscriptionManager()

    /**
     * The getter reads the field each time, so after onPause it returns the new manager; a
     * reference kept from before onPause points to a cancelled one.
     */
    val legacySubscriptionManager: SCRATCHSubscriptionManager
        get() = onResumeToOnPauseSubscriptionManager

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, onCreateToOnDestroySubscriptionManager)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView and onViewCreated share one manager, which onDestroyView cancels, so
        // subscriptions made while building the view end with it.
        return onCreateView(inflater, container, savedInstanceState, onViewCreatedToOnDestroyViewSubscriptionManager)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view, savedInstanceState, onViewCreatedToOnDestroyViewSubscriptionManager)
    }

    final override fun onStart() {
        super.onStart()
        onStart(onStartToOnStopSubscriptionManager)
    }

    override fun onResume() {
        super.onResume()
        onResume(onResumeToOnPauseSubscriptionManager)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        return onCreateOptionsMenu(menu, inflater, onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Each change cancels what the previous change subscribed, so only the newest
        // configuration's subscriptions are live.
        SCRATCHCancelableUtil.safeCancel(onConfigurationChangeSubscriptionManager)
        onConfigurationChangeSubscriptionManager = SCRATCHSubscriptionManager()

        onConfigurationChanged(newConfig, onConfigurationChangeSubscriptionManager)
    }

    /**
     * Called between onCreate() and onCreateView() during the start-up of the Activity.
     *
     * @param subscriptionManager A SCRATCHCancelable will be cancelled at onDestroy().
     */
    open fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
    }

    /**
     * Called between onCreate() and onStart() during the start-up of the Activity.
     */
    open fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {
        // With the default null no view is created, and the fragment then gets no onViewCreated
        // call.
        return null
    }

    /**
     * Called between onViewCreated() and onStart() during the start-up of the Activity.
     *
     * @param subscriptionManager A SCRATCHCancelable will be cancelled at onDestroyView().
     */
    open fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
    }

    /**
     * Called between onCreateView() and onResume() during the start-up of the Activity.
     */
    open fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
    }

    /**
     * Called between onStart() and onPause() during the start-up of the Activity.
     */
    open fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
    }

    open fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
    }

    /**
     * The manager passed here is cancelled at the next configuration change or at onDestroyView,
     * whichever comes first.
     */
    open fun onConfigurationChanged(newConfig: Configuration, subscriptionManager: SCRATCHSubscriptionManager) {
        // Do nothing by default
    }

    override fun onPause() {
        // The manager is cancelled before super.onPause and then replaced, so the next onResume
        // gets an empty one.
        SCRATCHCancelableUtil.safeCancel(onResumeToOnPauseSubscriptionManager)
        onResumeToOnPauseSubscriptionManager = SCRATCHSubscriptionManager()

        super.onPause()
    }

    override fun onStop() {
        SCRATCHCancelableUtil.safeCancel(onStartToOnStopSubscriptionManager)
        onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
        super.onStop()
    }

    override fun onDestroyView() {
        // Both view-scoped managers are cancelled while the view still exists, before
        // super.onDestroyView.
        SCRATCHCancelableUtil.safeCancel(onViewCreatedToOnDestroyViewSubscriptionManager)
        onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()

        SCRATCHCancelableUtil.safeCancel(onConfigurationChangeSubscriptionManager)
        onConfigurationChangeSubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroyView()
    }

    override fun onDestroy() {
        SCRATCHCancelableUtil.safeCancel(onCreateToOnDestroySubscriptionManager)
        onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroy()
    }

    override fun onDestroyOptionsMenu() {
        // Cancelled each time the menu is destroyed, so a rebuilt menu starts with an empty
        // manager.
        SCRATCHCancelableUtil.safeCancel(onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager)
        onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroyOptionsMenu()
    }
}
