/*
 * Sealed hierarchy of the headers an offer cell can show; because it is sealed, a when over it
 * must handle every variant.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.offers.model.OfferLabelElement

sealed interface OfferCellHeader {
    data class BannerPromotion(
        val image: VMDImageDescriptor.Local,
        val textImage: VMDImageDescriptor.Local,
        val backgroundImage: VMDImageDescriptor.Local
    ) : OfferCellHeader

    data class UpcomingBannerPromotion(
        val text: String,
        val backgroundImage: VMDImageDescriptor.Local
    ) : OfferCellHeader

    /**
     * Labels nest two levels deep, and the logo may be null, unlike the non-null local images of
     * both banner variants.
     */
    data class Loyalty(
        val logo: VMDImageDescriptor.Local?,
        val labels: List<List<OfferLabelElement>>,
        val hasOverlay: Boolean
    ) : OfferCellHeader
}
