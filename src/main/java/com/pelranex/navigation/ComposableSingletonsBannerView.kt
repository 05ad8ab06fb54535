/*
 * Stores one composable lambda as a reusable value. Inside a Box content slot, it renders an
 * AttributedTextContent as white, start-aligned text in the banner theme's extra-small regular
 * label style.
 */
package com.pelranex.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.util.annotatedString

@Suppress(
    "FunctionNaming",
    "LongParameterList",
    "LongMethod",
    "MaxLineLength",
    "ktlint:standard:indent",
    "ktlint:standard:max-line-length",
    "ktlint:standard:parameter-wrapping",
)
object ComposableSingletonsBannerView {
  /**
   * The BoxScope receiver is not read in the body. It only lets this lambda be passed wherever a
   * Box content slot taking an AttributedTextContent is expected.
   */
  internal val lambda1: @Composable BoxScope.(AttributedTextContent) -> Unit =
    { content: AttributedTextContent ->
      Text(
          text = content.annotatedString(),
          color = Color.White,
          textAlign = TextAlign.Start,
          style = BannerTheme.typography.labelXSmallRegular
      )
    }
}
