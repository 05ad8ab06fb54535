/*
 * Describes one entry of the offer details pages list. Each entry has a list button, an optional
 * status label, the offer's content and a terms-and-conditions section. Being identifiable content
 * gives each page an identifier within that list.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

interface OfferDetailsPageViewModel : VMDViewModel, VMDIdentifiableContent {
    val listButton: VMDButtonViewModel<ImageTextLoadingContent>
    /**
     * Nullable, so views must handle a page that has no status label.
     */
    val statusLabel: VMDTextImagePairContent?
    val offerContent: OfferContent
    val termsAndConditions: OfferDetailsTermsAndConditionsViewModel
}
