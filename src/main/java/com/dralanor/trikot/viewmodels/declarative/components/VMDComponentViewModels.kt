/*
 * Declares what views read from each component and the callbacks through which they report user
 * input. Views observe these properties, and the implementations in components.impl store them as
 * published values.
 */
package com.dralanor.trikot.viewmodels.declarative.components

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardAutoCapitalization
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/** A component the user can act on while it is enabled. */
interface VMDControlViewModel : VMDViewModel {
    val isEnabled: Boolean
}

interface VMDTextViewModel : VMDViewModel {
    val text: String
}

interface VMDImageViewModel : VMDViewModel {
    val image: VMDImageDescriptor
}

interface VMDButtonViewModel<C : VMDContent> : VMDControlViewModel {
    val content: C

    /** What a tap runs; views offer the tap only while the button is enabled. */
    val actionBlock: () -> Unit
}

/**
 * onValueChange only reports the user's switch, and an implementation may decline it, so a view
 * should keep showing isOn rather than what the user chose.
 */
interface VMDToggleViewModel<C : VMDContent> : VMDControlViewModel {
    val isOn: Boolean
    val label: C

    /** The user switched the toggle. */
    fun onValueChange(isOn: Boolean)
}

/**
 * onValueChange hands the typed text to the view model, which decides what text becomes; views
 * show text, not what was typed.
 */
interface VMDTextFieldViewModel : VMDControlViewModel {
    val text: String
    val placeholder: String
    val keyboardType: VMDKeyboardType
    val keyboardReturnKeyType: VMDKeyboardReturnKeyType
    val autoCapitalization: VMDKeyboardAutoCapitalization
    val autoCorrect: Boolean

    /** The user edited the text. */
    fun onValueChange(text: String)

    /** The user pressed the keyboard's return key. */
    fun onReturnKeyTap()
}

/**
 * Each element carries an identifier that VMDLazyColumn uses as its item key.
 */
interface VMDListViewModel<E : VMDIdentifiableContent> : VMDViewModel {
    val elements: List<E>
}

interface VMDLoadingViewModel : VMDViewModel {
    val isLoading: Boolean
}
