/*
 * Provides a progress-bar view model built from constant sample values. The constructor arguments
 * set the point total, its display label and the bar's fill fraction. The three milestones, at
 * 1000, 2000 and 3000 points, decide whether they are reached from the same point total. The
 * hidden and celebration flags start false, and only this class can change them.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.loyalty.model.LoyaltyPointMilestonesViewData

/**
 * pointsLabelValue is shown exactly as given and is never derived from pointsValue, so the caller
 * must keep the two consistent.
 */
class PreviewOffersHeaderProgressBarViewModel(
    pointsValue: Int = 2880,
    pointsLabelValue: String = "2,880",
    progressValue: Float = 0.75f,
) : VMDViewModelImpl(CancellableManager()), OffersHeaderProgressBarViewModel {
    override var isProgressBarHidden: Boolean = false
        private set

    override var isPlayingCelebration: Boolean = false
        private set
    override var isPointsValueHidden: Boolean = false
        private set
    /**
     * The raw point total drives each milestone's isReached flag; for example, passing 1500 marks
     * only the 1000-point milestone as reached.
     */
    override val points = pointsValue
    override val pointsLabel =
        VMDComponents.Text.withContent(pointsLabelValue, cancellableManager)
    /**
     * The fill fraction is independent of the points; the default 0.75 falls between the 2000
     * milestone at 0.5 and the 3000 milestone at 0.9.
     */
    override val progress: Float = progressValue

    /**
     * Positions are fractions of the bar width and increase with points. With the defaults,
     * 2880 reaches the 1000 and 2000 milestones but not 3000.
     */
    override val milestones = listOf(
        OffersHeaderProgressBarMilestone(
            KWord as I18N,
            LoyaltyPointMilestonesViewData.Milestone(
                points = 1000,
                isReached = pointsValue >= 1000,
                progress = 0.1f,
                formattedPoints = "1,000",
                formattedDollars = "10"
            )
        ),
        OffersHeaderProgressBarMilestone(
            KWord as I18N,
            LoyaltyPointMilestonesViewData.Milestone(
                points = 2000,
                isReached = pointsValue >= 2000,
                progress = 0.5f,
                formattedPoints = "2,000",
                formattedDollars = "20"
            )
        ),
        OffersHeaderProgressBarMilestone(
            KWord as I18N,
            LoyaltyPointMilestonesViewData.Milestone(
                points = 3000,
                isReached = pointsValue >= 3000,
                progress = 0.9f,
                formattedPoints = "3,000",
                formattedDollars = "30"
            )
        ),
    )
}
