/*
 * Provides sample item view models with fixed content, one subclass for each item kind. Each
 * subclass builds its own components with hard-coded text and its own new CancellableManager, so
 * nothing has to be bound from a stream or use case. The Picker and Text callbacks do nothing. As
 * a result, whatever state a preview shows is the state it was constructed with.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

/**
 * The base class gets a separate new CancellableManager for every instance. Each component field
 * also gets its own manager.
 */
sealed class PreviewAdminPanelItemViewModel: VMDViewModelImpl(CancellableManager()), AdminPanelItemViewModel {

    class Switch : PreviewAdminPanelItemViewModel(), AdminPanelItemViewModel.Switch {
        override val identifier: String = "switch"
        /**
         * The toggle starts switched on and is labelled "Toggle".
         */
        override val toggle: VMDToggleViewModel<VMDTextContent> = VMDComponents.Toggle.withText("Toggle", true, CancellableManager())
    }

    class Input : PreviewAdminPanelItemViewModel(), AdminPanelItemViewModel.Input {
        override val identifier: String = "input"
        override val title: VMDTextViewModel = VMDComponents.Text.withContent("Input", CancellableManager())
        /**
         * The text field is created empty, and then the configuration block fills it with "value".
         */
        override val textField: VMDTextFieldViewModel = VMDComponents.TextField.empty(CancellableManager()) {
           setText("value")
        }
    }

    class Button : PreviewAdminPanelItemViewModel(), AdminPanelItemViewModel.Button {
        override val identifier: String = "button"
        override val button: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText("BUTTON", CancellableManager())
    }

    /**
     * By default the picker is collapsed and enabled. PreviewAdminPanelViewModel passes true here
     * to show the expanded layout.
     */
    class Picker(override val isExpanded: Boolean = false, override val isEnabled: Boolean = true) : PreviewAdminPanelItemViewModel(), AdminPanelItemViewModel.Picker {

        override val identifier: String = "picker"
        override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent("Picker", CancellableManager())
        override val value: VMDTextViewModelImpl = VMDComponents.Text.withContent("Current Value", CancellableManager())
        override val choices = listOf("Value 1","Value 2","Value 3")
        /**
         * Both callbacks are empty, and isExpanded is a constructor val. Tapping the preview
         * picker therefore never changes its expanded state or its shown value.
         */
        override fun onExpanded(value: Boolean) {
        }
        override fun onValueChanged(newValue: String) {
        }
    }



    class Text : PreviewAdminPanelItemViewModel(), AdminPanelItemViewModel.Text {
        override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent("Title", CancellableManager())
        override val value: VMDTextViewModelImpl = VMDComponents.Text.withContent("Value", CancellableManager())
        override val identifier: String = "text"
        /**
         * The action is a no-op, so tapping the row in a preview does nothing.
         */
        override val action: () -> Unit = {}
    }
}
