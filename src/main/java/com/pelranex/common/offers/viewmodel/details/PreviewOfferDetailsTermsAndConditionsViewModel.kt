/*
 * Supplies the terms-and-conditions section for preview offer pages as a title and a description
 * with fixed text. Each text component is created with its own new CancellableManager rather than
 * this view model's.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

class PreviewOfferDetailsTermsAndConditionsViewModel :
VMDViewModelImpl(
    cancellableManager = CancellableManager()
),
OfferDetailsTermsAndConditionsViewModel {
    /**
     * Holds the fixed heading string, which no input to this class can change.
     */
    override val title: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            text = "Terms & Conditions", cancellableManager = CancellableManager()
        )
    /**
     * Holds one fixed block of legal copy, which is the same on every preview page that creates
     * this class.
     */
    override val description: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            text = "Valid at participating locations. Offer must be loaded before time of purchase to the Scene+ Card swiped in the transaction. Offer expires after a single use unless otherwise stated. Minimum purchase requirements must be met in a single transaction. Product availability may vary by store. We reserve the right to limit quantities to reasonable family requirements.®™ Trademarks of Scene+ and Example Retail Holdings Ltd.",
            cancellableManager = CancellableManager()
        )
}
