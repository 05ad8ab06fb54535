/*
 * Converts attributed text, a plain string plus ranged attribute types, into a Compose
 * AnnotatedString. The builder appends the whole text first, then walks each attribute and each of
 * its types, maps the type to a SpanStyle and adds it over the attribute's range. Size-based
 * styles scale the caller's font size through safeTimes, so an unspecified size stays unspecified.
 */
package com.pelranex.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttributeType

val AttributedTextContent.annotatedString: AnnotatedString
    get() = annotatedString()

fun AttributedTextContent.annotatedString(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    alternativeFontStyle: FontStyle? = null,
    alternativeFontFamily: FontFamily? = null,
    alternativeFontWeight: FontWeight? = null
): AnnotatedString {
    return AnnotatedString.Builder().run {
        append(text)

        attributes.forEach { textContentAttribute ->
            val range = textContentAttribute.range
            // Ranges are inclusive, so first greater than last means an empty range, and that
            // attribute adds no style.
            if (range.first > range.last) return@forEach

            textContentAttribute.type.forEach {
                val spanStyle = when (it) {
                    TextAttributeType.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    TextAttributeType.UNDERLINE -> SpanStyle(textDecoration = TextDecoration.Underline)
                    TextAttributeType.COLORED -> SpanStyle(color = color)
                    // Superscript shrinks the text to 0.7 of the given size and raises the
                    // baseline; for example, 20.sp becomes 14.sp.
                    TextAttributeType.SUPERSCRIPT -> SpanStyle(
                        fontSize = fontSize.safeTimes(0.7),
                        baselineShift = BaselineShift.Superscript
                    )

                    TextAttributeType.LARGE -> SpanStyle(fontSize = fontSize.safeTimes(1.3))
                    TextAttributeType.SMALL -> SpanStyle(fontSize = fontSize.safeTimes(0.7))

                    TextAttributeType.ALTERNATIVE_FONT -> SpanStyle(
                        fontWeight = alternativeFontWeight,
                        fontStyle = alternativeFontStyle,
                        fontFamily = alternativeFontFamily
                    )
                }

                // The range end is inclusive but addStyle takes an exclusive end, hence the +1:
                // the range 2..4 styles characters 2, 3 and 4. Several types on one range stack as
                // separate spans.
                addStyle(spanStyle, range.first, range.last + 1)
            }
        }

        return toAnnotatedString()
    }
}

/**
 * Compose rejects arithmetic on an unspecified TextUnit, so that value is returned unchanged; any
 * other value is scaled and keeps its unit.
 */
fun TextUnit.safeTimes(other: Double) =
    if (this.isUnspecified) this else this * other
