/*
 * Turns a stream of loyalty identity values into a timed series of progress-bar states, each
 * paired with the animation the view should use to reach it. Each distinct value is compared with
 * the one before it. Only a points increase under the same identifier gets a scripted series,
 * which is built as a list of delayed values and played by ValuesOverTimePublisher. The helper
 * methods each return a run of steps, and computeAnimationStates appends those runs in order:
 * old-tier milestones crossed, then a tier change and fade-in, then new-tier milestones crossed,
 * then the final state.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.pelranex.common.loyalty.model.LoyaltyPointMilestonesViewData
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import org.reactivestreams.Publisher
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Keeps no mutable state: every state is rebuilt from the incoming values, and i18N is passed into
 * each milestone wrapper.
 */
internal class OffersHeaderProgressBarAnimationCoordinatorImpl constructor(
    val i18N: I18N,
    val loyaltyIdentity: Publisher<LoyaltyIdentityViewData.Value>,
) : OffersHeaderProgressBarAnimationCoordinator {

    /**
     * withPreviousValue pairs each value with the one before it, so the first value arrives with a
     * null old value and is shown without animation. switchMap drops a running series as soon as a
     * newer value arrives, so a new points change starts from its own old value and does not queue
     * behind the earlier series. For example, 100 to 300 points under the same identifier takes
     * the animated branch, while 300 to 250 jumps to the end state with the tween.
     */
    override val animationState: Publisher<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation?>> =
        loyaltyIdentity
            .distinctUntilChanged()
            .withPreviousValue()
            .switchMap { (oldValue, newValue) ->
                when {
                    // Go to the new state without an animation if the login changes or if the points are the same as the initial state
                    oldValue == null ||
                            oldValue.identifier != newValue.identifier ||
                            oldValue.milestones.currentPoints == newValue.milestones.currentPoints ->
                        (endAnimationState(newValue) to null).just()
                    // Animate the points increasing
                    newValue.milestones.currentPoints > oldValue.milestones.currentPoints ->
                        ValuesOverTimePublisher(computeAnimationStates(oldValue, newValue))

                    // Go immediately to the correct state in other cases
                    else -> (endAnimationState(newValue) to defaultAnimation).just()
                }
            }
            .shared()

    companion object {
        // Length of the tween attached to every emitted step.
        private val DEFAULT_ANIMATION_DURATION = 350.toDuration(DurationUnit.MILLISECONDS)
        // Wait placed before each step except the first step and the one tier-change step that
        // waits 1000 ms.
        private val DEFAULT_ANIMATION_DELAY = 600.toDuration(DurationUnit.MILLISECONDS)

        // A single tween reused for every step, including the points-decrease branch.
        private val defaultAnimation = VMDAnimation.Tween<Float>(DEFAULT_ANIMATION_DURATION)
    }

    /**
     * Mirrors the new value exactly, with points shown and each milestone keeping its own
     * isReached from the data. It is both the instant target and the last step of the animated
     * path.
     */
    private fun endAnimationState(newValue: LoyaltyIdentityViewData.Value) = OffersHeaderProgressBarAnimationState(
        points = newValue.milestones.currentPoints,
        pointsLabel = newValue.milestones.currentPointsLabel,
        progress = newValue.milestones.milestoneProgress,
        isPointsValueHidden = false,
        milestones = newValue.milestones.milestones.map { OffersHeaderProgressBarMilestone(i18N, it) }
    )

    /**
     * Requires a non-empty old milestone list, because last() throws on an empty list. When the
     * tier check passes, the new list must also be non-empty, because first() is called on it.
     * Example: old 100, new 300, old milestones 200 and 500 gives the start step, three steps for
     * 200 and the final step, so five values in all.
     */
    private fun computeAnimationStates(
        oldValue: LoyaltyIdentityViewData.Value,
        newValue: LoyaltyIdentityViewData.Value
    ): List<ValuesOverTimePublisher.DelayedValue<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation>>> {
        val values = mutableListOf<ValuesOverTimePublisher.DelayedValue<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation>>>()

        // Zero delay, showing the old state with points hidden, so the bar starts from where it
        // last stood.
        values.add(
            ValuesOverTimePublisher.DelayedValue(
                Duration.ZERO,
                OffersHeaderProgressBarAnimationState(
                    points = oldValue.milestones.currentPoints,
                    pointsLabel = oldValue.milestones.currentPointsLabel,
                    progress = oldValue.milestones.milestoneProgress,
                    isPointsValueHidden = true,
                    milestones = oldValue.milestones.milestones.map { OffersHeaderProgressBarMilestone(i18N, it) }
                ) to defaultAnimation
            )
        )

        // Old-tier milestones crossed, in list order, each adding three steps.
        filterReachedMilestones(oldValue.milestones.milestones, oldValue, newValue).forEach {
            values += milestoneReachedAnimationStates(
                it,
                oldValue.milestones.milestones
            )
        }

        // Reaching exactly the old tier's last milestone points also counts as a tier change.
        // Example: old 100 with old milestones 200 and 500, new 600 with new milestones 600 and
        // 900 gives 1 + 3 + 3 + 3 tier steps + 2 fade-in + 3 for 600 + 1 final = 16 values.
        if (newValue.milestones.currentPoints >= oldValue.milestones.milestones.last().points) {
            values += milestoneTierChangeAnimationStates(oldValue.milestones.milestones, newValue.milestones.milestones)

            // Uses the new tier's list with the same points window. The new tier's first milestone
            // is flagged alreadyReached because the fade-in already left the bar at its points and
            // progress.
            filterReachedMilestones(newValue.milestones.milestones, oldValue, newValue).forEach {
                values += milestoneReachedAnimationStates(
                    it,
                    newValue.milestones.milestones,
                    alreadyReached = newValue.milestones.milestones.first().points == it.points
                )
            }
        }

        // The last step always lands on the same state as the non-animated path, with isPointsValueHidden
        // false.
        values.add(
            ValuesOverTimePublisher.DelayedValue(
                DEFAULT_ANIMATION_DELAY,
                endAnimationState(newValue) to defaultAnimation
            )
        )

        return values
    }

    /**
     * A milestone counts as crossed when the old points are strictly below it and the new points
     * are at or above it. A milestone equal to the old points is skipped. For old 100 and new 300,
     * milestone 200 is kept, while 100 and 500 are dropped.
     */
    private fun filterReachedMilestones(
        milestones: List<LoyaltyPointMilestonesViewData.Milestone>,
        oldValue: LoyaltyIdentityViewData.Value,
        newValue: LoyaltyIdentityViewData.Value
    ) = milestones.filter { oldValue.milestones.currentPoints < it.points && newValue.milestones.currentPoints >= it.points }

    /**
     * Produces three steps at the default delay, all positioned at the target's points, label and
     * progress. The points are hidden, then shown, then hidden again, so the next run starts from
     * a hidden-points state.
     */
    private fun milestoneReachedAnimationStates(
        targetMilestone: LoyaltyPointMilestonesViewData.Milestone,
        milestones: List<LoyaltyPointMilestonesViewData.Milestone>,
        alreadyReached: Boolean = false
    ): List<ValuesOverTimePublisher.DelayedValue<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation>>> = listOf(
        // Animate up to the target milestone, only the previous milestones being reached
        ValuesOverTimePublisher.DelayedValue(
            DEFAULT_ANIMATION_DELAY,
            OffersHeaderProgressBarAnimationState(
                points = targetMilestone.points,
                pointsLabel = targetMilestone.formattedPoints,
                progress = targetMilestone.progress,
                isPointsValueHidden = true,
                milestones = milestones.map {
                    // Milestones below the target show as reached. The target itself counts only
                    // when alreadyReached; otherwise it flips to reached in the next step.
                    OffersHeaderProgressBarMilestone(i18N, it.copy(isReached = it.points < targetMilestone.points || (it.points == targetMilestone.points && alreadyReached)))
                }
            ) to defaultAnimation
        ),
        // Mark the target milestone as reached
        ValuesOverTimePublisher.DelayedValue(
            DEFAULT_ANIMATION_DELAY,
            OffersHeaderProgressBarAnimationState(
                points = targetMilestone.points,
                pointsLabel = targetMilestone.formattedPoints,
                progress = targetMilestone.progress,
                isPointsValueHidden = false,
                milestones = milestones.map {
                    // The target is now reached too, using <= instead of the stricter check in the
                    // first step.
                    OffersHeaderProgressBarMilestone(i18N, it.copy(isReached = it.points <= targetMilestone.points))
                }
            ) to defaultAnimation
        ),
        ValuesOverTimePublisher.DelayedValue(
            DEFAULT_ANIMATION_DELAY,
            OffersHeaderProgressBarAnimationState(
                points = targetMilestone.points,
                pointsLabel = targetMilestone.formattedPoints,
                progress = targetMilestone.progress,
                isPointsValueHidden = true,
                milestones = milestones.map {
                    // Same milestones as the step before, with only the points visibility changed
                    // back to hidden.
                    OffersHeaderProgressBarMilestone(i18N, it.copy(isReached = it.points <= targetMilestone.points))
                }
            ) to defaultAnimation
        ),
    )

    /**
     * Fills the bar to the previous tier's last milestone with progress 1f and every milestone
     * reached. It repeats that state with isPlayingCelebration set, then waits 1000 ms before
     * hiding the progress bar and passing true as the milestones' third argument. The fade-in
     * steps for the next tier are appended after that.
     */
    private fun milestoneTierChangeAnimationStates(
        previousTierMilestones: List<LoyaltyPointMilestonesViewData.Milestone>,
        nextTierMilestones: List<LoyaltyPointMilestonesViewData.Milestone>
    ): List<ValuesOverTimePublisher.DelayedValue<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation>>> {
        val animations = mutableListOf<ValuesOverTimePublisher.DelayedValue<Pair<OffersHeaderProgressBarAnimationState, VMDAnimation>>>()

        // Animate up to the end of the current tier
        animations.add(
            ValuesOverTimePublisher.DelayedValue(
                DEFAULT_ANIMATION_DELAY,
                OffersHeaderProgressBarAnimationState(
                    points = previousTierMilestones.last().points,
                    pointsLabel = previousTierMilestones.last().formattedPoints,
                    progress = 1f,
                    isPointsValueHidden = true,
                    milestones = previousTierMilestones.map { OffersHeaderProgressBarMilestone(i18N, it.copy(isReached = true)) }
                ) to defaultAnimation
            )
        )
        // Flag the current tier as just reached
        animations.add(
            ValuesOverTimePublisher.DelayedValue(
                DEFAULT_ANIMATION_DELAY,
                OffersHeaderProgressBarAnimationState(
                    points = previousTierMilestones.last().points,
                    pointsLabel = previousTierMilestones.last().formattedPoints,
                    progress = 1f,
                    isPointsValueHidden = true,
                    isPlayingCelebration = true,
                    milestones = previousTierMilestones.map { OffersHeaderProgressBarMilestone(i18N, it.copy(isReached = true)) }
                ) to defaultAnimation
            )
        )
        // Start transitioning the milestones to the next tier
        animations.add(
            ValuesOverTimePublisher.DelayedValue(
                1000.toDuration(DurationUnit.MILLISECONDS),
                OffersHeaderProgressBarAnimationState(
                    points = previousTierMilestones.last().points,
                    pointsLabel = previousTierMilestones.last().formattedPoints,
                    progress = 1f,
                    isPointsValueHidden = true,
                    isProgressBarHidden = true,
                    milestones = previousTierMilestones.map { OffersHeaderProgressBarMilestone(i18N, it.copy(isReached = true), true) }
                ) to defaultAnimation
            )
        )

        // Fade in the milestones of the next tier
        animations += milestoneFadeInAnimationStates(nextTierMilestones)

        return animations
    }

    /**
     * Gives one step per milestone, in list order, with the bar held at the first milestone's
     * points and progress and kept hidden. Example with milestones 600 and 900: the first step
     * passes true only for 900, and the second step passes true for none.
     */
    private fun milestoneFadeInAnimationStates(milestones: List<LoyaltyPointMilestonesViewData.Milestone>) =
        milestones.map { targetMilestone ->
            ValuesOverTimePublisher.DelayedValue(
                DEFAULT_ANIMATION_DELAY,
                OffersHeaderProgressBarAnimationState(
                    points = milestones.first().points,
                    pointsLabel = milestones.first().formattedPoints,
                    progress = milestones.first().progress,
                    isPointsValueHidden = true,
                    // Fade-in the milestones one by one, those after the target milestone staying flagged
                    milestones = milestones.map {
                        // isReached is forced to false here, so the new tier starts with nothing
                        // reached. The third argument is true only for milestones past the current
                        // target.
                        OffersHeaderProgressBarMilestone(i18N, it.copy(isReached = false), it.points > targetMilestone.points)
                    },
                    isProgressBarHidden = true
                ) to defaultAnimation
            )
        }
}
