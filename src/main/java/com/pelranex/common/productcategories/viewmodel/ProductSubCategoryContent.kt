/*
 * Row types for the sub-category list: a header with image, text and style, and sub-category rows
 * with two labels and an action. Both carry an identifier and a loading flag.
 */
package com.pelranex.common.productcategories.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.viewmodels.common.LoadableContent

interface ProductSubCategoryContent : VMDIdentifiableContent, LoadableContent {
    /**
     * Data class equality compares actionBlock by reference, so rows built with a new lambda are
     * unequal even when their labels match.
     */
    data class SubCategory(
        override val identifier: String,
        override val isLoading: Boolean,
        val leftLabel: String,
        val rightLabel: String,
        val style: ListItemStyle,
        val actionBlock: () -> Unit
    ) : ProductSubCategoryContent

    data class Header(
        override val identifier: String,
        override val isLoading: Boolean,
        val image: VMDImageResource,
        val text: String,
        val style: ProductCategoryStyle
    ) : ProductSubCategoryContent
}
