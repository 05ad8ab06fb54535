/*
 * Preview content renders OffersHomeView in its loaded, error-free state. The body matches the
 * other preview lambdas, so any difference comes from where it is hosted.
 */
package com.pelranex.offers

import androidx.compose.runtime.Composable
import com.pelranex.common.offers.viewmodel.PreviewOffersHomeViewModel
import com.pelranex.common.preview.ViewModelFactoryPreview

internal val OffersHomeViewIGAWidePreviewContent: @Composable ViewModelFactoryPreview.() -> Unit = {
    OffersHomeView(
        offersHomeViewModel = PreviewOffersHomeViewModel(
            isLoading = false,
            hasErrors = false
        )
    )
}
