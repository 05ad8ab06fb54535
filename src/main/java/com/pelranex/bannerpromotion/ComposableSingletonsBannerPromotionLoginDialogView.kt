/*
 * Holds reusable composable lambdas for the login promotion dialog. Two of them are BoxScope slot
 * renderers that draw an image or a text from view model content. The other three render
 * BannerPromotionLoginDialogView from a dialog view model that a ViewModelFactoryPreview builds.
 * The slot lambdas read BannerTheme colors and typography while composing, so they follow
 * whichever theme surrounds the place that invokes them. Each lambda is stored in a val on an
 * object, so every use shares one instance.
 */
package com.pelranex.bannerpromotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.ui.theme.BannerTheme

object `ComposableSingletons$BannerPromotionLoginDialogViewKt` {
    /**
     * The tint replaces the image's own colors with the theme's onPrimary color. The empty
     * contentDescription gives the image no spoken label.
     */
    internal val lambda_1: @Composable (BoxScope.(VMDImageContent) -> Unit) = { content -> Image(painter = painterResource(content.image), contentDescription = "", colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary)) }
    /**
     * wrapContentWidth lets the text keep its measured width, and align then centers it in the
     * box. The color is fixed to black rather than taken from the theme.
     */
    internal val lambda_2: @Composable (BoxScope.(VMDTextContent) -> Unit) = { content -> Text(text = content.text, modifier = Modifier.wrapContentWidth().align(Alignment.Center), textAlign = TextAlign.Center, color = Color.Black, style = BannerTheme.typography.loyaltyLabelSmall) }
    /**
     * Builds the dialog with the factory's default type. The next two lambdas pass CARD_LINKING
     * and OFFERS with the same two flags.
     */
    internal val lambda_3: @Composable ((ViewModelFactoryPreview) -> Unit) = { BannerPromotionLoginDialogView(it.bannerPromotionLoginDialogView(), true, false) }
    internal val lambda_4: @Composable ((ViewModelFactoryPreview) -> Unit) = { BannerPromotionLoginDialogView(it.bannerPromotionLoginDialogView(BannerPromotionDialogType.CARD_LINKING), true, false) }
    internal val lambda_5: @Composable ((ViewModelFactoryPreview) -> Unit) = { BannerPromotionLoginDialogView(it.bannerPromotionLoginDialogView(BannerPromotionDialogType.OFFERS), true, false) }
}
