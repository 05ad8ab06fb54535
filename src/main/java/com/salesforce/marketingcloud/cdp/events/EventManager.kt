package com.salesforce.marketingcloud.cdp.events

import com.salesforce.marketingcloud.cdp.CdpConfig
import com.salesforce.marketingcloud.cdp.consent.Consent
import com.salesforce.marketingcloud.cdp.consent.ConsentGatedComponent
import com.salesforce.marketingcloud.cdp.consent.ConsentManager
import com.salesforce.marketingcloud.cdp.deserializeIds
import com.salesforce.marketingcloud.cdp.http.CdpRequestHelper
import com.salesforce.marketingcloud.cdp.location.LocationManager
import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import com.salesforce.marketingcloud.cdp.serializeAnalyticItemIds
import com.salesforce.marketingcloud.cdp.session.SessionManager
import com.salesforce.marketingcloud.cdp.storage.dao.InsertTriggerListener
import com.salesforce.marketingcloud.cdp.storage.events.QueueEvent
import com.salesforce.marketingcloud.cdp.storage.managers.QueueEventManager
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.Behavior
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorListener
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorManager
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorType
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event as SfmcEvent
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventSubscriber
import com.salesforce.marketingcloud.sfmcsdk.components.http.Callback
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import com.salesforce.marketingcloud.sfmcsdk.components.http.Response
import java.util.EnumSet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

internal class EventManager(
    private val queueEventManager: QueueEventManager,
    internal val consentManager: ConsentManager,
    private val sessionManager: SessionManager,
    private val locationManager: LocationManager,
    private val networkManager: NetworkManager,
    private val behaviorManager: BehaviorManager,
    private val sfmcSdkEventManager: com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager,
    private val config: CdpConfig
) : ConsentGatedComponent, BehaviorListener, Callback, InsertTriggerListener,
    EventSubscriber {

    // Keeps track of events that were previously tracked.  Ensures no duplicate events
    // are tracked if attributes are identical.  Events are keyed by their event type.
    private val trackedEvents = mutableMapOf<String, Event>()


    init {
        // Registration happens at construction, so callbacks for inserts, consent, behaviors and
        // SDK events can arrive as soon as the instance exists.
        queueEventManager.insertTriggerListener = this
        consentManager.addConsentListener(this)
        behaviorManager.registerForBehaviors(
            EnumSet.of(
                BehaviorType.APPLICATION_FOREGROUNDED,
                BehaviorType.APPLICATION_BACKGROUNDED,
                BehaviorType.SCREEN_ENTRY,
                BehaviorType.APP_VERSION_CHANGED
            ),
            this
        )
        sfmcSdkEventManager.subscribe(this)
    }

    /**
     * Only the behavior and SDK event subscriptions are removed here. The insert and consent
     * listeners stay registered.
     */
    fun tearDown() {
        behaviorManager.unregisterForAllBehaviors(this)
        sfmcSdkEventManager.unsubscribe(this)
    }

    override fun onEventPublished(vararg events: SfmcEvent) {
        for (e: SfmcEvent in events) {
            when (e.category) {
                SfmcEvent.Category.ENGAGEMENT -> {
                    // Engagement events from the SDK are always tracked. Identity events below are
                    // tracked only when their attributes change. Both are allowed while consent is
                    // pending.
                    mapToEngagementEvents(e).forEach { track(it, true)
                    }
                }
                SfmcEvent.Category.IDENTITY -> {
                    mapToProfileEvents(e).forEach { trackIfChanged(it, true) }
                }
                else -> { /* Other event categories are ignored */ }
            }
        }
    }

    /**
     * Conditionally track event if changed
     * Required to allow only profile updates when values have been modified
     *
     * @param event item with payload to be tracked
     * @param allowPendingConsent flag to indicate if this event can be tracked in the pending state
     */
    fun trackIfChanged(event: Event?, allowPendingConsent: Boolean = false) {
        if (event != null) {
            val previousEvent = trackedEvents[event.eventType]
            // The dedup check compares only against the last event stored for this event type. For
            // identity, that stored event is the merged profile, so an incoming event carrying
            // only some attributes will not equal it and is always tracked.
            if (previousEvent != null && event.attributes == previousEvent.attributes) {
                CdpLogger.d(TAG) { "${event.eventType} event with same attributes already tracked." }
            } else {
                // Identity events are merged rather than replaced: the stored profile keeps every
                // attribute seen so far, and new values overwrite old ones with the same key. For
                // example, a stored {a=1, b=2} and an incoming {b=3, c=4} give {a=1, b=3, c=4},
                // which is what gets stored and tracked.
                if (event.eventType == "identity") {
                    //merge the profile with the previously tracked attributes and store it
                    val currentProfileAttributes = trackedEvents[event.eventType]?.attributes
                    val newProfileAttributes = event.attributes
                    val mergedMap = mutableMapOf<String, Any?>()
                    currentProfileAttributes?.let { mergedMap.putAll(it) }
                    newProfileAttributes?.let { mergedMap.putAll(newProfileAttributes) }
                    val profile = ProfileEvent.create(event.eventType,mergedMap)
                    profile?.let { trackedEvents[event.eventType] = it }
                    track(profile, allowPendingConsent) // the updated profile has all values
                } else {
                    trackedEvents[event.eventType] = event // last one tracked, to prevent duplicates
                    track(event, allowPendingConsent)
                }
            }
        }
    }

    /**
     * Track a single event
     *
     * @param allowPendingConsent flag to indicate if this event can be tracked in the pending state
     * @param event the event to be stored in the queue
     */
    fun track(event: Event?, allowPendingConsent: Boolean = false) {
        // Events are queued only on opt-in, or on pending when the caller allows it. Any other
        // state drops the event with a warning rather than queueing it.
        if (consentManager.consent == Consent.OPT_IN
            || (allowPendingConsent && consentManager.consent == Consent.PENDING)) {

            CdpLogger.d(TAG) { "${event?.category.toString().uppercase(Locale.ENGLISH)} event tracked." }
            queueEventManager.sendEventToQueue(
                event = event,
                sessionId = sessionManager.sessionId,
                location = locationManager.getLocation()
            )
        } else {
            CdpLogger.w(TAG) { "Can not track event $event because consent was ${consentManager.consent}." }
        }
    }

    /**
     * Called when consent is changed.  Insert / delete from persistence if necessary.
     *
     * @param consent the most current consent state.
     */
    override fun onConsentChanged(consent: Consent) {
        CdpLogger.d(TAG) { "onConsentChanged($consent)" }
        when (consent) {
            // Pending is rejected here and the stored consent is left as it was, so no consent
            // event is queued for it.
            Consent.PENDING -> {
                CdpLogger.e(TAG) { "$consent should not be used.  Please set Consent to either ${Consent.OPT_IN.name} or ${Consent.OPT_OUT.name}." }
                return
            }
            // On opt-out every queued event except the consent record is deleted before the new
            // consent is written. Only the consent event can then be sent while opted out.
            Consent.OPT_OUT -> queueEventManager.deleteAllExceptConsent()
            else -> {}
        }
        queueEventManager.updateConsent(
            consentEvent = ConsentEvent(consent),
            sessionId = sessionManager.sessionId,
            location = locationManager.getLocation()
        )
    }

    /**
     * Behavior callback for screen and app lifecycle events, (i.e. foregrounded, backgrounded, & screen entry)
     *
     * @param behavior represents a client behavior being monitored
     */
    override fun onBehavior(behavior: Behavior) {
        // Screen entries are gated by trackScreens and lifecycle behaviors by trackLifecycle. A
        // behavior that is neither type, or whose flag is off, produces no event here.
        if (config.trackScreens && behavior is Behavior.ScreenEntry
            || config.trackLifecycle && (behavior is Behavior.AppForegrounded ||
                behavior is Behavior.AppBackgrounded ||
                behavior is Behavior.AppVersionChanged)
        ) {
            // Screen and lifecycle events may also be tracked while consent is pending.
            getEventFromBehavior(behavior)?.let { track(it, allowPendingConsent = true) }
        }

        // Foreground and background transitions always trigger a send, even when screen or
        // lifecycle tracking is off.
        if (behavior is Behavior.AppForegrounded || (behavior is Behavior.AppBackgrounded)) {
            sendEvents()
        }
    }

    /**
     * Create engagement event from the consumed Behavior, using event name and related data
     *
     * @param behavior activity behavior being monitored
     *
     * @return the Engagement Event built from the behavior, or null if behavior not handled
     */
    fun getEventFromBehavior(behavior: Behavior): Event? {
        val data: MutableMap<String, Any> = mutableMapOf()
        behavior.appVersion?.let { data["appVersion"] = it }
        behavior.appName?.let { data["appName"] = it }

        val behaviorEventType = when (behavior) {
            is Behavior.AppVersionChanged -> {
                behavior.previousVersion?.let { data["previousAppVersion"] = it }
                "AppUpdate"
            }
            is Behavior.ScreenEntry -> {
                data["screenName"] = behavior.name
                "ScreenView"
            }
            is Behavior.AppForegrounded -> {
                // The first foreground of a first launch is reported as AppFirstLaunch. Every
                // later foreground is reported as AppLaunch.
                if (sessionManager.firstLaunch) {
                    "AppFirstLaunch"
                } else {
                    "AppLaunch"
                }
            }
            is Behavior.AppBackgrounded -> {
                "AppBackgrounded"
            }
            else -> {
                null
            }
        }

        // All behavior events share the "appEvents" type and are told apart by the behaviorType
        // entry in the data.
        return if (behaviorEventType != null) {
            data["behaviorType"] = behaviorEventType
            EngagementEvent.create("appEvents", data, true)
        } else {
            null
        }
    }

    /**
     * Send queued events: all events on Consent Opt-in, only the consent event on Opt-out.
     */
    fun sendEvents() {
        CdpLogger.d(TAG) { "Send Events process started." }

        // Device id check for authorization.
        val deviceId = consentManager.deviceId
        // Without a device id the request cannot be attributed, so nothing is read from the queue.
        if (deviceId == null) {
            CdpLogger.w(TAG) { "sendEvents() called, but deviceId was null. Request aborted." }
            return
        }

        // When the network manager refuses EVENT requests, nothing is sent and the queue is left
        // as it is.
        if (networkManager.canMakeRequest(CdpRequestHelper.EVENT_REQUEST_NAME)) {
            when (consentManager.consent) {
                // On opt-in the whole queue is sent. On opt-out only the consent record is sent.
                // Pending sends nothing.
                Consent.OPT_IN -> queueEventManager.getAll(EventManagerQueueEventListener(deviceId))
                Consent.OPT_OUT -> queueEventManager.getConsent(EventManagerQueueEventListener(deviceId))
                else -> CdpLogger.w(TAG) {"Events are currently blocked by " +
                        "consent: ${consentManager.consent.name}. Please " +
                        "${Consent.OPT_IN.name} if you wish to send events."}
            }
        }
    }

    /**
     * Each queued payload gets the device id added before being wrapped as {"events":[...]}. The
     * put changes each event's own payload object.
     */
    fun getEventRequestBody(queueEvents: List<QueueEvent>, deviceId: String): String {
        return JSONArray().also { eventPayloadArray ->
            queueEvents.forEach { event ->
                eventPayloadArray.put(event.payload.put("deviceId", deviceId))
            }
        }.let { JSONObject().put("events", it) }.toString()
    }

    /**
     * Send EVENT request and either delete Ids or increment failed count
     * Implementation of Http Request callback's onResponse(request, response)
     *
     * @see Callback in NetworkManager
     *
     * @param request request with tag containing ids to be deleted or have failed count incremented
     * @param response http response from the queue event request
     */
    override fun onResponse(request: Request, response: Response) {
        if (response.isSuccessful) {
            // The request tag carries the ids of the queued events that were sent. On success
            // exactly those ids are deleted from the queue.
            request.tag?.let { tag -> tag.deserializeIds()?.let {
                queueEventManager.deleteById(it)
            } }
            CdpLogger.d(TAG) { "Send Events process completed successfully." }
        } else {
            CdpLogger.e(TAG) { "Failed with code ${response.code}, reason ${response.message}" }
            // if we get a 429, don't bother with the fail count, it's like they never sent the request.
            if(response.code == 429) return

            // On failure other than 429, the failed count is raised for the sent ids, which stay
            // in the queue.
            request.tag?.let { tag ->
                tag.deserializeIds()?.let {
                    queueEventManager.incrementFailedCount(it)
                }
            }
        }
    }

    /**
     * Reaching the queue's insert threshold forces a send without waiting for a lifecycle change.
     */
    override fun onInsertTriggerThresholdReached() {
        CdpLogger.d(TAG) { "Insert Threshold Reached." }
        sendEvents()
    }

    fun getState(): JSONObject = JSONObject().apply {
        put("queueSize", queueEventManager.queueEventDao.getCurrentRows())
    }

    inner class EventManagerQueueEventListener(private val deviceId: String) : QueueEventManager.QueueEventListener {
        override fun onGetFinished(queueEvents: List<QueueEvent?>) {
            // An empty result means no request is made, so no network call or response callback
            // happens.
            if (queueEvents.isNotEmpty()) {
                CdpRequestHelper.generateEventRequest(
                    config = config,
                    body = getEventRequestBody(queueEvents.filterNotNull(), deviceId),
                    tag = queueEvents.serializeAnalyticItemIds()
                ).also {
                        // The tag is set again on the request that is built, so onResponse can
                        // always read the ids from it.
                        it.tag = queueEvents.serializeAnalyticItemIds()
                        networkManager.executeAsync(it, this@EventManager)
                    }
            } else {
                CdpLogger.d(TAG) { "Event queue was empty. Request aborted." }
            }
        }
    }

    companion object {
        const val TAG = "~!EventManager"
    }
}
