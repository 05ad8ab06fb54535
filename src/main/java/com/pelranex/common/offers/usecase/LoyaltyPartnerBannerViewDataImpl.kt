/*
 * Maps a LoyaltyPartnerBanner model into view data for one Banner, computing every value once at
 * construction. A missing title or subtitle becomes an empty string. THRIFTY_FOODS shows
 * call-to-action titles uppercased, while IGA keeps them as given.
 */
package com.pelranex.common.offers.usecase

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.model.LoyaltyPartnerBanner

class LoyaltyPartnerBannerViewDataImpl(
    partnerBanner: LoyaltyPartnerBanner,
    banner: Banner,
) : LoyaltyPartnerBannerViewData {
    override val identifier: String = partnerBanner.id
    override val imageUrl: String? = partnerBanner.image?.url
    override val title: String = partnerBanner.title.orEmpty()
    override val subtitle: String = partnerBanner.subtitle.orEmpty()
    override val primaryCtaTitle: String? =
        when (banner) {
            Banner.IGA -> partnerBanner.primaryCtaTitle
            Banner.THRIFTY_FOODS -> partnerBanner.primaryCtaTitle?.uppercase()
        }
    override val primaryCtaAction: LoyaltyPartnerBannerAction? =
        bannerAction(partnerBanner.primaryCtaWebUrl, partnerBanner.primaryCtaDeeplink)

    override val secondaryCtaTitle: String? =
        when (banner) {
            Banner.IGA -> partnerBanner.secondaryCtaTitle
            Banner.THRIFTY_FOODS -> partnerBanner.secondaryCtaTitle?.uppercase()
        }
    override val secondaryCtaAction: LoyaltyPartnerBannerAction? =
        bannerAction(partnerBanner.secondaryCtaWebUrl, partnerBanner.secondaryCtaDeeplink)

    /**
     * A non-empty web URL wins over a deep link. For example, a null webUrl with deeplink "x"
     * gives DeepLink("x"). When neither is usable, the result is null, leaving the button without
     * an action.
     */
    private fun bannerAction(
        webUrl: String?,
        deeplink: String?,
    ): LoyaltyPartnerBannerAction? {
        if (!webUrl.isNullOrEmpty()) {
            return LoyaltyPartnerBannerAction.OpenWebUrl(webUrl)
        }
        if (!deeplink.isNullOrEmpty()) {
            return LoyaltyPartnerBannerAction.DeepLink(deeplink)
        }
        return null
    }
}
