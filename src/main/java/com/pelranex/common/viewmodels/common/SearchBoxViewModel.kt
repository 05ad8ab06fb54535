/*
 * Declares a search box with an optional left icon, clear and scan image buttons, a text field,
 * and a callback that takes a Boolean for search term suggestions.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Every member is nullable, letting an implementation omit any part, including the suggestions
 * callback.
 */
interface SearchBoxViewModel : VMDViewModel {
    val leftIcon: VMDImageDescriptor?
    val clearButton: VMDButtonViewModel<VMDImageContent>?
    val scanButton: VMDButtonViewModel<VMDImageContent>?
    val textField: VMDTextFieldViewModel?
    val showSearchTermSuggestions: ((Boolean) -> Unit)?
}
