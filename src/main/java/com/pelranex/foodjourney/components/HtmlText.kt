/*
 * Parses the string as HTML into an AnnotatedString and draws it with Material Text, folding an
 * optional alignment into the style.
 */
package com.pelranex.foodjourney.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign

/**
 * Text whose HTML markup (entities, bold, italics, line breaks) is rendered rather than shown;
 * recipe names come from the server with such markup.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    textAlign: TextAlign? = null,
) {
    // Keyed on text, so parsing runs again only when the string changes, not on every
    // recomposition.
    val annotated = remember(text) { AnnotatedString.fromHtml(text) }
    // A given textAlign overrides the style's own alignment; null keeps the style as passed.
    Text(
        text = annotated,
        modifier = modifier,
        style = textAlign?.let { style.merge(TextStyle(textAlign = it)) } ?: style,
    )
}
