/*
 * Turns navigation data and translations into the loaded-offers dialog's fixed text and images.
 * Every string is translated once at construction, so a later language change is not reflected.
 * Title, titleSecondary and subtitle are uppercased, while description and buttonText keep the
 * casing of their translations.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.resource.CommonImageResource
import org.koin.core.annotation.Factory

@Factory
class LoyaltyLoadedOffersDialogViewModelImpl(
    navigationData: LoadedOffersNavigationData,
    i18N: I18N,
    cancellableManager: CancellableManager,
    private val navigationDelegateProvider: () -> LoyaltyLoadedOffersDialogNavigationDelegate?
) : VMDViewModelImpl(cancellableManager),
    LoyaltyLoadedOffersDialogViewModel {

    /**
     * The loaded offer count fills the "offers" placeholder, so a quantity of 3 is passed as the
     * text "3" before the whole result is uppercased.
     */
    override val title: String =
        i18N.t(KWordTranslation.LOYALTY_LOADED_OFFERS_TITLE, "offers" to "${navigationData.loadedOffersQuantity}").uppercase()

    override val titleSecondary: String =
        i18N.t(KWordTranslation.LOYALTY_LOADED_OFFERS_TITLE_SECONDARY).uppercase()

    override val subtitle: String = i18N.t(KWordTranslation.LOYALTY_LOADED_OFFERS_SUBTITLE).uppercase()

    override val description: String = i18N.t(KWordTranslation.LOYALTY_LOADED_OFFERS_DESCRIPTION)

    override val loyaltyLogo: CommonImageResource = CommonImageResource.LOYALTY_LOGO

    override val offersLoadedIcon: CommonImageResource = CommonImageResource.ICON_OFFER_LOADED

    override val buttonText: String = i18N.t(KWordTranslation.LOYALTY_LOADED_OFFERS_BUTTON)

    /**
     * The button only navigates back through the delegate. When the provider returns null, the
     * call does nothing.
     */
    override fun navigateToOffers() {
        navigationDelegateProvider()?.navigateBack()
    }
}
