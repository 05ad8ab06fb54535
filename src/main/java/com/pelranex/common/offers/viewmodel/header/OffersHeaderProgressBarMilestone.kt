/*
 * Adapts one loyalty milestone for the header progress bar. It copies the milestone's points,
 * reached flag, progress and formatted points, and builds a currency label from its formatted
 * dollars through the I18N helper. Equality and hashing are written by hand over the same six
 * values that toString prints, so two instances built from equal milestones and the same hidden
 * flag compare equal.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.helper.LoyaltyCurrencyHelper
import com.pelranex.common.loyalty.model.LoyaltyPointMilestonesViewData

class OffersHeaderProgressBarMilestone(
    i18N: I18N,
    milestone: LoyaltyPointMilestonesViewData.Milestone,
    val isHidden: Boolean = false
) {
    val points = milestone.points
    val isReached = milestone.isReached
    val progress = milestone.progress
    /**
     * Computed once, when the object is constructed, from the milestone's formatted dollar text.
     */
    val label = LoyaltyCurrencyHelper.buildCurrencyAttributedContent(milestone.formattedDollars, i18N)
    val pointsLabel = milestone.formattedPoints

    override fun toString(): String {
        return "OffersHeaderProgressBarMilestone(isHidden=$isHidden, points=$points, isReached=$isReached, progress=$progress, label=$label, pointsLabel='$pointsLabel')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OffersHeaderProgressBarMilestone

        if (isHidden != other.isHidden) return false
        if (points != other.points) return false
        if (isReached != other.isReached) return false
        if (progress != other.progress) return false
        if (label != other.label) return false
        if (pointsLabel != other.pointsLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isHidden.hashCode()
        // points is added directly rather than through hashCode; the factor of 31 makes the result
        // depend on the order in which the fields are mixed in.
        result = 31 * result + points
        result = 31 * result + isReached.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + pointsLabel.hashCode()
        return result
    }
}
