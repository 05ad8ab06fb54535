/*
 * Backs the create-shopping-list input with a fixed add icon, one text field whose placeholder
 * comes from the translated create-list label, and a clear button. Tapping the keyboard's Done key
 * hands the field's current text to onCreate. The clear button only empties the field and never
 * triggers creation.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.textField
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

class CreateShoppingListViewModelImpl(
    i18n: I18N,
    private val onCreate: (name: String) -> Unit,
    cancellableManager: CancellableManager
) : CreateShoppingListViewModel, VMDViewModelImpl(cancellableManager) {

    override val image: VMDImageViewModelImpl = localImage(CommonImageResource.SHOPPING_LIST_ADD_ICON)

    override val textField: VMDTextFieldViewModelImpl = textField(placeholder = i18n.get(KWordTranslation.SHOPPING_LIST_CREATE_LIST_BUTTON)) {
        keyboardReturnKeyType = VMDKeyboardReturnKeyType.Done
    }

    override val clearTextButton: VMDButtonViewModelImpl<VMDImageContent> = buttonWithImage(CommonImageResource.ICON_CANCEL_CIRCLE, action = ::onClearButtonTapped)

    /**
     * This runs in init because init executes after the textField initializer above; placed before
     * that property, it would see the field uninitialized. The text is passed unchanged, so an
     * empty name still reaches onCreate.
     */
    init {
        textField.addReturnKeyTapAction {
            onCreate(textField.text)
        }
    }

    private fun onClearButtonTapped() {
        textField.text = ""
    }
}
