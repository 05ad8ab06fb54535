/*
 * A keyword row in a shopping list's detail, built on ShoppingListItemViewModelImpl with delete
 * and check-toggle callbacks keyed by keyword.value. Edits reach onEdit by two paths: a tap on the
 * return key, or isEditDone emitting true. A focus subject decides which child views are hidden.
 * The view must call onTextFieldFocused for that visibility to change.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.dralanor.trikot.viewmodels.declarative.viewmodel.textField
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailKeywordViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import org.reactivestreams.Publisher

/**
 * The toggle passes !keyword.isChecked as it was at construction, so the new state is based on
 * this instance's view data, not on any later state.
 */
class ShoppingListKeywordViewModelImpl(
    private val keyword: ShoppingListDetailKeywordViewData,
    i18n: I18N,
    onDelete: (id: String) -> Unit,
    onEdit: (id: String, value: String) -> Unit,
    onToggleChecked: (id: String, isChecked: Boolean) -> Unit,
    onSwapForProduct: (id: String) -> Unit,
    cancellableManager: CancellableManager,
    isEditDone: Publisher<Boolean>
) : ShoppingListItemViewModelImpl(keyword.isChecked, i18n, { onDelete(keyword.value) }, { onToggleChecked(keyword.value, !keyword.isChecked) }, cancellableManager, ListItemStyle.MIDDLE), ShoppingListKeywordViewModel {
    override val value = text(keyword.value)
    override val textField = textField(keyword.value).also {
        it.keyboardReturnKeyType = VMDKeyboardReturnKeyType.Done
    }
    override val reorderIcon = localImage(CommonImageResource.REORDER_ICON)
    override val clearTextButton = buttonWithImage(CommonImageResource.ICON_CANCEL_CIRCLE) {
        onClearButtonTapped()
    }
    // Starts at false, so the reorder icon and swap button begin visible and the clear button
    // begins hidden.
    private val isTextFieldFocused = Publishers.behaviorSubject(false)
    override val swapButton =
        buttonWithImage(CommonImageResource.SWAP_KEYWORD_FOR_PRODUCT) {
            onSwapForProduct(keyword.value)
        }

    init {
        textField.addReturnKeyTapAction {
            // This path sends the text as it is, even if it is blank or unchanged.
            onEdit(keyword.value, textField.text)
        }

        isEditDone.subscribe(cancellableManager) {
            val text = textField.text
            // For a keyword "milk": text "milk" or "  " sends nothing, while "oat milk" with true
            // sends onEdit("milk", "oat milk").
            if (it && text.isNotBlank() && text != keyword.value) {
                onEdit(keyword.value, text)
            }
        }

        reorderIcon.bindHidden(isTextFieldFocused)
        clearTextButton.bindHidden(isTextFieldFocused.map { !it })
        swapButton.bindHidden(isTextFieldFocused)
        // Checked keywords show plain text; the editable field appears when unchecked or focused
        value.bindHidden(isTextFieldFocused.map { isFocused ->
            isFocused || !keyword.isChecked
        })
        // This condition is the negation of the value condition, so exactly one of the label and
        // the field is visible at any time.
        textField.bindHidden(isTextFieldFocused.map { isFocused ->
            !isFocused && keyword.isChecked
        })
    }

    override fun onTextFieldFocused(isFocused: Boolean) {
        // Every binding above derives from this subject, so the whole focus switch runs under one
        // tween.
        withAnimation(VMDAnimation.Tween()) {
            isTextFieldFocused.value = isFocused
        }
    }

    private fun onClearButtonTapped() {
        // This only empties the field; a blank text is then skipped by the isEditDone path.
        textField.text = ""
    }
}
