/*
 * Standard shopping-list row. Both swipe buttons are built once, at construction, from the checked
 * state and wired to the caller's callbacks. The left swipe shows a check or uncheck label with a
 * check icon. The right swipe shows delete with a delete icon. Both labels are uppercased.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle

open class ShoppingListItemViewModelImpl(
    override val isChecked: Boolean,
    i18n: I18N,
    onSwipeRight: () -> Unit,
    onSwipeLeft: () -> Unit,
    cancellableManager: CancellableManager,
    styleInitialValue: ListItemStyle,
) : BaseShoppingListItemViewModelImpl(
    styleInitialValue,
    cancellableManager
), ShoppingListItemViewModel {

    /**
     * getSwipeLeftText can safely read isChecked here because constructor properties are set
     * before body initializers run. For example, isChecked = true yields the uppercased uncheck
     * label.
     */
    final override val swipeLeftButton = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            i18n.get(getSwipeLeftText()).uppercase(),
            CommonImageResource.SHOPPING_LIST_CHECK
        ),
        cancellableManager
    )

    final override val swipeRightButton = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            i18n.get(KWordTranslation.ACTION_DELETE).uppercase(),
            CommonImageResource.SHOPPING_LIST_DELETE
        ),
        cancellableManager
    )

    /**
     * Actions are attached once both buttons exist. isChecked is a val, so reflecting a new
     * checked state takes a new instance.
     */
    init {
        swipeLeftButton.setAction(onSwipeLeft)
        swipeRightButton.setAction(onSwipeRight)
    }

    private fun getSwipeLeftText(): KWordTranslation {
        return if (isChecked) {
            KWordTranslation.SHOPPING_LIST_UNCHECK_ITEM
        } else KWordTranslation.SHOPPING_LIST_CHECK_ITEM
    }
}
