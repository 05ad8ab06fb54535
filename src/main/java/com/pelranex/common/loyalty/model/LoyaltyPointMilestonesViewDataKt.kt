@file:JvmName("LoyaltyPointMilestonesViewDataKt")

package com.pelranex.common.loyalty.model

/**
 * Milestone markers sit between these two fractions of the bar, leaving room at each end.
 */
const val firstMilestonePosition: Float = 0.1f

const val lastMilestonePosition: Float = 0.9f

/**
 * The points needed to reach the first marker at 0.1.
 */
const val relativeFirstMilestonePoints: Float = 1_000f

const val relativeLastMilestonePoints: Float = 3_000f

// Distance between the first (0.1) and the last (0.9) milestone positions
const val distanceBetweenFirstAndLastMilestonePositions: Float =
    lastMilestonePosition - firstMilestonePosition

// Amount of points from relativeFirstMilestonePoints to the first displayed milestone in the next cycle (3000)
const val lastMilestonePointsFromFirstCycle: Float = 3_000f

// Following the first cycle, milestone points progress in intervals of 2000
const val numberOfPointsPerMilestoneCyclePastTheFirstOne: Float = 2_000f
