/*
 * Builds a near-match product row once, at construction, from a VoilaNearMatchProduct. The
 * identifier is taken from the product, and the checkbox shows the English product name with the
 * unchecked image. Nothing here is bound to a stream, so the row does not change after it is
 * created.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.nearmatch

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNearMatchProduct
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.factory.withTextImage

class VoilaNearMatchProductViewModelImpl(
    val content: VoilaNearMatchProduct,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), VoilaNearMatchProductViewModel {

    override val identifier = content.identifier
    override val checkbox = VMDComponents.Toggle.withTextImage(
        content.englishProductName, CommonImageResource.CHECKBOX_UNCHECK, cancellableManager
    )
    /**
     * The price text is the mapped price followed by a dollar sign, so a mappedPrice of 12.5
     * displays as "12.5$".
     */
    override val price = VMDComponents.Text.withContent(text = "${content.mappedPrice}$", cancellableManager = cancellableManager)

}
