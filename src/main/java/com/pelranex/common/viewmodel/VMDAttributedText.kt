/*
 * Two composables observe a declarative text view model and redraw on each change. One passes
 * attributed content to the shared attributed text renderer, and the other animates between plain
 * strings. Both apply the view model's hidden flag through the hidden modifier.
 */
package com.pelranex.common.viewmodel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

/**
 * The attributed text of [viewModel], kept in step with it; hidden while the view model is.
 * Ranges typed COLORED take [linkColor].
 */
@Composable
fun VMDAttributedText(
    viewModel: AttributedTextViewModel,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    fontFamily: FontFamily? = null,
    fontWeight: FontWeight? = null,
    linkColor: Color = Color.Unspecified,
) {
    // Reading this delegate subscribes the function, so each new view model value recomposes it.
    val attributedTextViewModel by viewModel.observeAsState()
    // A given font family replaces the one in style through a copy, and null keeps the style
    // untouched. No extra span style is passed, so attribute ranges get only their type's styling.
    AttributedText(
        attrStyledText = attributedTextViewModel.text,
        modifier = modifier.hidden(attributedTextViewModel.isHidden),
        color = color,
        style = if (fontFamily != null) style.copy(fontFamily = fontFamily) else style,
        textAlign = textAlign,
        fontWeight = fontWeight,
        linkedStringColor = linkColor,
    )
}

/**
 * The text of [model], changing to a new text through [contentChangeTransition] (a cross-fade by
 * default).
 */
@Composable
fun VMDTextAnimated(
    model: VMDTextViewModel,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    contentChangeTransition: AnimatedContentTransitionScope<String?>.() -> ContentTransform = {
        fadeIn() togetherWith fadeOut()
    },
) {
    val textViewModel by model.observeAsState()
    // The text is the animation key: a new string starts a transition and an equal one does not.
    // The cast widens it to String? to match the transition scope, and a null text shows as empty.
    AnimatedContent(
        targetState = textViewModel.text as String?,
        modifier = modifier.hidden(textViewModel.isHidden),
        transitionSpec = contentChangeTransition,
        label = "VMDTextAnimated",
    ) { text ->
        Text(text = text.orEmpty(), color = color, style = style, textAlign = textAlign)
    }
}
