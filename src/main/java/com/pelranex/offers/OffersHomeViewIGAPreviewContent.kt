/*
 * Preview content renders OffersHomeView with a preview view model that is neither loading nor in
 * error. The ViewModelFactoryPreview receiver goes unused in the body.
 */
package com.pelranex.offers

import androidx.compose.runtime.Composable
import com.pelranex.common.offers.viewmodel.PreviewOffersHomeViewModel
import com.pelranex.common.preview.ViewModelFactoryPreview

internal val OffersHomeViewIGAPreviewContent: @Composable ViewModelFactoryPreview.() -> Unit = {
    OffersHomeView(
        offersHomeViewModel = PreviewOffersHomeViewModel(
            isLoading = false,
            hasErrors = false
        )
    )
}
