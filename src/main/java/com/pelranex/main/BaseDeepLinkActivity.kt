/*
 * Base activity that routes incoming deep links and push-notification extras to their controllers.
 * The launch intent and each later new intent go through handleNewIntent, which sends the intent's
 * URI to deepLinkingController and builds a PushNotificationPayload for
 * pushNotificationController, preferring the subclass's pushNotificationPayload() over the
 * intent's string extras. Separately, a Branch session is started in onStart and re-initialized in
 * onNewIntent; its callback parses the returned JSON into a map for
 * deepLinkingController.handleDeepLinking. New intents that arrive before the activity is resumed
 * wait for RESUMED.
 */
package com.pelranex.main

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.f2prateek.dart.Dart
import com.google.gson.Gson
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.BaseSubscriptionActivity
import com.pelranex.controller.notifications.PushNotificationController
import io.branch.referral.Branch
import javax.inject.Inject

@ItchInjectable
abstract class BaseDeepLinkActivity : BaseSubscriptionActivity(), UpdatableActivity {

    @Inject
    internal lateinit var pushNotificationController: PushNotificationController

    abstract fun pushNotificationPayload(): PushNotificationPayload?

    private val branchReferralInitListener = Branch.BranchReferralInitListener { data, error ->
        var parsedData: HashMap<String, Any>? = null
        // If Branch returns no data, or the parsed JSON cannot be cast to a HashMap, parsedData
        // stays null and no deep link is handled.
        data?.let {
            try {
                parsedData = Gson().fromJson(data.toString(), HashMap::class.java) as HashMap<String, Any>
            } catch (ex: ClassCastException){
                println("SFMC unable to parse $ex")
            }
        }
        parsedData?.let { deepLinkingController.handleDeepLinking(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        Dart.inject(this@BaseDeepLinkActivity)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Only a fresh start handles the launch intent; after recreation savedInstanceState is
        // non-null, so the same link or notification is not handled twice.
        if (savedInstanceState == null) {
            handleNewIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
        this@BaseDeepLinkActivity.intent = intent
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Activity is already resumed, handle the new intent.
            handleNewIntent(intent)
            return
        }

        // Activity is not yet resumed, so the new intent can't be handled now. We need to
        // wait until the activity has been resumed.
        lifecycle.addObserver(object : LifecycleEventObserver {
            // The observer removes itself before handling, so each deferred intent is handled once
            // even though later lifecycle events keep firing.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
                    lifecycle.removeObserver(this)
                    handleNewIntent(intent)
                }
            }
        })
    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)
        // The intent is flagged with branch_force_new_session only when it carries a URI, before
        // the session is initialized with that URI.
        if(this.intent?.data != null){
            this.intent.putExtra("branch_force_new_session", true)
        }
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener)
            .withData(this.intent?.data).init()
    }

    private fun handleNewIntent(newIntent: Intent?) {
        newIntent?.let {
            tryHandleDeepLink(newIntent)
            tryHandlePushNotificationPayload(newIntent)
        }
    }

    private fun getBackgroundNotificationPayload(intent: Intent) =
        getStringExtrasMapFromIntent(intent).let(::PushNotificationPayload)

    /**
     * Only String extras are kept; getStringExtra returns null for other value types, so those
     * keys are skipped.
     */
    private fun getStringExtrasMapFromIntent(intent: Intent) =
        buildMap {
            intent.extras?.keySet()?.forEach { key ->
                intent.getStringExtra(key)?.let { value ->
                    put(key, value)
                }
            }
        }

    private fun tryHandleDeepLink(intent: Intent) {
        val data = intent.data ?: return
        deepLinkingController.handleURI(data.toString())
    }

    private fun tryHandlePushNotificationPayload(intent: Intent) {
        val payload = createPushNotificationPayloadFromIntent(intent)
        // Runs for every handled intent; without a subclass payload, the map holds whatever string
        // extras the intent has, possibly none.
        pushNotificationController.handlePushNotificationPayload(payload.data)
    }

    private fun createPushNotificationPayloadFromIntent(intent: Intent) =
        pushNotificationPayload() ?: getBackgroundNotificationPayload(intent)
}
