/*
 * Read-only contract for the header progress bar, with fields mirroring
 * OffersHeaderProgressBarAnimationState except that the points label is a text view model.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface OffersHeaderProgressBarViewModel : VMDViewModel {
    val points: Int
    val pointsLabel: VMDTextViewModel
    val progress: Float
    val milestones: List<OffersHeaderProgressBarMilestone>
    val isPointsValueHidden: Boolean
    val isProgressBarHidden: Boolean
    val isPlayingCelebration: Boolean
}
