/*
 * Turns attributed content into an annotated string and optionally lays one extra span style over
 * its attribute ranges. It then hands the result to a Material Text with the caller's colour,
 * style, alignment and weight.
 */
package com.pelranex.common.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.util.annotatedString

/**
 * Text whose attributed ranges are styled by their TextAttributeType (bold, underline, coloured
 * with [linkedStringColor], superscript and size changes relative to the style's size). When
 * [textStyleWithSpans] is given, the attributed ranges also take that style.
 */
@Composable
fun AttributedText(
    attrStyledText: AttributedTextContent,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    linkedStringColor: Color = Color.Unspecified,
    textStyleWithSpans: TextStyle? = null,
) {
    val annotated = attrStyledText.annotatedString(color = linkedStringColor, fontSize = style.fontSize)
    // With no extra style the base annotation is used as is; otherwise the builder starts from a
    // copy of it and adds spans on top.
    val text = textStyleWithSpans?.let { spanStyle ->
        AnnotatedString.Builder(annotated).apply {
            // Ranges are inclusive while addStyle takes an exclusive end, hence last + 1: a range
            // 2..4 styles characters 2 to 4 with end 5. Empty ranges such as 3..2 are dropped
            // first.
            attrStyledText.attributes
                .filter { it.range.first <= it.range.last }
                .forEach { addStyle(spanStyle.toSpanStyle(), it.range.first, it.range.last + 1) }
        }.toAnnotatedString()
    } ?: annotated
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        fontWeight = fontWeight,
    )
}
