/*
 * Defines the closed set of row kinds a shopping-list screen can show, each an immutable data
 * class holding the text, images, buttons or child view models for one row. Every variant supplies
 * an identifier, and the two list-entry variants also report a loading flag through
 * LoadableContent.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.LoadableContent

/**
 * Because the interface is sealed, a when over it can be exhaustive, so adding a variant forces
 * every such when to handle it.
 */
sealed interface ListOfShoppingListContent : VMDIdentifiableContent {
    /**
     * The button defaults to null, so a header can be built with no action.
     */
    data class Header(
        override val identifier: String,
        val title: String,
        val button: VMDButtonViewModel<VMDTextImagePairContent>? = null
    ) : ListOfShoppingListContent

    data class Error(
        override val identifier: String,
        val image: VMDImageDescriptor,
        val title: String,
        val description: String,
    ) : ListOfShoppingListContent

    /**
     * Unlike EmptyCuratedLists, this empty state always carries a text button.
     */
    data class EmptyShoppingLists(
        override val identifier: String,
        val image: VMDImageDescriptor,
        val title: String,
        val description: String,
        val button: VMDButtonViewModel<VMDTextContent>
    ) : ListOfShoppingListContent

    data class EmptyCuratedLists(
        override val identifier: String,
        val image: VMDImageDescriptor,
        val title: String,
        val description: String
    ) : ListOfShoppingListContent

    /**
     * Equality and hashCode include actionBlock, and lambdas compare by identity, so rebuilding a
     * row with a new lambda gives an unequal row.
     */
    data class CuratedList(
        override val identifier: String,
        override val isLoading: Boolean,
        val background: VMDImageDescriptor,
        val title: String,
        val sponsor: Sponsor?,
        val actionBlock: () -> Unit,
    ) : LoadableContent, ListOfShoppingListContent {
        /**
         * A CuratedList may have no sponsor, since its sponsor field is nullable.
         */
        data class Sponsor(
            val label: String,
            val image: VMDImageDescriptor
        )
    }

    data class ShoppingList(
        override val identifier: String,
        override val isLoading: Boolean,
        val viewModel: ShoppingListViewModel,
        val actionBlock: () -> Unit,
    ) : LoadableContent, ListOfShoppingListContent

    /**
     * Unlike ShoppingList, this variant has no loading flag and no action block.
     */
    data class CreateShoppingList(
        override val identifier: String,
        val viewModel: CreateShoppingListViewModel
    ) : ListOfShoppingListContent
}
