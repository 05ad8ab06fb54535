/*
 * Holds composable lambdas for the main promotion dialog. The icon slot paints a filled circle in
 * the primary color and then draws the tinted image on top of it. The text slot centers a white
 * small title in its box. A third lambda renders BannerPromotionMainDialogView from a view model
 * that a ViewModelFactoryPreview builds. The slot lambdas take a BoxScope receiver, so they can
 * align themselves inside the box the dialog provides.
 */
package com.pelranex.bannerpromotion

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.ui.theme.BannerTheme

object `ComposableSingletons$BannerPromotionMainDialogViewKt` {
    internal val lambda_1: @Composable (BoxScope.(VMDImageContent) -> Unit) = { content ->
        val circleColor = BannerTheme.colors.primary
        // Filled circle drawn behind the icon
        Box {
            // drawCircle with no radius or center uses half the canvas's smaller side, centered. A
            // 40 by 32 slot gives a circle of radius 16. The Box is emitted before the Image, so
            // the circle stays underneath it.
            Canvas(modifier = Modifier.fillMaxSize()) { drawCircle(circleColor) }
        }
        Image(painter = painterResource(content.image), contentDescription = "", colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary))
    }
    /**
     * The 11dp horizontal padding keeps the centered text off the box's left and right edges.
     */
    internal val lambda_2: @Composable (BoxScope.(VMDTextContent) -> Unit) = { vm -> Text(text = vm.text, modifier = Modifier.align(Alignment.Center).padding(horizontal = 11.dp), textAlign = TextAlign.Center, color = Color.White, style = BannerTheme.typography.titleSmall) }
    /**
     * Builds the main dialog with the factory's default view model and false as the second
     * argument.
     */
    internal val lambda_3: @Composable ((ViewModelFactoryPreview) -> Unit) = { BannerPromotionMainDialogView(it.bannerPromotionMainDialogView(), false) }
}
