package com.salesforce.marketingcloud.cdp.session

import android.content.SharedPreferences
import com.salesforce.marketingcloud.cdp.session.Session.Companion.KEY_SESSION
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.Behavior
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorListener
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorManager
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorType
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class SessionManager(
    sessionTimeoutInSeconds: Long,
    private val behaviorManager: BehaviorManager,
    private val sessionPreferences: SharedPreferences,
) : BehaviorListener {

    companion object {
        internal const val KEY_FIRST_LAUNCH = "firstLaunch"
    }

    private val sessionPreferencesEditor = sessionPreferences.edit()

    /**
     * Example: 1800 seconds gives 1,800,000 ms.
     */
    private val sessionTimeoutInMillis = sessionTimeoutInSeconds.times(1000)

    /**
     * A second session timeout is using a minimum value of 10 seconds for sessions
     * that are created in a headless mode (sessions that have no valid pause date).
     *
     * This avoids having valid sessions from being detected as invalid. This could
     * be an issue if sessionTimeoutInSeconds is too small, the existing paused session
     * could become invalid by the time session data is available to the session manager.
     *
     *
     */
    private val headlessSessionTimeoutInMillis = sessionTimeoutInMillis.coerceAtLeast(TimeUnit.SECONDS.toMillis(10))

    var firstLaunch = sessionPreferences.getBoolean(KEY_FIRST_LAUNCH, true)

    var session: Session

    val sessionId: String
        get() = session.id

    init {

        // The flag is persisted false at once, so only the first manager ever created sees true on
        // start.
        if (firstLaunch) {
            sessionPreferencesEditor.putBoolean(KEY_FIRST_LAUNCH, false).apply()
        }

        /**
         * manages the session id, will need to keep a persistent store of the last time the app was in use
         * this should be once app enters the background, record the date
         * when app is foregrounded use it to test event time against.
         *
         */

        session = reuseOrCreateSession()

        val behaviors = EnumSet.of(
            BehaviorType.APPLICATION_BACKGROUNDED,
            BehaviorType.APPLICATION_FOREGROUNDED
        )

        // Listening begins only after session is assigned, so onBehavior never reads it
        // uninitialized.
        behaviorManager.registerForBehaviors(behaviors, this)

    }

    /**
     * Stops behavior callbacks; the session stays as last saved.
     */
    fun tearDown() {
        behaviorManager.unregisterForAllBehaviors(this)
    }

    private fun reuseOrCreateSession(): Session {
        return sessionPreferences.getString(KEY_SESSION, null)
            ?.let { jsonStringSession -> Session.fromJsonString(jsonStringSession) }
            ?.let { storedSession ->
                if (isSessionValid(storedSession)) {
                    // Reusing clears the pause so the next background records a fresh pause time;
                    // the cleared copy is persisted.
                    storedSession.copy(paused = null).also(::saveSessionToPrefs)
                } else {
                    null
                }
            }
            ?: Session().also { newSession ->
                clearSessionFromPrefs()
                saveSessionToPrefs(newSession)
            }
    }

    private fun updateSession(updatedSession: Session) {
        session = updatedSession
        saveSessionToPrefs(updatedSession)
    }

    /**
     * A paused session expires sessionTimeoutInMillis after the pause; one never paused expires
     * after the headless timeout from creation. Example: timeout 5s, created at 0, no pause, still
     * valid at 9s.
     */
    private fun isSessionValid(session: Session): Boolean {
        return session.paused?.let {
            (it + sessionTimeoutInMillis) > System.currentTimeMillis()
        } ?: ((session.created + headlessSessionTimeoutInMillis) > System.currentTimeMillis())
    }

    private fun saveSessionToPrefs(session: Session) {
        sessionPreferencesEditor.putString(KEY_SESSION, session.toJsonString()).apply()
    }

    private fun clearSessionFromPrefs() {
        sessionPreferencesEditor.remove(KEY_SESSION).apply()
    }

    override fun onBehavior(behavior: Behavior) {
        if (behavior is Behavior.AppForegrounded) {
            session = reuseOrCreateSession()
        } else if (behavior is Behavior.AppBackgrounded) {
            // The pause time stamped here is what isSessionValid measures the timeout from on the
            // next foreground.
            session = session.copy(paused = System.currentTimeMillis())
            updateSession(session)
            firstLaunch = false
        }
    }

    fun getState(): JSONObject = JSONObject().put("sessionId", sessionId)
}
