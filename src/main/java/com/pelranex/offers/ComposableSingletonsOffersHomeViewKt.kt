/*
 * Holds shared composable lambdas: an empty AnimatedVisibilityScope block, an OffersHomeView
 * rendering, and two OffersNewErrorSnackbar renderings that differ only in retryButtonEnabled;
 * each of the last three takes a ViewModelFactoryPreview.
 */
package com.pelranex.offers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.pelranex.common.preview.ViewModelFactoryPreview

@Suppress("UnusedReceiverParameter")
object `ComposableSingletons$OffersHomeViewKt` {
    @JvmField
    var `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    }

    /**
     * Both click callbacks are no-ops, so buttons in this rendering do nothing.
     */
    @JvmField
    var `lambda-2`: @Composable (ViewModelFactoryPreview) -> Unit = { vmf ->
        OffersHomeView(vmf = vmf, onSeeOfferButtonClicked = {}, onCouponClicked = {})
    }

    @JvmField
    var `lambda-3`: @Composable (ViewModelFactoryPreview) -> Unit = { vmf ->
        OffersNewErrorSnackbar(vmf = vmf, retryButtonEnabled = false)
    }

    @JvmField
    var `lambda-4`: @Composable (ViewModelFactoryPreview) -> Unit = { vmf ->
        OffersNewErrorSnackbar(vmf = vmf, retryButtonEnabled = true)
    }
}
