/*
 * Supplies the animation spec for a Boolean transition's Float values: a 300 millisecond tween,
 * whatever segment is passed.
 */
package com.pelranex.voila

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object ArrowRotationSpec {
    @Composable
    operator fun invoke(
        segment: Transition.Segment<Boolean>,
    ): FiniteAnimationSpec<Float> = tween(300)
}
