/*
 * String helpers for input and display: postal code formatting, HTML tag stripping, conditional
 * uppercasing and hex color parsing. They also build AttributedTextContent by finding each
 * substring and attaching its attributes to the matched range.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import kotlin.ranges.IntRange
import kotlin.text.Regex

/**
 * Each three-character match is written back with a trailing space, which splits the text into
 * groups of three.
 */
private const val POSTAL_CODE_FORMATTER: String = "(.{3})"

/**
 * For example, " abc 123" becomes "ABC123", then "ABC 123 ", and trim gives "ABC 123".
 */
fun String.toFormattedPostalCode(): String {
    // Don't format if nothing is filled yet
    if (this.isEmpty()) {
        return ""
    }

    // Remove all space, make cap, and put a space between two halves
    return this.uppercase().replace("\\s+".toRegex(), "").replace(
        POSTAL_CODE_FORMATTER.toRegex(), "$1 "
    ).trim()
}

fun String.rangeOf(subText: String, startIndex: Int = 0): IntRange? {
    // The escape makes subText match literally. The result is the first occurrence at or after
    // startIndex, as an inclusive range, or null.
    return Regex(Regex.escape(subText)).find(this, startIndex)?.range
}

fun String.toAttributedText(substring: String, vararg attributes: TextAttributeType): AttributedTextContent {
    return this.toAttributedText(AttributedSubstring(substring, *attributes))
}

fun String.toAttributedText(vararg attributedSubstrings: AttributedSubstring): AttributedTextContent {
    val attributedTextAttributes: MutableList<TextAttribute> = mutableListOf()

    // Only the first occurrence of each substring is tagged. Substrings that are not found are
    // skipped without error.
    attributedSubstrings.forEach { attributedSubstring ->
        this.rangeOf(attributedSubstring.substring)?.let { range ->
            attributedTextAttributes.add(TextAttribute(range, attributedSubstring.attributes))
        }
    }

    return AttributedTextContent(this, attributedTextAttributes)
}

fun String.stripHtmlTags(): String {
    return if (!this.isBlank()) {
        // The non-greedy match removes each tag separately, so "<b>x</b>" gives "x".
        this.replace("<.*?>".toRegex(), "").trim()
    } else {
        ""
    }
}

fun String.uppercaseIf(condition: Boolean) = if (condition) uppercase() else this

fun String.toVMDColor(): VMDColor {
    // Every '#' is removed, not just a leading one. "#FF8000" gives 255, 128, 0.
    val hexColorString: String = this.replace("#", "")

    if (hexColorString.length != 6) {
        throw Exception("$this is not a valid hex color string!")
    }
    val redHexString: String = hexColorString.substring(0, 2)
    val greenHexString: String = hexColorString.substring(2, 4)
    val blueHexString: String = hexColorString.substring(4, 6)

    // A non-hex pair makes toInt(16) throw NumberFormatException.
    val redValue: Int = redHexString.toInt(16)
    val greenValue: Int = greenHexString.toInt(16)
    val blueValue: Int = blueHexString.toInt(16)

    return VMDColor(red = redValue, green = greenValue, blue = blueValue)
}
