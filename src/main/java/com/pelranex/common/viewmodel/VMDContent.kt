/*
 * Composables that draw view-model content such as text, icons and loading spinners, mostly inside
 * buttons. Most take a PelranexButtonStyle and colour every piece from its textColor(), so text,
 * icon tint and spinner always match. Where the content holds either an image/text state or a
 * loading state, a when on its type picks which one to draw. Only the two text/image pair
 * functions lay their children out in a Row. The others emit one or more siblings straight into
 * the caller's layout scope.
 */
package com.pelranex.common.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.ui.textColor
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.common.content.TextLoadingContent

@Composable
fun VMTextImageLoadingContentWithPlatformStyle(
    content: ImageTextLoadingContent,
    buttonStyle: PelranexButtonStyle,
    style: TextStyle
) {
    // The ImageText branch can emit up to two siblings. The Loading branch shows only a spinner.
    when (content) {
        is ImageTextLoadingContent.ImageText -> {
            // Text and image are each optional. A null text skips the Text call, and when both are
            // present the caller's Row, Column or Box decides how they sit.
            content.text?.let {
                Text(
                    text = it,
                    color = buttonStyle.textColor(),
                    style = style
                )
            }

            // The tint uses the same colour as the text, so an icon takes on the button's colour
            // in every style.
            content.image?.let { image ->
                Image(
                    painter = image.painterResource(),
                    alignment = Alignment.Center,
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(buttonStyle.textColor())
                )
            }
        }
        is ImageTextLoadingContent.Loading -> {
            // Modifier.scale only changes drawing, so the spinner still takes its full measured
            // size but is drawn at 60 percent.
            CircularProgressIndicator(
                modifier = Modifier.scale(0.6f), color = buttonStyle.textColor()
            )
        }
    }
}

@Composable
fun VMTextLoadingContentWithPlatformStyle(
    content: TextLoadingContent,
    buttonStyle: PelranexButtonStyle,
    style: TextStyle
) {
    // The text and the loading flag are independent here. With isLoading true and text present,
    // both appear side by side as siblings. With a null text, only the spinner shows.
    content.text?.let {
        Text(
            text = it,
            color = buttonStyle.textColor(),
            style = style
        )
    }

    if (content.isLoading) {
        CircularProgressIndicator(modifier = Modifier.scale(0.6f), color = buttonStyle.textColor())
    }
}

@Composable
fun VMDTextButtonStyleContent(
    content: TextButtonStyleContent,
    textAlign: TextAlign = TextAlign.Center
) {

    // The colour comes from the style stored in the content itself rather than from a parameter,
    // so the content decides how it looks.
    Text(
        text = content.text,
        color = content.buttonStyle.textColor(),
        textAlign = textAlign,
        style = BannerTheme.typography.button
    )
}

@Composable
fun VMDImageTextLoadingContent(
    imageTextLoadingContent: ImageTextLoadingContent,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    loadingColor: Color = Color.Unspecified
) {
    // This variant ignores any text in ImageText and draws only the image. Its tint and spinner
    // colour come from the caller instead of a button style.
    when (imageTextLoadingContent) {
        is ImageTextLoadingContent.ImageText -> {
            Image(
                painter = imageTextLoadingContent.image.painterResource(),
                alignment = alignment,
                contentDescription = "",
                contentScale = contentScale,
                colorFilter = colorFilter
            )
        }
        is ImageTextLoadingContent.Loading -> {
            CircularProgressIndicator(
                modifier = Modifier.scale(0.6f), color = loadingColor
            )
        }
    }
}

@Composable
fun VMDTextContentWithStyle(
    textContent: VMDTextContent,
    buttonStyle: PelranexButtonStyle,
    textStyle: TextStyle = BannerTheme.typography.button
) {
    // Text is always centred. The textStyle default reads the theme's button typography at each
    // call.
    Text(
        text = textContent.text,
        color = buttonStyle.textColor(),
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

@Composable
fun VMDTextImagePairContentWithStyle(
    textContent: VMDTextImagePairContent,
    buttonStyle: PelranexButtonStyle,
    spacing: Dp = 0.dp
) {
    // Text comes first, then the spacer, then the tinted icon, all vertically centred. With the
    // default spacing of 0.dp, the two sit flush.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = textContent.text,
            color = buttonStyle.textColor(),
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.button
        )
        SpacerHorizontal(spacing)
        // The icon uses the text colour as its tint, so it matches the label in every button
        // style.
        Image(
            painter = textContent.image.painterResource(),
            colorFilter = ColorFilter.tint(buttonStyle.textColor()),
            contentDescription = ""
        )
    }
}

@Composable
fun VMDImageTextContentWithStyle(
    textContent: VMDTextImagePairContent,
    buttonStyle: PelranexButtonStyle,
    spacing: Dp = 0.dp
) {
    // This mirrors the previous function with the icon placed before the text. Styling, spacing
    // and alignment are the same.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = textContent.image.painterResource(),
            colorFilter = ColorFilter.tint(buttonStyle.textColor()),
            contentDescription = ""
        )
        // The spacer goes between icon and text, so spacing sets the gap between them and adds no
        // outer padding.
        SpacerHorizontal(spacing)
        Text(
            text = textContent.text,
            color = buttonStyle.textColor(),
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.button
        )

    }
}
