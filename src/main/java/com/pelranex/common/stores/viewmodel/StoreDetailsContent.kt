/*
 * Models each block of a store details screen as an immutable data class under one shared
 * interface. Every variant carries an identifier, a loading flag that defaults to false, and a
 * list item style, so a list can hold the variants side by side and render each by its concrete
 * type. Because they are data classes, equality and copy cover every constructor property.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.viewmodels.common.LoadableContent
import com.pelranex.common.viewmodels.common.content.TintedTextLoadingImagePairContent

/**
 * The interface is not sealed, so other code may add variants beyond those declared here.
 */
interface StoreDetailsContent : VMDIdentifiableContent, LoadableContent {
    val listItemStyle: ListItemStyle

    /**
     * The store name and close button are required; distance, icon and extra info default to null.
     */
    data class Header(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val name: String,
        val distance: String? = null,
        val icon: VMDImageDescriptor? = null,
        val extraInfo: VMDTextImagePairContent? = null,
        val closeButton: VMDButtonViewModel<VMDImageContent>
    ) : StoreDetailsContent

    data class SectionHeader(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val title: String
    ) : StoreDetailsContent

    /**
     * Each button defaults to null, so a Buttons item may hold any subset of the three, including
     * none.
     */
    data class Buttons(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val callButton: VMDButtonViewModel<VMDTextContent>? = null,
        val voilaButton: VMDButtonViewModel<VMDTextImagePairContent>? = null,
        val emailButton: VMDButtonViewModel<VMDTextContent>? = null
    ) : StoreDetailsContent

    data class Hours(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val content: List<HourRow>
    ) : StoreDetailsContent {
        /**
         * Each hour row is a pair of left and right texts, with a style telling its row apart.
         */
        data class HourRow(val leftText: String, val rightText: String, val style: RowStyle)
        enum class RowStyle { TODAY, EXCEPTION, NORMAL }
    }

    data class Favorite(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val button: VMDButtonViewModel<TintedTextLoadingImagePairContent>
    ) : StoreDetailsContent

    /**
     * The generated equality includes actionBlock, which compares lambdas by reference, so two
     * instances with identical texts but separately created lambdas are not equal.
     */
    data class Directions(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val addressIcon: VMDImageDescriptor,
        val addressLine1: String,
        val addressLine2: String,
        val openingTimeIcon: VMDImageDescriptor,
        val openingTimeText: String,
        val actionBlock: () -> Unit
    ) : StoreDetailsContent

    data class Services(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val content: List<ServiceItem>
    ) : StoreDetailsContent {
        /**
         * Groups a category name with its list of entries, which may be empty.
         */
        data class ServiceItem(val category: String, val items: List<String>)
    }

    /**
     * Holds a message so a failure can sit in the list like any other block.
     */
    data class Error(
        override val identifier: String,
        override val isLoading: Boolean = false,
        override val listItemStyle: ListItemStyle,
        val message: String
    ) : StoreDetailsContent
}
