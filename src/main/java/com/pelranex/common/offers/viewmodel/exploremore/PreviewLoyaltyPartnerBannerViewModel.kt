/*
 * Provides a banner view model filled with fixed sample text, a remote sample image and two text
 * buttons, with no translation, data binding or button actions. Only the identifier varies between
 * instances, and it defaults to "1234". Each child component is built with its own new
 * CancellableManager rather than the one given to the base class.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

class PreviewLoyaltyPartnerBannerViewModel(val id: String = "1234") : VMDViewModelImpl(
    CancellableManager()
),
    LoyaltyPartnerBannerViewModel {

    /**
     * The identifier is the constructor's id, which is what lets lists of these previews tell the
     * instances apart.
     */
    override val identifier = id

    /**
     * The image uses no placeholder resource and is given a separate manager.
     */
    override val image: VMDImageViewModelImpl =
        VMDComponents.Image.remote(
            url = "https://img.freepik.com/free-vector/special-offer-sale-discount-banner_180786-46.jpg?w=2000",
            placeholderImageResource = VMDImageResource.none,
            cancellableManager =  CancellableManager())

    override val title: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("Earn points when you dine in", cancellableManager =  CancellableManager())

    override val subtitle: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("You can earn points across Harveys, Montana’s, East Side Mario’s and more!", cancellableManager =  CancellableManager())

    override val primaryButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("Learn more", CancellableManager())

    override val secondaryButton:  VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("Terms & Conditions", CancellableManager())

}
