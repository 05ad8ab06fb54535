/*
 * Defines everything a view reads to draw the offers home screen. That is a header, three offer
 * lists, an optional banner promotion, two buttons, loading and refreshing flags, and separate
 * empty, error and unlinked views. The lists are typed by cell content: OfferContent for the
 * personalized and featured lists, MassOfferContent for mass offers.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModel
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel
import com.pelranex.common.offers.viewmodel.unlinked.OffersUnlinkedViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface OffersHomeViewModel : BaseScreenViewModel {
    val header: OffersHeaderViewModel

    val personalizedOffers: OffersHomeListViewModel<OfferContent>

    val featuredOffers: OffersHomeListViewModel<OfferContent>

    val massOffers: OffersHomeListViewModel<MassOfferContent>

    /**
     * A null value means no banner promotion content is provided.
     */
    val bannerPromotion: BannerPromotionCellContent?

    val seePastOffersButton: VMDButtonViewModel<VMDTextImagePairContent>

    val bottomButton: VMDButtonViewModel<VMDTextContent>

    val isLoading: Boolean

    val isRefreshing: Boolean

    val emptyView: OffersEmptyViewModel

    val errorView: OffersErrorViewModel

    val unlinkedView: OffersUnlinkedViewModel
}
