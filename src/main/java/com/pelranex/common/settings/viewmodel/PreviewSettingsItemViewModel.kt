/*
 * Provides one fixed sample of each settings row kind (dropdown, navigation, switch and validity
 * period) for previews. Each subclass builds its texts and toggle with a fresh CancellableManager.
 * The shared base supplies an empty action. Identifiers are constant kind names, so every instance
 * of one kind carries the same identifier.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

/**
 * Each instance creates its own CancellableManager for the base view model, and nothing in this
 * class cancels it.
 */
sealed class PreviewSettingsItemViewModel : VMDViewModelImpl(CancellableManager()), SettingsItemViewModel {

    class Navigation : PreviewSettingsItemViewModel(), SettingsItemViewModel.Navigation {
        override val identifier: String = "Navigation"
        override val title = VMDComponents.Text.withContent("Navigation", CancellableManager())
    }

    class ValidityPeriod : PreviewSettingsItemViewModel(), SettingsItemViewModel.ValidityPeriod {
        override val identifier: String = "ValidityPeriod"
        override val title = VMDComponents.Text.withContent("Validity period", CancellableManager())
        override val currentChoice = VMDComponents.Text.withContent("Current", CancellableManager())
    }

    class Switch : PreviewSettingsItemViewModel(), SettingsItemViewModel.Switch {
        override val identifier: String = "Switch"

        /**
         * The toggle is created with true, and its change callback is empty, so flipping it
         * triggers nothing here.
         */
        override val toggle = VMDComponents.Toggle.withText(
            "Switch title",
            true,
            CancellableManager()
        ) {}
    }

    /**
     * isExpanded defaults to true, and this class never updates it because onExpand is empty. The
     * empty onValueChange also leaves currentChoice at "English" whichever choice is picked.
     */
    class DropDown(
        override var isExpanded: Boolean = true
    ) : PreviewSettingsItemViewModel(), SettingsItemViewModel.Dropdown {
        override val identifier: String = "DropDown"

        override val title = VMDComponents.Text.withContent("Drop down", CancellableManager()) {}
        override val currentChoice = VMDComponents.Text.withContent("English", CancellableManager())
        override val choiceList = listOf("English", "French")

        override fun onExpand(value: Boolean) {
        }

        override fun onValueChange(value: String) {
        }
    }

    override val action: () -> Unit = {}
}
