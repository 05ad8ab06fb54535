/*
 * Preview content renders OffersHomeView with a preview view model set to not loading and no
 * errors. The ViewModelFactoryPreview receiver is available but not used.
 */
package com.pelranex.offers

import androidx.compose.runtime.Composable
import com.pelranex.common.offers.viewmodel.PreviewOffersHomeViewModel
import com.pelranex.common.preview.ViewModelFactoryPreview

internal val OffersHomeViewTFPreviewContent: @Composable ViewModelFactoryPreview.() -> Unit = {
    OffersHomeView(
        offersHomeViewModel = PreviewOffersHomeViewModel(
            isLoading = false,
            hasErrors = false
        )
    )
}
