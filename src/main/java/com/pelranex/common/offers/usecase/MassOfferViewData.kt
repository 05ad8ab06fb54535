/*
 * Copies a mass offer's headline, description, image, button label and link, and terms into
 * display fields, reading each once at construction.
 */
package com.pelranex.common.offers.usecase

import com.pelranex.common.offers.model.MassOffer

class MassOfferViewData(massOffer: MassOffer) {
    val title: String = massOffer.headlineText
    val description: String = massOffer.descriptionText
    val imageUrl: String = massOffer.imageUrl
    val buttonLabel: String = massOffer.ctaLabel
    val buttonUrl: String = massOffer.ctaUrl
    val termsAndConditions: String = massOffer.tcDescription
}
