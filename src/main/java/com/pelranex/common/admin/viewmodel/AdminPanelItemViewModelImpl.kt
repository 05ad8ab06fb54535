/*
 * Builds the view models for the admin panel's rows, with one nested class for each kind of item:
 * button, text input, switch, picker and read-only text. Each class takes its view data, a
 * callback and a cancellable manager, then exposes an identifier and ready-made components. User
 * actions go out only through the callback, which gets the item's type whenever the callback takes
 * one. Subscriptions are registered on the passed cancellable manager. PickerImpl also needs
 * bind() called after construction to apply its enabled state.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDControlViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.admin.usecase.AdminPanelItemType
import com.pelranex.common.admin.usecase.AdminPanelItemViewData
import com.pelranex.common.extensions.animated
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The outer sealed type groups the nested implementations, and each of them extends
 * VMDViewModelImpl (or VMDControlViewModelImpl) and its own AdminPanelItemViewModel subtype
 * directly.
 */
sealed class AdminPanelItemViewModelImpl(
    cancellableManager: CancellableManager,
) : VMDViewModelImpl(cancellableManager), AdminPanelItemViewModel {

    class ButtonImpl(
        buttonViewData: AdminPanelItemViewData.Button,
        action: () -> Unit,
        cancellableManager: CancellableManager,
    ) : AdminPanelItemViewModel.Button, VMDViewModelImpl(cancellableManager) {
        override val identifier: String = buttonViewData.type.name
        override val button: VMDButtonViewModel<VMDTextContent> =
            VMDComponents.Button
                .withText(buttonViewData.title.uppercase(), cancellableManager)
                .apply {
                    setAction(action)
                }
    }

    class InputImpl(
        inputViewData: AdminPanelItemViewData.Input,
        onTextInputChanged: (type: AdminPanelItemType, value: String) -> Unit,
        cancellableManager: CancellableManager,
    ) : AdminPanelItemViewModel.Input, VMDViewModelImpl(cancellableManager) {
        override val identifier: String = inputViewData.type.name
        override val title: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(inputViewData.title, cancellableManager)
        override val textField = VMDComponents.TextField.empty(cancellableManager) {
            // The field starts from the view data's default value before the change publisher is
            // set up.
            text = inputViewData.defaultValue
            val textChanges = publisherForProperty(::text)
            // Consecutive identical texts are dropped, then the one-second debounce waits for
            // typing to pause. Typing "a", "ab" and "abc" within a second sends only "abc" once
            // input stops.
            textChanges
                .distinctUntilChanged()
                .debounce(1.toDuration(DurationUnit.SECONDS))
                .subscribe(cancellableManager) {
                    onTextInputChanged(inputViewData.type, it)
                }
            enabled = inputViewData.enabled
        }
    }

    class SwitchImpl(
        switchViewData: AdminPanelItemViewData.Switch,
        onValueChanged: (type: AdminPanelItemType, value: Boolean) -> Unit,
        cancellableManager: CancellableManager,
    ) : AdminPanelItemViewModel.Switch, VMDViewModelImpl(cancellableManager) {
        override val identifier: String = switchViewData.type.name
        override val toggle: VMDToggleViewModel<VMDTextContent> =
            VMDComponents.Toggle.withText(
                switchViewData.text,
                switchViewData.currentValue,
                cancellableManager,
            ) {
                // Each change of isOn is forwarded at once with the switch's type, with no
                // debounce.
                publisherForProperty(::isOn).subscribe(cancellableManager) { isOn ->
                    onValueChanged(switchViewData.type, isOn)
                }
            }
    }

    class PickerImpl(
        private val pickerViewData: AdminPanelItemViewData.Picker,
        private val valueChange: (type: AdminPanelItemType, value: String) -> Unit,
        cancellableManager: CancellableManager,
    ) : AdminPanelItemViewModel.Picker, VMDControlViewModelImpl(cancellableManager) {
        override var isExpanded: Boolean by published(false)
        /**
         * The current value is part of the identifier, so type THEME with value "dark" gives
         * "THEME_dark", and a null value gives "THEME_". A new selection therefore yields a
         * different identifier.
         */
        override val identifier: String = "${pickerViewData.type.name}_${pickerViewData.currentValue ?: ""}"
        override val title: VMDTextViewModel =
            VMDComponents.Text.withContent(pickerViewData.title, cancellableManager)
        override val value: VMDTextViewModel =
            VMDComponents.Text.withContent(pickerViewData.currentValue ?: "", cancellableManager)
        override val choices: List<String> = pickerViewData.choices

        /**
         * The enabled flag from the view data only takes effect once this is called, because the
         * constructor does not call it.
         */
        fun bind() {
            bindEnabled(just(pickerViewData.enabled))
        }

        override fun onExpanded(value: Boolean) {
            // The requested state is wrapped in a single-value publisher marked animated, so
            // isExpanded changes through an animated update instead of a direct assignment.
            updateAnimatedPropertyPublisher(::isExpanded, cancellableManager, just(value).animated())
        }

        /**
         * This only reports the choice. The value text built from pickerViewData is not changed
         * here.
         */
        override fun onValueChanged(newValue: String) {
            valueChange(pickerViewData.type, newValue)
        }
    }

    class TextImpl(
        textViewData: AdminPanelItemViewData.Text,
        onShareContent: (content: String) -> Unit,
        cancellableManager: CancellableManager,
    ) : AdminPanelItemViewModel.Text, VMDViewModelImpl(cancellableManager) {
        /**
         * Unlike the other items, this one uses the view data's own identifier, not the type name.
         */
        override val identifier: String = textViewData.identifier
        /**
         * Sharing passes the raw value string, not the title.
         */
        override val action: () -> Unit = {
            onShareContent(textViewData.value)
        }
        override val title: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(textViewData.title, cancellableManager)
        override val value: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(textViewData.value, cancellableManager)
    }
}
