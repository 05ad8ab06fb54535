/*
 * Immutable snapshot of the header progress bar; as a data class it compares by value, and copy
 * can change single fields such as the celebration flag.
 */
package com.pelranex.common.offers.viewmodel.header

data class OffersHeaderProgressBarAnimationState(
    val points: Int,
    val pointsLabel: String,
    val progress: Float,
    val isPointsValueHidden: Boolean,
    val isProgressBarHidden: Boolean = false,
    val milestones: List<OffersHeaderProgressBarMilestone>,
    val isPlayingCelebration: Boolean = false
)
