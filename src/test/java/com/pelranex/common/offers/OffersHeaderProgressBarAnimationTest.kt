/*
 * Tests the coordinator that animates the offers header progress bar from one loyalty identity to
 * the next. It subscribes to an identity stream and emits pairs of a bar state and an optional
 * animation. When the same user gains points it plays a timed sequence through every crossed
 * milestone; otherwise it jumps straight to the new state. The global timer factory is swapped so
 * each timed step runs at once, which lets a whole sequence finish within one push to the identity
 * stream.
 */
package com.pelranex.common.offers

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.pelranex.common.formatter.NumberFormatterFactoryImpl
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.offers.viewmodel.header.OffersHeaderProgressBarAnimationCoordinatorImpl
import com.pelranex.common.offers.viewmodel.header.OffersHeaderProgressBarAnimationState
import com.pelranex.common.service.TimeProviderTz
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import kotlin.time.Duration

class OffersHeaderProgressBarAnimationTest {
    /**
     * Kept so the shared global factory can be put back after each test.
     */
    private val defaultTimerFactory = FoundationConfiguration.timerFactory
    /**
     * Gets one entry per timed step; since steps run at once, its size is the number of steps
     * scheduled.
     */
    private val delays = mutableListOf<Duration>()

    /** Runs every timed step at once, recording its delay, so a whole animation plays synchronously. */
    @Before
    fun playTimersAtOnce() {
        // Timers fire inside single itself, so a step that schedules the next one recurses until
        // the sequence ends.
        FoundationConfiguration.timerFactory = object : TimerFactory {
            override fun single(delay: Duration, action: () -> Unit): Timer {
                delays.add(delay)
                action()
                return object : Timer { override fun cancel() = Unit }
            }

            // Only one-shot timers are expected; a repeating one fails the test.
            override fun repeatable(period: Duration, action: () -> Unit): Timer = throw UnsupportedOperationException()
        }
    }

    @After
    fun restoreTimers() {
        FoundationConfiguration.timerFactory = defaultTimerFactory
    }

    /**
     * The derived fields follow the points: 1500 points give a dollar value of 15, a next
     * threshold of (1 + 1) × 10 = 20 and 1000 − 500 = 500 points to it.
     */
    private fun identity(gigyaId: String, points: Int) = LoyaltyIdentityViewData.Value(
        LoyaltyIdentity.Value(
            gigyaId = gigyaId, pointsBalance = points, fullName = "Ann Lee", cardNumber = "1234", accountNumber = "1",
            dollarValue = points / 100, nextThreshold = (points / 1000 + 1) * 10,
            pointsToNextThreshold = 1000 - points % 1000, firstName = "Ann", lastName = "Lee"
        ),
        "1234", KWord, TimeProviderTz, NumberFormatterFactoryImpl()
    )

    /**
     * The first identity seeds the subject, so it is emitted on subscription. The others are
     * pushed in order, and since timers run synchronously each push has finished animating before
     * the next one.
     */
    private fun play(vararg identities: LoyaltyIdentityViewData.Value): List<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation?>> {
        val identity = Publishers.behaviorSubject(identities.first())
        val states = mutableListOf<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation?>>()
        OffersHeaderProgressBarAnimationCoordinatorImpl(KWord, identity).animationState.subscribe(CancellableManager()) { states.add(it) }
        identities.drop(1).forEach { identity.value = it }
        return states
    }

    @Test
    fun pointsGainedAnimateThroughEachCrossedMilestoneThenSettle() {
        val states = play(identity("user", 500), identity("user", 1500))

        // The first identity is shown as is, without animation.
        assertEquals(500, states.first().first.points)
        assertNull(states.first().second)
        // Then: back to the old points, up to the crossed 1000 milestone (moving, reached, moving
        // on), and the new points; the points pill only shows while the bar stands still.
        val animation = states.drop(1)
        assertEquals(listOf(500, 1000, 1000, 1000, 1500), animation.map { it.first.points })
        assertEquals(listOf(true, true, false, true, false), animation.map { it.first.isPointsValueHidden })
        assertEquals(listOf(false, false, true, true, true), animation.map { state -> state.first.milestones.first { it.points == 1000 }.isReached })
        // Four timed steps separate the five animation states.
        assertEquals(4, delays.size)
    }

    @Test
    fun anotherUserOrFewerPointsGoStraightToTheNewState() {
        // The rise from 1500 to 2500 is not animated because the user id changes, even though it
        // passes the 2000 milestone.
        val states = play(identity("user", 1500), identity("other", 2500), identity("other", 900))

        assertEquals(listOf(1500, 2500, 900), states.map { it.first.points })
        // A new user jumps without animation; a loss of points jumps with the default animation.
        assertNull(states[1].second)
        assertEquals(false, states[2].second == null)
        assertEquals(listOf(false, false, false), states.map { it.first.isPointsValueHidden })
        // No timed step runs for either change.
        assertEquals(0, delays.size)
    }
}
