/*
 * Supplies fixed sample content for each banner promotion cell state (upcoming, win, loss and
 * placeholder) for use in previews. Each image is built with its own new CancellableManager rather
 * than a shared one. The action blocks are empty lambdas, so these samples only render and do
 * nothing when tapped.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.common.bannerpromotions.model.ProductContent
import com.pelranex.common.resource.CommonImageResource

/**
 * Being internal, these samples are visible only inside this module.
 */
internal object PreviewBannerPromotionContent {

    /**
     * Upcoming state: a brand logo plus two text lines, both uppercased when the value is built.
     */
    val upcoming = BannerPromotionCellContent.Upcoming(
        brandLogo = VMDComponents.Image.local(
            CommonImageResource.IGA_CANADIENS_LOGO,
            CancellableManager()
        ),
        text = "Next game".uppercase(),
        secondText = "Sept 12, 2023".uppercase(),
        actionBlock = {},
        background = VMDComponents.Image.local(
            CommonImageResource.BACKGROUND_BANNER_PROMOTION,
            CancellableManager()
        ),
    )

    /**
     * Win state: it is the only sample here with a remote image, and it names a product
     * placeholder resource for that image.
     */
    val victory = BannerPromotionCellContent.PromotionWin(
        promotionLogo = VMDComponents.Image.local(
            CommonImageResource.BLEU_BLANC_BOUFFE_EN,
            CancellableManager()
        ),
        title = "FEATURED PRODUCT",
        product = ProductContent(
            image = VMDComponents.Image.remote(
                url = "https://www.saq.com/media/catalog/product/1/4/14905556-1_1643897133.png",
                placeholderImageResource = CommonImageResource.PLACEHOLDER_PRODUCT,
                cancellableManager = CancellableManager()
            ),
            brand = "Brasseur de Montréal",
            name = "India Pale Ale L'amer IPA Can Beer",
            quantity = "473 ml"
        ),
        promotionCode = "123456789112",
        expiresOn = "Expires Sept 17, 2023",
        disclaimer = "L'offre s'applique seulement quand vous dépensez 40$ et plus en magasin et que vous présentez votre carte Scène+ à la caisse",
        actionBlock = {},
        background = VMDComponents.Image.local(
            CommonImageResource.BACKGROUND_BANNER_PROMOTION,
            CancellableManager()
        ),
        identifier = "identifier"
    )

    /**
     * The loss state takes no action block, unlike the upcoming and win samples.
     */
    val lost = BannerPromotionCellContent.PromotionLost(
        promotionLogo = VMDComponents.Image.local(CommonImageResource.BLEU_BLANC_BOUFFE_EN, CancellableManager()),
        title = "FEATURED PRODUCT",
        bottomText = "It's a loss ☹️",
        secondBottomText = "Better luck next time!",
        background = VMDComponents.Image.local(CommonImageResource.BACKGROUND_BANNER_PROMOTION, CancellableManager()),
        identifier = "identifier"

    )

    /**
     * This is a function rather than a property, so callers choose the loading flag, and each call
     * builds fresh images and managers.
     */
    fun placeholder(isLoading: Boolean) = BannerPromotionCellContent.Placeholder(
        isLoading = isLoading,
        brandLogo = VMDComponents.Image.local(
            CommonImageResource.IGA_CANADIENS_LOGO,
            CancellableManager()
        ),
        text = "Come back later for more".uppercase(),
        background = VMDComponents.Image.local(
            CommonImageResource.BACKGROUND_BANNER_PROMOTION,
            CancellableManager()
        ),
    )

}
