/*
 * Models each kind of cell a flyer list can show as variants of one sealed type, so a renderer can
 * branch exhaustively over header, flyer, empty, tada and product cells. Each variant supplies an
 * identifier and a loading flag.
 */
package com.pelranex.common.flyer.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.products.viewmodels.ProductCellContent
import com.pelranex.common.viewmodels.common.LoadableContent

/**
 * Because the interface is sealed, adding a variant makes every exhaustive when over this type
 * handle it.
 */
sealed interface FlyerCellContent : VMDIdentifiableContent, LoadableContent {
    data class SectionHeader(
        override val identifier: String,
        override val isLoading: Boolean,
        val title: String,
        val button: VMDButtonViewModel<VMDTextContent>
    ) : FlyerCellContent

    /**
     * Equality and hashCode include actionBlock, and lambdas compare by identity, so otherwise
     * equal Flyer values built with different lambdas are unequal.
     */
    data class Flyer(
        override val identifier: String,
        override val isLoading: Boolean,
        val displayName: String?,
        val validity: String,
        val image: VMDImageDescriptor,
        val text: String,
        val actionBlock: () -> Unit,
        val button: VMDButtonViewModel<VMDTextContent>
    ) : FlyerCellContent

    data class Empty(
        override val identifier: String,
        override val isLoading: Boolean,
        val image: VMDImageDescriptor.Local,
        val title: String,
        val subtitle: String,
    ) : FlyerCellContent

    data class Tada(
        override val identifier: String,
        override val isLoading: Boolean,
        val topImage: VMDImageDescriptor.Local,
        val tadaImage: VMDImageDescriptor.Local,
        val plateImage: VMDImageDescriptor.Local,
        val textImage: VMDImageDescriptor.Local,
        val title: String,
        val subtitle: String,
        val body: String,
        val button: VMDButtonViewModel<VMDTextContent>
    ) : FlyerCellContent

    /**
     * Declares no isLoading of its own; Kotlin delegation forwards it to content, so this cell's
     * loading state follows the wrapped product cell.
     */
    data class Product(
        override val identifier: String,
        val content: ProductCellContent,
        val actionBlock: () -> Unit
    ) : LoadableContent by content, FlyerCellContent
}
