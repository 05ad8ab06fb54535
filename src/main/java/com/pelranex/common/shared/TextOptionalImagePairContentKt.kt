/*
 * Builds a VMD button view model whose content is a text-with-optional-image pair, and lets the
 * caller configure it before it is returned.
 */
package com.pelranex.common.shared

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl

fun PelranexButton.withTextOptionalImage(
    textOptionalImage: TextOptionalImagePairContent,
    cancellableManager: CancellableManager,
    closure: VMDButtonViewModelImpl<TextOptionalImagePairContent>.() -> Unit = {}
): VMDButtonViewModelImpl<TextOptionalImagePairContent> {
    val button = VMDButtonViewModelImpl(cancellableManager, textOptionalImage)
    // Runs on the new button before return so callers can configure it; the default closure does
    // nothing.
    closure(button)
    return button
}
