/*
 * Builds a fixed offers home screen state for previews, with every child view model set up once at
 * construction from the three constructor flags. isEmpty swaps the three offer lists for empty
 * lists and helps decide whether the empty view shows. hasErrors hides the header, the lists and
 * the past-offers button, and reveals the error view. Visibility is set either by binding a
 * one-value stream made with just() or by assigning hidden directly, so the flags are read only
 * once and nothing changes afterwards. The lists and the past-offers button each get a fresh
 * CancellableManager, while the bottom button uses the view model's own.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.remoteImage
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.common.bannerpromotions.model.ProductContent
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.cells.PreviewOffers
import com.pelranex.common.offers.viewmodel.header.PreviewOffersHeaderViewModel
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModelImpl
import com.pelranex.common.offers.viewmodel.unlinked.PreviewOffersUnlinkedViewModel
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.resource.CommonImageResource

/**
 * isLoading has no default, so every caller must pass it; isEmpty defaults to true, so a preview
 * shows no offers unless asked otherwise.
 */
class PreviewOffersHomeViewModel(
    val isEmpty: Boolean = true,
    override val isLoading: Boolean,
    private val hasErrors: Boolean = false
) : VMDViewModelImpl(CancellableManager()), OffersHomeViewModel {
    override val header = PreviewOffersHeaderViewModel().apply {
        bindHidden(hasErrors.just())
    }
    override val emptyView = PreviewOffersEmptyViewModel().apply {
        // The empty view shows only with no content and no error; for example isEmpty = true with
        // hasErrors = true gives hidden = false || true = true, so only the error view is visible.
        hidden = !isEmpty || hasErrors
    }
    /**
     * Constant false on every read, as is resetContent below.
     */
    override val isRefreshing: Boolean
        get() = false

    override val featuredOffers = OffersHomeListViewModelImpl<OfferContent>(CancellableManager()).apply {
        // The title is uppercased at construction, and the list is picked once from isEmpty: an
        // empty list or the sample featured offers.
        bind("Offres vedettes".uppercase().just(),
            "Économisez plus avec les offres vedettes de la semaine".just(),
            (if (isEmpty) emptyList() else PreviewOffers.featuredOffers()).just()
        )
        bindHidden(hasErrors.just())

    }
    override val personalizedOffers = OffersHomeListViewModelImpl<OfferContent>(CancellableManager()).apply {
        bind("Vos offres pelranex".uppercase().just(),
            "Obtenez des offres personnalisées chaque semaine.".just(),
            (if (isEmpty) emptyList() else PreviewOffers.personalizedOffers()).just()
        )
        bindHidden(hasErrors.just())
    }

    override val massOffers = OffersHomeListViewModelImpl<MassOfferContent>(CancellableManager()).apply {
        bind("Obtenez plus de points avec Scene+".uppercase().just(),
            "Faites ces activités pour accumuler plus de points".just(),
            (if (isEmpty) emptyList() else PreviewOffers.massOffers()).just()
        )
        bindHidden(hasErrors.just())
    }

    override val seePastOffersButton = VMDComponents.Button.withTextImage(
        content = VMDTextImagePairContent(
            "Show expired offers",
            CommonImageResource.OFFERS_SEE_PAST_OFFERS
        ), cancellableManager = CancellableManager()
    ).apply { bindHidden(hasErrors.just()) }

    /**
     * Hidden for every flag combination, and tied to the view model's own cancellableManager
     * rather than a new one.
     */
    override val bottomButton = VMDComponents.Button.withText(
        text = "Get Started",
        cancellableManager = cancellableManager
    ).apply { hidden = true }

    override val errorView = PreviewOffersErrorViewModelImpl().apply {
        // Shown exactly when hasErrors is true, the reverse of the hidden bindings on the header,
        // lists and past-offers button.
        hidden = !hasErrors
    }

    override val resetContent: Boolean
        get() = false

    override val topBarViewModel = PreviewComponents.topBarPreview

    /**
     * A fixed sample promotion whose actionBlock does nothing, so tapping it has no effect.
     */
    override val bannerPromotion = BannerPromotionCellContent.PromotionWin(
        identifier = "identifier",
        promotionLogo = localImage(CommonImageResource.BLEU_BLANC_BOUFFE_EN),
        title = "FEATURED PRODUCT",
        product = ProductContent(
            image = remoteImage("https://www.saq.com/media/catalog/product/1/4/14905556-1_1643897133.png"),
            brand = "Brasseur de Montréal",
            name = "India Pale Ale L'amer IPA Can Beer",
            quantity = "473 ml"
        ),
        promotionCode = "123456789112",
        expiresOn = "Expires Sept 17, 2023",
        disclaimer = "L'offre s'applique seulement quand vous dépensez 40\$ et plus en magasin et que vous présentez votre carte Scène+ à la caisse",
        actionBlock = {},
        background = localImage(CommonImageResource.BACKGROUND_BANNER_PROMOTION)
    )

    /**
     * Hidden for every flag combination.
     */
    override val unlinkedView: PreviewOffersUnlinkedViewModel = PreviewOffersUnlinkedViewModel().apply {
        hidden = true
    }

}
