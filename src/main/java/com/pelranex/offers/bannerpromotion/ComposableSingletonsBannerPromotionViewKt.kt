/*
 * Holds three ready-made composable lambdas, each drawing BannerPromotionView with one of the
 * upcoming, lost and victory preview contents, so each banner state can be rendered on its own.
 */
package com.pelranex.offers.bannerpromotion

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.pelranex.common.offers.viewmodel.PreviewBannerPromotionContent
import com.pelranex.common.preview.ViewModelFactoryPreview

@Suppress("TestFunctionName")
internal object ComposableSingletonsBannerPromotionViewKt {
    /**
     * Upcoming state; the second argument, 0.dp, is passed the same way in all three lambdas.
     */
    val `lambda-1`: @Composable (ViewModelFactoryPreview) -> Unit =
        {
            BannerPromotionView(
                PreviewBannerPromotionContent.upcoming,
                0.dp,
            )
        }

    /**
     * Lost state.
     */
    val `lambda-2`: @Composable (ViewModelFactoryPreview) -> Unit =
        {
            BannerPromotionView(
                PreviewBannerPromotionContent.lost,
                0.dp,
            )
        }

    /**
     * Victory state.
     */
    val `lambda-3`: @Composable (ViewModelFactoryPreview) -> Unit =
        {
            BannerPromotionView(
                PreviewBannerPromotionContent.victory,
                0.dp,
            )
        }
}
