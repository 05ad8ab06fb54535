/*
 * Maps an offer to its identifier, so the identifier serves as the item key.
 */
package com.pelranex.offers

import com.pelranex.common.offers.viewmodel.cells.OfferContent

object OffersHomeViewKey : (OfferContent) -> Any? {
    override fun invoke(offer: OfferContent): Any? = offer.identifier
}
