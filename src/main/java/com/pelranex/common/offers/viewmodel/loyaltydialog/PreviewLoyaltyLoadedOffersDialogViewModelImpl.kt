/*
 * Provides fixed content for the dialog that announces loaded offers. Its content is plain strings
 * and image resources rather than components, and it uses the cancellable manager the caller
 * passes in.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource

class PreviewLoyaltyLoadedOffersDialogViewModelImpl(
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), LoyaltyLoadedOffersDialogViewModel {
    /**
     * The title and secondary title are already uppercase literals, so they match the subtitle and
     * description, which are uppercased in code.
     */
    override val title: String = "12 PERSONALIZED"
    override val titleSecondary: String ="AND DIGITAL EXCLUSIVES"
    /**
     * uppercase() runs once, when the object is created, and the embedded \n keeps the line break
     * in the uppercased text.
     */
    override val subtitle: String = "offers have been loaded\nto your Scene+ card.".uppercase()
    override val description: String = "Rewards will be granted automatically at checkout\nwhen purchasing the product related to the offers.".uppercase()
    override val loyaltyLogo: CommonImageResource = CommonImageResource.LOYALTY_LOGO
    override val offersLoadedIcon: CommonImageResource = CommonImageResource.ICON_OFFER_LOADED
    override val buttonText: String = "See all offers"

    override fun navigateToOffers() {
    }
}
