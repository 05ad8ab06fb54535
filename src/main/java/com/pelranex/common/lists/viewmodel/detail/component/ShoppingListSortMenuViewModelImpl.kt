/*
 * Shows a sort menu whose choices are the localized names of every ShoppingListSortOption, and
 * reports the user's pick back as an enum value. bindContent drives the displayed current choice
 * from a publisher of options, translated with the same i18n lookup. onSortChanged reverses that
 * mapping by comparing the picked label with each translated name, so labels must match the i18n
 * strings exactly.
 */
package com.pelranex.common.lists.viewmodel.detail.component

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import com.pelranex.common.lists.viewmodel.detail.sortoption.toNameKey
import com.pelranex.common.resource.CommonImageResource

import org.reactivestreams.Publisher

class ShoppingListSortMenuViewModelImpl(
    private val onSortOptionChanged: (ShoppingListSortOption) -> Unit,
    private val i18n: I18N,
    cancellableManager: CancellableManager
) : BaseShoppingListSortMenuViewModelImpl(false, "", cancellableManager), ShoppingListSortMenuViewModel {

    override val sortImage: VMDImageViewModelImpl = localImage(CommonImageResource.SHOPPING_LIST_SORT_ICON)
    /**
     * Choices follow enum declaration order and are translated once, when the view model is built.
     */
    override val choiceList: List<String> = ShoppingListSortOption.values().map { i18n[it.toNameKey] }.toList()

    fun bindContent(currentChoice: Publisher<ShoppingListSortOption>) {
        updatePropertyPublisher(
            this::currentChoice,
            cancellableManager,
            currentChoice.map { i18n[it.toNameKey] }
        )
    }

    override fun onSortChanged(sortOption: String) {
        withAnimation(VMDAnimation.Tween()) {
            // Running the callback inside a tween block lets the state changes it causes animate.
            onSortOptionChanged.invoke(sortOptionNameToSortOption(sortOption))
        }
    }

    /**
     * If two options translated to the same text, the first branch would win; any other label
     * throws IllegalArgumentException.
     */
    private fun sortOptionNameToSortOption(name: String) =
        when (name) {
            i18n[ShoppingListSortOption.A_TO_Z.toNameKey] -> ShoppingListSortOption.A_TO_Z
            i18n[ShoppingListSortOption.CATEGORIES.toNameKey] -> ShoppingListSortOption.CATEGORIES
            i18n[ShoppingListSortOption.STORE_LAYOUT.toNameKey] -> ShoppingListSortOption.STORE_LAYOUT
            else -> throw IllegalArgumentException("Invalid sort option named $name")
        }
}
