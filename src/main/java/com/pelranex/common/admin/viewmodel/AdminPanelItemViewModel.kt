/*
 * Defines the row variants of an admin panel (text, input, button, switch and picker), each an
 * identifiable view model exposing the component view models it shows.
 */
package com.pelranex.common.admin.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDControlViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.content.TappableContent

interface AdminPanelItemViewModel : VMDViewModel, VMDIdentifiableContent {
    /**
     * A read-only title and value pair, and the only variant that is also tappable content.
     */
    interface Text : AdminPanelItemViewModel, TappableContent {
        val title: VMDTextViewModel
        val value: VMDTextViewModel
    }

    interface Input : AdminPanelItemViewModel {
        val title: VMDTextViewModel
        val textField: VMDTextFieldViewModel
    }

    interface Button : AdminPanelItemViewModel {
        val button: VMDButtonViewModel<VMDTextContent>
    }

    interface Switch : AdminPanelItemViewModel {
        val toggle: VMDToggleViewModel<VMDTextContent>
    }

    /**
     * The only variant that is also a control; it exposes its choice list and open state directly,
     * with onExpanded and onValueChanged as the entry points for changing them.
     */
    interface Picker : AdminPanelItemViewModel, VMDControlViewModel {
        val title: VMDTextViewModel
        val choices: List<String>
        val value: VMDTextViewModel
        val isExpanded: Boolean

        fun onExpanded(value: Boolean)
        fun onValueChanged(newValue: String)
    }
}
