/*
 * Returns the same 0.3 fractional threshold for every pair of from and to values.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

object ItemSpanThreshold : (Int, Int) -> ThresholdConfig {
    override fun invoke(from: Int, to: Int) = FractionalThreshold(0.3f)
}
