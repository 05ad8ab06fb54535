/*
 * Models the three states a home shopping list entry can be in: empty with a call-to-action
 * button, an error message, or a loaded list value. Because the interface is sealed, a when over
 * it covers Empty, Error and Value without an else branch. Every variant carries an identifier.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.LoadableContent

sealed interface HomeShoppingListContent {

    val identifier: String

    data class Empty(
        override val identifier: String,
        val image: VMDImageDescriptor,
        val title: String,
        val description: String,
        val button: VMDButtonViewModel<VMDTextContent>
    ): HomeShoppingListContent

    data class Error(
        override val identifier: String,
        val image: VMDImageDescriptor,
        val title: String,
        val description: String,
    ): HomeShoppingListContent

    /**
     * Only this variant implements LoadableContent, so only a loaded entry has isLoading.
     * actionBlock handles a tap on the row itself, while button is a separate image-content
     * control.
     */
    data class Value(
        override val identifier: String,
        override val isLoading: Boolean,
        val actionBlock: () -> Unit,
        val button: VMDButtonViewModel<VMDImageContent>,
        val name: String,
        val rightText: String,
    ): LoadableContent, HomeShoppingListContent

}
