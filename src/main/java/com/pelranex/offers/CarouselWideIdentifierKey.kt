/*
 * Picks each banner's identifier as the key that tells carousel items apart.
 */
package com.pelranex.offers

import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannerViewModel

val CarouselWideIdentifierKey: (LoyaltyPartnerBannerViewModel) -> Any = { it.identifier }
