/*
 * Describes how a published change should be animated, for now only as a tween of a duration and
 * an easing. Callers build tweens through the Tween object, whose defaults are 300 milliseconds
 * and ease-in-ease-out. TweenAnimation compares by value, so two tweens built separately with the
 * same settings are equal.
 */
package com.dralanor.trikot.viewmodels.declarative.animation

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * How a property change should be shown: a view that observes the property animates from the old
 * value to the new one over [duration] with [easing]. A change without animation is applied at once.
 */
sealed class VMDAnimation {
    abstract val duration: Duration
    abstract val easing: VMDAnimationEasing

    class TweenAnimation internal constructor(
        override val duration: Duration,
        override val easing: VMDAnimationEasing
    ) : VMDAnimation() {
        override fun equals(other: Any?) =
            other is TweenAnimation && other.duration == duration && other.easing == easing

        /**
         * Matches equals: an equal duration and easing give an equal hash.
         */
        override fun hashCode() = duration.hashCode() * 31 + easing.hashCode()
    }

    /**
     * Builds a tween: `VMDAnimation.Tween()`, `VMDAnimation.Tween(duration, easing)`, or with the
     * animated value's type named, `VMDAnimation.Tween<Float>(duration)`.
     */
    object Tween {
        operator fun invoke(
            duration: Duration = DEFAULT_DURATION,
            easing: VMDAnimationEasing = VMDAnimationEasing.Standard.EaseInEaseOut
        ): VMDAnimation = TweenAnimation(duration, easing)

        /**
         * Duration has no default here, so a call with no arguments resolves to the untyped
         * overload. valueType is never read and only lets the caller name T.
         */
        @JvmName("typed")
        operator fun <T> invoke(
            duration: Duration,
            easing: VMDAnimationEasing = VMDAnimationEasing.Standard.EaseInEaseOut,
            @Suppress("UNUSED_PARAMETER") vararg valueType: T
        ): VMDAnimation = TweenAnimation(duration, easing)
    }

    companion object {
        val DEFAULT_DURATION: Duration = 300.toDuration(DurationUnit.MILLISECONDS)
    }
}

sealed class VMDAnimationEasing {
    sealed class Standard : VMDAnimationEasing() {
        data object EaseInEaseOut : Standard()
    }
}
