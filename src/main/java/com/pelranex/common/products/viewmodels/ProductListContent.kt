/*
 * Models the rows of a product list as a closed set of three kinds: a filter row, a product cell
 * with its action block, and an empty-state placeholder. Each row carries an identifier.
 */
package com.pelranex.common.products.viewmodels

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

sealed interface ProductListContent : VMDIdentifiableContent {

    data class Filters(
        override val identifier: String = "Filters",
        val filters: List<ProductListFilterViewModel>
    ) : ProductListContent

    /**
     * Unlike the other two kinds, the identifier has no default, so each product row must be given
     * its own.
     */
    data class Product(
        override val identifier: String,
        val content: ProductCellContent,
        val actionBlock: () -> Unit
    ) : ProductListContent

    data class Empty(
        override val identifier: String = "Empty",
        val image: VMDImageDescriptor,
        val message: String,
        val button: VMDButtonViewModel<VMDTextContent>?,
    ) : ProductListContent
}
