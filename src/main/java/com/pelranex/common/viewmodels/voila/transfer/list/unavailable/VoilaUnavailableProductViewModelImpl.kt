/*
 * Turns one unmatched product into a list row by copying its identifier and showing its display
 * name as fixed text.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.unavailable

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNotMatchedProduct

class VoilaUnavailableProductViewModelImpl(
    product: VoilaNotMatchedProduct,
    cancellableManager: CancellableManager
): VMDViewModelImpl(cancellableManager), VoilaUnavailableProductViewModel {

    /**
     * Copied from the product, so rows rebuilt from the same product on later emissions keep the
     * same identifier.
     */
    override val identifier: String = product.identifier
    /**
     * Prefixed with a bullet and a space. The text is set once here and never bound to a stream.
     */
    override val name: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("\u2022 " + product.displayName, cancellableManager)

}
