/*
 * Wires a real EventManager under Robolectric from the SDK components, the CDP storage, one
 * ConsentManager and a session manager. It then reads back the queue kept in queueEventDao to
 * check what consent lets in and how repeated identity profile events are merged. Queue writes run
 * on the disk executor, so reads go through queuedTypes, which waits for that executor first.
 */
package com.salesforce.marketingcloud.cdp.events

import android.app.Application
import com.salesforce.marketingcloud.cdp.CdpConfig
import com.salesforce.marketingcloud.cdp.consent.Consent
import com.salesforce.marketingcloud.cdp.consent.ConsentManager
import com.salesforce.marketingcloud.cdp.location.LocationManager
import com.salesforce.marketingcloud.cdp.session.SessionManager
import com.salesforce.marketingcloud.cdp.storage.CdpStorageManager
import com.salesforce.marketingcloud.cdp.storage.managers.QueueEventManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val components = SFMCSdkComponents(app)
    private val storage = CdpStorageManager(components)
    /**
     * The same ConsentManager goes to EventManager and LocationManager, so setting consent.consent
     * in a test changes what the event manager sees.
     */
    private val consent = ConsentManager(storage.consentPreferences)
    private val events = EventManager(
        QueueEventManager(storage.queueEventDao, components.executors),
        consent,
        SessionManager(60, components.behaviorManager, storage.sessionPreferences),
        LocationManager(storage.locationPreferences, consent),
        components.networkManager,
        components.behaviorManager,
        components.eventManager,
        CdpConfig.Builder(app, "6f1c1a2e-3b4d-4c5e-8f90-123456789abc", "https://localhost").build(),
    )

    /** The queued event types, oldest first, once the disk thread has written them. */
    private fun queuedTypes(): List<String> {
        val written = CountDownLatch(1)
        // The countdown marks the earlier writes as done only if diskIO runs its tasks one at a
        // time, in the order they were submitted.
        components.executors.diskIO.execute { written.countDown() }
        written.await(5, TimeUnit.SECONDS)
        return storage.queueEventDao.all.map { it.payload.getString("eventType") }
    }

    @Test
    fun consentDecidesWhatIsQueued() {
        // Consent is still unset here. The plain event is dropped, and only the one allowed while
        // consent is pending is queued.
        events.track(EngagementEvent.create("cartView"))
        events.track(EngagementEvent.create("pendingAllowed"), allowPendingConsent = true)
        assertEquals(listOf("pendingAllowed"), queuedTypes())

        consent.consent = Consent.OPT_IN
        events.track(EngagementEvent.create("productView"))
        // Opting in queues a consentLog record ahead of the next event.
        assertEquals(listOf("pendingAllowed", "consentLog", "productView"), queuedTypes())

        // Opting out empties the queue but for the (new) consent record, and tracks nothing more.
        consent.consent = Consent.OPT_OUT
        events.track(EngagementEvent.create("checkout"))
        assertEquals(listOf("consentLog"), queuedTypes())
        // The status is compared in lower case, so the stored case does not matter.
        assertEquals("opt_out", storage.queueEventDao.all.single().payload.getString("status").lowercase())
    }

    @Test
    fun identityUpdatesAreMergedAndRepeatsDropped() {
        consent.consent = Consent.OPT_IN
        // Trace: the second update merges {a:1,b:2} with {b:3,c:4} into {a:1,b:3,c:4}. The third
        // equals that merge, so it is dropped and two identity events remain.
        events.trackIfChanged(ProfileEvent.create("identity", mapOf("a" to 1, "b" to 2)))
        events.trackIfChanged(ProfileEvent.create("identity", mapOf("b" to 3, "c" to 4)))
        events.trackIfChanged(ProfileEvent.create("identity", mapOf("a" to 1, "b" to 3, "c" to 4)))

        val identities = queuedTypes().filter { it == "identity" }
        assertEquals(2, identities.size)
        val merged = storage.queueEventDao.all.last().payload
        assertEquals(listOf(1, 3, 4), listOf(merged.getInt("a"), merged.getInt("b"), merged.getInt("c")))
    }
}
