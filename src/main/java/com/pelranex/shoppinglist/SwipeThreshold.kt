/*
 * Supplies a 30 percent fractional threshold for every anchor pair, ignoring both anchor states.
 */
package com.pelranex.shoppinglist

import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

object SwipeThreshold : (Int, Int) -> ThresholdConfig {
    override fun invoke(from: Int, to: Int): ThresholdConfig = FractionalThreshold(0.3f)
}
