/*
 * Holds five fixed composable lambdas, each taking a ViewModelFactoryPreview and drawing
 * OfferContentView with a sample offer from PreviewOffers. The first two pin the width to 200dp,
 * and the last three fill the available width. Each lambda is a stored value, so every caller
 * shares the same instance.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelranex.common.offers.viewmodel.cells.OfferContentType
import com.pelranex.common.offers.viewmodel.cells.PreviewOffers
import com.pelranex.common.preview.ViewModelFactoryPreview

/* ktlint-disable */
internal object ComposableSingletonsOfferContentViewKt {
    /**
     * Draws a points offer at a fixed 200dp width.
     */
    internal val lambda1: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        OfferContentView(
            modifier = Modifier.width(200.dp),
            PreviewOffers.previewOfferPoints()
        )
    }

    /**
     * Draws a multi-use points offer at 200dp width, built with the VERTICAL content type.
     */
    internal val lambda2: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        OfferContentView(
            modifier = Modifier.width(200.dp),
            PreviewOffers.previewOfferMultiUsePoints(OfferContentType.VERTICAL)
        )
    }

    /**
     * Draws an offer with both points and discount across the full available width.
     */
    internal val lambda3: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        OfferContentView(
            modifier = Modifier.fillMaxWidth(),
            PreviewOffers.previewOfferFullWidthPtsAndDiscount()
        )
    }

    /**
     * Draws a banner promotion across the full width.
     */
    internal val lambda4: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        OfferContentView(
            modifier = Modifier.fillMaxWidth(),
            PreviewOffers.previewOfferBannerPromotion()
        )
    }

    /**
     * Draws an upcoming banner promotion across the full width, the same layout as lambda4.
     */
    internal val lambda5: @Composable (ViewModelFactoryPreview) -> Unit = { viewModelFactory ->
        OfferContentView(
            modifier = Modifier.fillMaxWidth(),
            PreviewOffers.previewOfferUpcomingBannerPromotion()
        )
    }

}
/* ktlint-enable */
