/*
 * Text view model whose tint flag is fixed at construction, while its text stays a mutable
 * property starting from the constructor argument.
 */
package com.pelranex.common.lists.viewmodel.detail.component

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl

class TintedTextViewModelImpl(
    text: String,
    override val isTinted: Boolean,
    cancellableManager: CancellableManager
) : VMDTextViewModelImpl(cancellableManager), TintedTextViewModel {
    override var text = text
}
