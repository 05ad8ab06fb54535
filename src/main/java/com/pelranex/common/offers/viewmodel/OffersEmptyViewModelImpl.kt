/*
 * Builds the empty-state view model by turning an OffersEmptyContent into fixed components: its
 * image resource becomes a local image, and its title and subtitle become text components.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

class OffersEmptyViewModelImpl(
    val content: OffersEmptyContent,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager),
    OffersEmptyViewModel {

    /**
     * Each component gets the same CancellableManager that is passed to the base class.
     */
    override val image = VMDComponents.Image.local(content.imageResource, cancellableManager)

    override val title = VMDComponents.Text.withContent(content.title, cancellableManager)

    override val subtitle = VMDComponents.Text.withContent(content.subtitle, cancellableManager)
}
