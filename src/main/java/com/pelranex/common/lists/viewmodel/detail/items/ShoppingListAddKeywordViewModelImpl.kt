/*
 * View model for the row where a new keyword is typed: a text field with a Done return key plus an
 * image button that empties it. The text goes to onAdd and the field is reset in two cases: when
 * the return key is tapped, or when isHiddenPublisher emits true while the field holds non-blank
 * text. The same publisher, in its animated form, also drives the row's hidden state.
 */
package com.pelranex.common.lists.viewmodel.detail.items

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.textField
import com.pelranex.common.extensions.animated
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import org.reactivestreams.Publisher

class ShoppingListAddKeywordViewModelImpl(
    i18n: I18N,
    private val onAdd: (name: String) -> Unit,
    cancellableManager: CancellableManager,
    isHiddenPublisher: Publisher<Boolean>,
    override val style: ListItemStyle
) : VMDViewModelImpl(cancellableManager), ShoppingListAddKeywordViewModel {

    override val addTextField = textField(
        placeholder = i18n.get(KWordTranslation.SHOPPING_LIST_DETAIL_ADD_NEW_KEYWORD)
    ) {
        keyboardReturnKeyType = VMDKeyboardReturnKeyType.Done
    }

    override val clearTextButton = buttonWithImage(
        CommonImageResource.ICON_CANCEL_CIRCLE,
        this::onClearButtonTapped
    )

    init {
        // This path has no blank check, so onAdd receives whatever the field holds before the
        // field is reset for the next keyword.
        addTextField.addReturnKeyTapAction {
            onAdd.invoke(addTextField.text)
            addTextField.text = ""
        }

        // Commits any pending keyword when the field gets hidden
        isHiddenPublisher.subscribe(cancellableManager) { isHidden ->
            if (isHidden && addTextField.text.isNotBlank()) {
                onAdd(addTextField.text)
                addTextField.text = ""
            }
        }
        // Visibility follows the animated stream, while the commit above reacts to the raw
        // emissions.
        this.bindHiddenAnimated(isHiddenPublisher.animated())
    }

    private fun onClearButtonTapped() {
        addTextField.text = ""
    }
}
