/*
 * Labels default to plain; a highlighted label names one of two colour styles through its type, so
 * renderers switch on the type.
 */
package com.pelranex.common.offers.model

/** One label of an offer's header, plain or highlighted. */
data class OfferLabelElement(
    val label: String,
    val type: OfferLabelElementType = OfferLabelElementType.Normal,
)

sealed class OfferLabelElementType {
    data object Normal : OfferLabelElementType()

    data class Highlighted(val style: HighlightedStyle) : OfferLabelElementType()

    enum class HighlightedStyle {
        PURPLE,
        YELLOW
    }
}
