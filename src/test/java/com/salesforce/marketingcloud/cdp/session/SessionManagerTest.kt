/*
 * Checks SessionManager's rules for keeping or replacing the session saved in shared preferences.
 * A session is kept across new managers until a pause lasts longer than the timeout, and kept at
 * least 10 seconds when never paused. It is renewed on a foreground that comes after the timeout.
 * Tests plant a session with store and build a fresh manager to see which id it takes.
 */
package com.salesforce.marketingcloud.cdp.session

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.Behavior
import com.salesforce.marketingcloud.sfmcsdk.components.behaviors.BehaviorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("session", Context.MODE_PRIVATE)

    private fun manager(timeoutSeconds: Long = 60) = SessionManager(timeoutSeconds, BehaviorManager(app), prefs)

    private fun store(session: Session) {
        // commit writes synchronously, so the manager built next reads this session.
        prefs.edit().putString(Session.KEY_SESSION, session.toJsonString()).commit()
    }

    @Test
    fun sessionIsKeptAcrossStartsUntilItsPauseTimesOut() {
        val first = manager()
        // firstLaunch being true relies on the preferences being empty at the start of the test.
        assertTrue(first.firstLaunch)
        val second = manager()
        assertFalse(second.firstLaunch)
        assertEquals(first.sessionId, second.sessionId)

        // A session created an hour ago but paused 30 s ago stays, since 30 s is within the 60 s
        // timeout. One paused 61 s ago is replaced.
        store(Session("paused-recently", System.currentTimeMillis() - 3_600_000, System.currentTimeMillis() - 30_000))
        assertEquals("paused-recently", manager().sessionId)

        store(Session("paused-long-ago", System.currentTimeMillis(), System.currentTimeMillis() - 61_000))
        assertNotEquals("paused-long-ago", manager().sessionId)
    }

    @Test
    fun aSessionNeverPausedLastsAtLeastTheHeadlessMinimum() {
        // A 1 s timeout still keeps an unpaused session for 10 s after its creation.
        store(Session("headless", System.currentTimeMillis() - 5_000, null))
        assertEquals("headless", manager(timeoutSeconds = 1).sessionId)

        // At 11 s old and never paused, the session is past the 10 s minimum, so a new id is made.
        store(Session("headless-old", System.currentTimeMillis() - 11_000, null))
        assertNotEquals("headless-old", manager(timeoutSeconds = 1).sessionId)
    }

    @Test
    fun foregroundAfterTheTimeoutStartsANewSession() {
        val sessions = manager(timeoutSeconds = 60)
        val before = sessions.sessionId
        sessions.onBehavior(Behavior.AppBackgrounded(null, null))
        sessions.onBehavior(Behavior.AppForegrounded(null, null))
        assertEquals(before, sessions.sessionId)

        // The pause is moved 120 s back, twice the timeout, both on the manager and in the
        // preferences before the next foreground.
        sessions.session = sessions.session.copy(paused = System.currentTimeMillis() - 120_000)
        store(sessions.session)
        sessions.onBehavior(Behavior.AppForegrounded(null, null))
        assertNotEquals(before, sessions.sessionId)
    }
}
