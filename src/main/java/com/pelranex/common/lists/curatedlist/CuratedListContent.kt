/*
 * Defines the closed set of row types a curated list can hold, each with an identifier from
 * VMDIdentifiableContent; every variant but Error also implements LoadableContent and so carries
 * an isLoading flag.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.lists.viewmodel.detail.component.TintedTextViewModel
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.viewmodels.common.LoadableContent
import com.pelranex.common.viewmodels.common.content.TextLoadingContent

sealed interface CuratedListContent: VMDIdentifiableContent {

    data class Error(
        override val identifier: String,
        val image: VMDImageDescriptor,
        val title: String,
        val description: String
    ) : CuratedListContent

    /**
     * actionBlock is a function value, so two Product instances are equal under data-class
     * equality only when they hold the same function reference.
     */
    data class Product(
        override val identifier: String,
        override val isLoading: Boolean,
        val image: VMDImageDescriptor,
        val name: String,
        val brand: String?,
        val size: String?,
        val price: TintedTextViewModel?,
        val selectButton: VMDButtonViewModel<VMDImageContent>,
        val style: ListItemStyle,
        val actionBlock: () -> Unit
    ) : CuratedListContent, LoadableContent

    /**
     * The button's content type is TextLoadingContent, unlike Product's select button, which holds
     * VMDImageContent.
     */
    data class TransferSection(
        override val identifier: String,
        override val isLoading: Boolean,
        val button: VMDButtonViewModel<TextLoadingContent>,
        val description: String?
    ) : CuratedListContent, LoadableContent

    /**
     * Text and price are both plain non-null strings here, whereas Product's price is an optional
     * TintedTextViewModel.
     */
    data class TotalEstimatedCost(
        override val identifier: String,
        override val isLoading: Boolean,
        val text: String,
        val price: String
    ) : CuratedListContent, LoadableContent
}
