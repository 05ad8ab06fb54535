/*
 * Contract for one radio button item: its selected state, its label, and its action.
 */
package com.pelranex.common.products.viewmodels.dialogs

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface VMDRadioButtonItemViewModel : VMDViewModel {
    val isSelected: Boolean
    val text: String
    val actionBlock: () -> Unit
}
