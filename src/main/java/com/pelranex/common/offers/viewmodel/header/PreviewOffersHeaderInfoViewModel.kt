/*
 * Supplies fixed sample data for one header info row, with constant icon, label and amount and no
 * bindContent step. It creates its own CancellableManager, so it can be built without any
 * caller-supplied lifetime.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

class PreviewOffersHeaderInfoViewModel : VMDViewModelImpl(cancellableManager = CancellableManager()), OffersHeaderInfoViewModel {

    override val icon: VMDImageViewModelImpl = VMDComponents.Image.local(
        CommonImageResource.OFFERS_HEADER_REDEEMABLE,
        cancellableManager = cancellableManager
    )

    override val label: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        "Redeemable",
        cancellableManager = cancellableManager
    )

    /**
     * The amount text is assigned directly with no attributes, so nothing in it is bolded, unlike
     * the bound amounts in the live header.
     */
    override val amount = AttributedTextViewModelImpl(cancellableManager).apply {
        text = AttributedTextContent(
            text = "30",
            attributes = emptyList()
        )
    }
}
