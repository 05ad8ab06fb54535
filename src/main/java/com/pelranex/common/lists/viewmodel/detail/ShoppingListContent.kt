/*
 * Defines the closed set of row kinds that a shopping list detail screen can show, each pairing
 * its view models with an identifier required by VMDIdentifiableContent. Because the interface is
 * sealed, a `when` over ShoppingListContent can cover every row kind without an else branch.
 * Empty, TotalEstimatedCost and Transfer use fixed identifiers, so two of the same kind in one
 * list would share an identifier. The other kinds take their identifier from the caller.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListAddKeywordViewModel
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListKeywordViewModel
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListProductViewModel

sealed interface ShoppingListContent : VMDIdentifiableContent {
    data class Empty(val image: VMDImageViewModel, val description: VMDTextViewModel) : ShoppingListContent {
        override val identifier = "Empty"
    }

    /**
     * The button is nullable, so a header can be built with no action.
     */
    data class SectionHeader(
        val title: VMDTextViewModel,
        val button: VMDButtonViewModelImpl<VMDTextImagePairContent>?,
        override val identifier: String,
    ) : ShoppingListContent

    data class SectionAddKeyword(
        val viewModel: ShoppingListAddKeywordViewModel,
        override val identifier: String,
    ) : ShoppingListContent

    data class TotalEstimatedCost(val title: VMDTextViewModel, val value: VMDTextViewModel) : ShoppingListContent {
        override val identifier = "TotalEstimatedCost"
    }

    /**
     * The button is typed as the VMDButtonViewModel interface, while SectionHeader requires the
     * concrete VMDButtonViewModelImpl.
     */
    data class Transfer(val viewModel: VMDButtonViewModel<VMDTextImagePairContent>) : ShoppingListContent {
        override val identifier = "Transfer"
    }

    data class Product(
        val viewModel: ShoppingListProductViewModel,
        override val identifier: String,
    ) : ShoppingListContent

    data class Keyword(
        val viewModel: ShoppingListKeywordViewModel,
        override val identifier: String,
    ) : ShoppingListContent

    /**
     * The identifier comes from the caller, so several warnings can appear in one list with
     * distinct identifiers.
     */
    data class KeywordWarning(
        val keywordWarningImg: VMDImageViewModel,
        val keywordWarningText: VMDTextViewModel,
        override val identifier: String,
    ) : ShoppingListContent
}
