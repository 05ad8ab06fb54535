/*
 * Gives a fixed 30 percent fractional threshold for any pair of anchors.
 */
package com.pelranex.shoppinglist

import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

object DismissThreshold : (Int, Int) -> ThresholdConfig {
    override fun invoke(from: Int, to: Int): ThresholdConfig = FractionalThreshold(0.3f)
}
