/*
 * Builds a view model with four text components and a contact-support button, all filled from i18N
 * strings when it is constructed, and two banner lists that stay unbound until bindContent is
 * called. Title casing depends on the banner. bindContent connects each list to a publisher of
 * view data through bindElements, and attaches the support action to the button. bindElements
 * turns every emitted list into new item view models that share one CTA callback.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.animatedExceptFirstValue
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerAction
import com.pelranex.common.offers.usecase.LoyaltyPartnerBannerViewData
import org.reactivestreams.Publisher
import java.util.Locale

class LoyaltyPartnerBannersViewModelImpl(
    i18N: I18N,
    banner: Banner,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), LoyaltyPartnerBannersViewModel {

    /**
     * IGA shows the translation as it is, and THRIFTY_FOODS uppercases it, so a title of "Earn
     * more" becomes "EARN MORE". The when has no else branch, so every Banner case needs a branch
     * here. Locale.ROOT keeps the uppercasing independent of the device locale.
     */
    override val earnMoreTitle: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        when (banner) {
            Banner.IGA -> i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_EARN_MORE_TITLE)
            Banner.THRIFTY_FOODS -> i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_EARN_MORE_TITLE).uppercase(Locale.ROOT)
        },
        cancellableManager
    )
    override val earnMoreSubtitle: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_EARN_MORE_SUBTITLE),
        cancellableManager
    )
    override val earnMoreBannerList = ListViewModelAnimatableImpl<LoyaltyPartnerBannerViewModel>(cancellableManager)
    /**
     * Same banner-dependent casing as earnMoreTitle; the two subtitles are never uppercased.
     */
    override val redeemTitle: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        when (banner) {
            Banner.IGA -> i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_REDEEM_TITLE)
            Banner.THRIFTY_FOODS -> i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_REDEEM_TITLE).uppercase(Locale.ROOT)
        },
        cancellableManager
    )
    override val redeemSubtitle: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_REDEEM_SUBTITLE),
        cancellableManager
    )

    override val redeemBannerList = ListViewModelAnimatableImpl<LoyaltyPartnerBannerViewModel>(cancellableManager)
    /**
     * Uppercased for every banner, unlike the titles, which are uppercased only for THRIFTY_FOODS.
     */
    override val contactSupportButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(
        i18N.get(KWordTranslation.LOYALTY_EXPLORE_MORE_CONTACT_SUPPORT).uppercase(Locale.ROOT),
        cancellableManager
    )

    /**
     * The lists and the button get content and actions only through this call. Both lists send
     * taps to the same ctaAction, so the caller tells the two sections apart from the
     * LoyaltyPartnerBannerAction value. The button's action is set directly, while the lists keep
     * following their publishers.
     */
    fun bindContent(
        earnMoreBanners: Publisher<List<LoyaltyPartnerBannerViewData>>,
        redeemBanners: Publisher<List<LoyaltyPartnerBannerViewData>>,
        ctaAction: (LoyaltyPartnerBannerAction) -> Unit,
        contactSupportAction: () -> Unit
    ) {
        bindElements(earnMoreBannerList, earnMoreBanners, ctaAction)
        bindElements(redeemBannerList, redeemBanners, ctaAction)
        contactSupportButton.setAction(contactSupportAction)
    }

    private fun bindElements(
        list: ListViewModelAnimatableImpl<LoyaltyPartnerBannerViewModel>,
        publisher: Publisher<List<LoyaltyPartnerBannerViewData>>,
        ctaAction: (LoyaltyPartnerBannerAction) -> Unit
    ) {
        // Every emission rebuilds the whole list, so a three-item emission creates three new item
        // view models even if only one item changed. An empty emission binds an empty list. The
        // items use the inherited cancellableManager property, not one of their own.
        list.bindElementsAnimated(publisher.map {
            it.map { data ->
                LoyaltyPartnerBannerViewModelImpl(
                    data, ctaAction, cancellableManager
                )
            }
        }.animatedExceptFirstValue())
    }
}
