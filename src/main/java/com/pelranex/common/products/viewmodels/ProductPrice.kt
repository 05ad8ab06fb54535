/*
 * Pairs displayed price text with the style used to render it.
 */
package com.pelranex.common.products.viewmodels

import com.pelranex.common.viewmodels.common.content.AttributedTextContent

data class ProductPrice(
    val text: AttributedTextContent,
    val style: ProductPriceStyle
)
