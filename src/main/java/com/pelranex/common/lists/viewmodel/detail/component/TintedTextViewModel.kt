/*
 * A text view model that also tells whether it is tinted.
 */
package com.pelranex.common.lists.viewmodel.detail.component

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

interface TintedTextViewModel : VMDTextViewModel {
    val isTinted: Boolean
}
