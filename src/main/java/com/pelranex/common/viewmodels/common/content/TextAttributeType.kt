/*
 * Lists the styling kinds a TextAttribute can apply to its range.
 */
package com.pelranex.common.viewmodels.common.content

enum class TextAttributeType {
    BOLD,
    UNDERLINE,
    COLORED,
    SUPERSCRIPT,
    LARGE,
    SMALL,
    ALTERNATIVE_FONT
}
