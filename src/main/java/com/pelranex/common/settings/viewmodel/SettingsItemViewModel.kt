/*
 * Defines the closed set of settings row kinds; each row is a view model that is identifiable and
 * tappable. Every kind adds only the members its row needs, such as a toggle or a list of choices
 * with an expanded state. Because the interface is sealed, a when over the kinds can be
 * exhaustive.
 */
package com.pelranex.common.settings.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.content.TappableContent

sealed interface SettingsItemViewModel : VMDViewModel, VMDIdentifiableContent, TappableContent {

    interface Navigation : SettingsItemViewModel {
        val title: VMDTextViewModel
    }

    interface Switch : SettingsItemViewModel {
        val toggle: VMDToggleViewModel<VMDTextContent>
    }

    interface Dropdown : SettingsItemViewModel {
        val choiceList: List<String>
        val currentChoice: VMDTextViewModel
        val title: VMDTextViewModel
        val isExpanded: Boolean
        fun onExpand(value: Boolean)
        fun onValueChange(value: String)
    }

    interface ValidityPeriod : SettingsItemViewModel {
        val title: VMDTextViewModel
        val currentChoice: VMDTextViewModel
    }
}
