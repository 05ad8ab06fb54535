/*
 * Builds display data for a loyalty points progress bar from an identity's dollarValue,
 * nextThreshold and pointsBalance. Every value is computed once, at construction. The result is a
 * formatted points label, three dollar milestones and the current bar position. Positions stay
 * between 0.1 and 0.9, and the current position repeats every 2000 points from 3000 on.
 */
package com.pelranex.common.loyalty.model

import com.pelranex.common.formatter.NumberFormatter
import com.pelranex.common.formatter.NumberFormatterFactory
import kotlin.math.pow
import kotlin.math.round

class LoyaltyPointMilestonesViewData(
    loyaltyIdentity: LoyaltyIdentity.Value,
    numberFormatterFactory: NumberFormatterFactory
) {
    /**
     * One marker on the bar, where points is the dollar value times 100 and progress is its 0.1 to
     * 0.9 position.
     */
    data class Milestone(
        val points: Int,
        val isReached: Boolean,
        val progress: Float,
        val formattedPoints: String,
        val formattedDollars: String
    )

    private val dollarNumberFormatter: NumberFormatter = numberFormatterFactory.create(minFractionDigits = 0, maxFractionDigits = 0)

    private val pointsNumberFormatter: NumberFormatter = numberFormatterFactory.create(minFractionDigits = 0, maxFractionDigits = 2)

    val currentPoints: Int = loyaltyIdentity.pointsBalance

    val currentPointsLabel: String = pointsNumberFormatter.formatNumberDecimal(
        number = currentPoints
    )

    val nextMilestoneDollars: Int = loyaltyIdentity.nextThreshold

    /**
     * Property initialisers run top to bottom, so both formatters must be declared above this
     * line.
     */
    val milestones: List<Milestone> = buildMilestoneList(
        dollarValue = loyaltyIdentity.dollarValue,
        nextThreshold = loyaltyIdentity.nextThreshold,
        pointsBalance = loyaltyIdentity.pointsBalance
    )

    val milestoneProgress: Float = convertPointsToProgress(points = currentPoints)

    /**
     * Turns a points total into a bar position. For example, 500 gives 0.05 and 2000 gives 0.5.
     * From 3000 on the value wraps, so 3000 gives 0.1 and 4000 gives 0.5 again.
     */
    private fun convertPointsToProgress(points: Int): Float {
        val pointsFloat = points.toFloat()
        return if (pointsFloat <= relativeFirstMilestonePoints) {
            roundDecimals(
                number = (pointsFloat / relativeFirstMilestonePoints) * firstMilestonePosition,
                decimals = 2
            )
        } else if (pointsFloat < lastMilestonePointsFromFirstCycle) {
            roundDecimals(
                number = firstMilestonePosition +
                        ((pointsFloat - relativeFirstMilestonePoints) * distanceBetweenFirstAndLastMilestonePositions) / numberOfPointsPerMilestoneCyclePastTheFirstOne,
                decimals = 2
            )
        } else {
            // Simple implementation assuming inputs are only positive
            val relativeLastMilestonePositionPoints =
                ((pointsFloat - lastMilestonePointsFromFirstCycle) % numberOfPointsPerMilestoneCyclePastTheFirstOne) +
                        relativeFirstMilestonePoints
            // The modulo folds any total of 3000 or more back into 1000 to 2999. For example, 5500
            // becomes 1500 relative points, which gives 0.3.
            roundDecimals(
                number = firstMilestonePosition +
                        ((relativeLastMilestonePositionPoints - relativeFirstMilestonePoints) * distanceBetweenFirstAndLastMilestonePositions) / numberOfPointsPerMilestoneCyclePastTheFirstOne,
                decimals = 2
            )
        }
    }

    /**
     * With 2 decimals the multiplier is 100, so 0.456 becomes 0.46, though float error can remain.
     */
    private fun roundDecimals(number: Float, decimals: Int): Float {
        val multiplier: Float = 10.0.pow(n = decimals).toFloat()
        return round(x = number * multiplier) / multiplier
    }

    private fun buildMilestoneList(
        dollarValue: Int,
        nextThreshold: Int,
        pointsBalance: Int
    ): List<Milestone> {
        // Integer division floors a non-negative dollarValue to a multiple of 10, so 37 becomes
        // 30.
        val bottomBoundary: Int = dollarValue / 10 * 10
        // True for multiples of 20. Zero also matches, but the when checks zero first.
        val isActiveAtBottomBoundary = bottomBoundary % 20 == 0
        // For example, 45 dollars gives 30, 40 and nextThreshold, while 37 gives 30, nextThreshold
        // and nextThreshold plus 10.
        val milestoneList: List<Int> = when {
            // If we have <10$ under the first active milestone
            bottomBoundary == 0 -> listOf(
                nextThreshold,
                nextThreshold + 10,
                nextThreshold + 20
            )

            // If a milestone on the bottom boundary is also on an active milestone
            isActiveAtBottomBoundary -> listOf(
                bottomBoundary - 10,
                bottomBoundary,
                nextThreshold
            )

            // In every other situation
            else -> listOf(
                bottomBoundary,
                nextThreshold,
                nextThreshold + 10
            )
        }
        // The list always has three entries, so index/(size-1) yields 0, 0.5 and 1, which are
        // clamped to 0.1, 0.5 and 0.9.
        return milestoneList.mapIndexed { index, value ->
            Milestone(
                points = value * 100,
                isReached = pointsBalance >= value * 100,
                progress = getVisualMilestonePositionFromAbsoluteMilestonePosition(
                    absoluteMilestonePosition = index.toFloat() / (milestoneList.size - 1)
                ),
                formattedPoints = pointsNumberFormatter.formatNumberDecimal(
                    number = 100 * value.toDouble()
                ),
                formattedDollars = dollarNumberFormatter.formatNumberDecimal(
                    number = value.toDouble()
                )
            )
        }
    }

    /**
     * Clamps a 0 to 1 position into 0.1 to 0.9, and a middle value like 0.5 passes unchanged.
     */
    private fun getVisualMilestonePositionFromAbsoluteMilestonePosition(
        absoluteMilestonePosition: Float
    ): Float = absoluteMilestonePosition.coerceIn(firstMilestonePosition, lastMilestonePosition)
}
