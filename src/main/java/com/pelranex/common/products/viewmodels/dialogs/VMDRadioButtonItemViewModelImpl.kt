/*
 * Concrete radio button item that passes its initial state, label and cancellableManager to the
 * base class and takes its action block as a constructor argument.
 */
package com.pelranex.common.products.viewmodels.dialogs

import com.dralanor.trikot.streams.cancellable.CancellableManager

class VMDRadioButtonItemViewModelImpl(
    isSelectedInitialValue: Boolean,
    textInitialValue: String,
    cancellableManager: CancellableManager,
    override val actionBlock: () -> Unit
) : BaseVMDRadioButtonItemViewModelImpl(
    isSelectedInitialValue,
    textInitialValue,
    cancellableManager
)
