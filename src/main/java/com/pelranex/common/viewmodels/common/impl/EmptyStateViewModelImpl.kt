/*
 * Builds an empty-state view model from one image resource and one string, wrapping each in a
 * ready-made component at construction time. Both components are created with the same
 * `cancellableManager` that is passed to the parent view model.
 */
package com.pelranex.common.viewmodels.common.impl

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.viewmodels.common.EmptyStateViewModel

class EmptyStateViewModelImpl(
    image: VMDImageResource,
    text: String,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), EmptyStateViewModel {

    /**
     * Set once here from the constructor argument, and never changed again by this class.
     */
    override val image: VMDImageViewModelImpl =
        VMDComponents.Image.local(imageResource = image, cancellableManager = cancellableManager)
    override val message: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            text = text,
            cancellableManager = cancellableManager
        )
}
