package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.common.bannerpromotions.model.ProductContent
import com.pelranex.common.resource.CommonImageResource

/**
 * Fixed sample content for previews; every image gets its own CancellableManager that nothing here
 * cancels.
 */
internal object PreviewBannerPromotionContent {

    /**
     * Texts are uppercased in code, so previews match the all-caps styling whatever the source
     * casing.
     */
    val upcoming = BannerPromotionCellContent.Upcoming(
        image = VMDComponents.Image.local(
            CommonImageResource.IGA_CANADIENS_LOGO,
            CancellableManager()
        ),
        title = "Next game".uppercase(),
        date = "Sept 12, 2023".uppercase(),
        setReminderTap = {},
        backgroundImage = VMDComponents.Image.local(
            CommonImageResource.BACKGROUND_BANNER_PROMOTION,
            CancellableManager()
        ),
    )

    /**
     * A winning promotion shows a product, a code, an expiry and terms, plus a collect action that
     * does nothing here.
     */
    val victory = BannerPromotionCellContent.PromotionWin(
        logo = VMDComponents.Image.local(
            CommonImageResource.BLEU_BLANC_BOUFFE_EN,
            CancellableManager()
        ),
        title = "FEATURED PRODUCT",
        product = ProductContent(
            image = VMDComponents.Image.remote(
                imagePath = "https://www.saq.com/media/catalog/product/1/4/14905556-1_1643897133.png",
                placeHolderImageResource = CommonImageResource.PLACEHOLDER_PRODUCT,
                CancellableManager()
            ),
            brand = "Brasseur de Montréal",
            description = "India Pale Ale L'amer IPA Can Beer",
            volume = "473 ml"
        ),
        code = "123456789112",
        expiration = "Expires Sept 17, 2023",
        termsAndConditions = "L'offre s'applique seulement quand vous dépensez 40$ et plus en magasin et que vous présentez votre carte Scène+ à la caisse",
        collectTap = {},
        backgroundImage = VMDComponents.Image.local(
            CommonImageResource.BACKGROUND_BANNER_PROMOTION,
            CancellableManager()
        ),
        identifier = "identifier"
    )

    /**
     * A lost promotion has no product or actions, only a message in the code field and a
     * description.
     */
    val lost = BannerPromotionCellContent.PromotionLost(
        logo = VMDComponents.Image.local(CommonImageResource.BLEU_BLANC_BOUFFE_EN, CancellableManager()),
        title = "FEATURED PRODUCT",
        code = "It's a loss ☹️",
        description = "Better luck next time!",
        backgroundImage = VMDComponents.Image.local(CommonImageResource.BACKGROUND_BANNER_PROMOTION, CancellableManager()),
        identifier = "identifier"

    )

    /**
     * One layout serves both states; isLoading picks which one is previewed.
     */
    fun placeholder(isLoading: Boolean) = BannerPromotionCellContent.Placeholder(
        isLoading = isLoading,
        image = VMDComponents.Image.local(
            CommonImageResource.IGA_CANADIENS_LOGO,
            CancellableManager()
        ),
        title = "Come back later for more".uppercase(),
        backgroundImage = VMDComponents.Image.local(
            CommonImageResource.BACKGROUND_BANNER_PROMOTION,
            CancellableManager()
        ),
    )

}
