/*
 * Keeps one composable lambda in a singleton object, so every read returns the same instance; it
 * draws a VMDTextContent's text as a white caption centered in its Box.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsLoyaltyPartnerProgramDetailsView {
    /**
     * Measured to its content width and then centered, with 40 dp horizontal and 15 dp vertical
     * padding; it matches lambda_4 of the banners singleton.
     */
    internal var lambda_1: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier =
                Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 40.dp, vertical = 15.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = getLoyaltyPartnerButtonTextStyle(),
        )
    }
}
