/*
 * Gives subclasses lifecycle hooks that each receive a subscription manager tied to one lifecycle
 * span: create to destroy, start to stop, and resume to pause. The platform callbacks are final
 * and forward to these overloads. Each teardown callback cancels its manager before calling super,
 * then installs a fresh one so the next span starts empty.
 */
package com.pelranex

import android.os.Bundle
import android.view.Menu

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

abstract class BaseSubscriptionActivity : BaseActivity() {

    private var onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
    private var onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
    private var onResumeToOnPauseSubscriptionManager = SCRATCHSubscriptionManager()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, onCreateToOnDestroySubscriptionManager)
    }

    final override fun onStart() {
        super.onStart()
        onStart(onStartToOnStopSubscriptionManager)
    }

    final override fun onResume() {
        super.onResume()
        onResume(onResumeToOnPauseSubscriptionManager)
    }

    final override fun doOnResume() {
        super.doOnResume()
        doOnResume(onResumeToOnPauseSubscriptionManager)
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu subscriptions share the create-to-destroy manager, so they stay alive until
        // onDestroy even if the menu is rebuilt.
        return onCreateOptionsMenu(menu, onCreateToOnDestroySubscriptionManager)
    }

    /**
     * Called between onCreate() and onStart() during the start-up of the Activity.
     */
    open fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {}

    /**
     * Called between onStart() and onResume() during the start-up of the Activity.
     */
    open fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {}

    /**
     * Called between onResume() and onPause() during the start-up of the Activity.
     */
    open fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {}

    /**
     * Receives the same resume-to-pause manager as onResume, so its subscriptions are also
     * cancelled at onPause.
     */
    open fun doOnResume(subscriptionManager: SCRATCHSubscriptionManager) {}

    open fun onCreateOptionsMenu(menu: Menu, subscriptionManager: SCRATCHSubscriptionManager): Boolean {
        // Returning true lets the options menu be shown when a subclass does not override this.
        return true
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

    override fun onDestroy() {
        SCRATCHCancelableUtil.safeCancel(onCreateToOnDestroySubscriptionManager)
        onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroy()
    }
}
