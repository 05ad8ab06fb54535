/*
 * Two preview composables show the header progress bar at full width with fixed preview view
 * models, one at 75% and one at 25% progress. The label strings are passed separately from the
 * point counts and are not derived from them.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelranex.common.offers.viewmodel.header.PreviewOffersHeaderProgressBarViewModel

internal object OffersHeaderProgressBarViewSingletons {
    /**
     * 2200 points shown as "2,200", with the bar three-quarters filled.
     */
    @JvmField
    val highProgressPreview: @Composable () -> Unit = {
        OffersHeaderProgressBarView(
            modifier = Modifier.fillMaxWidth(),
            progressBarViewModel = PreviewOffersHeaderProgressBarViewModel(pointsValue = 2200, pointsLabelValue = "2,200", progressValue = 0.75f)
        )
    }

    /**
     * 1400 points shown as "1,400", with the bar one-quarter filled.
     */
    @JvmField
    val lowProgressPreview: @Composable () -> Unit = {
        OffersHeaderProgressBarView(
            modifier = Modifier.fillMaxWidth(),
            progressBarViewModel = PreviewOffersHeaderProgressBarViewModel(pointsValue = 1400, pointsLabelValue = "1,400", progressValue = 0.25f)
        )
    }
}
