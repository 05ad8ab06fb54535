/*
 * Builds the offers home screen by turning data-state streams for loyalty identity, offers, mass
 * offers, past offers and a banner promotion into bindings on child view models. The host calls
 * bindContent with those publishers and the tap callbacks. bindContent derives an is-linked stream
 * from the loyalty identity and passes it, with the other streams, to private bind helpers. Each
 * helper drives the visibility, text or list items of one child. Several helpers keep the previous
 * data state while the new one is pending, so lists and the empty view keep their last content
 * during a reload. onAppear separately reports an analytics count from the use case's home offers.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.remoteImage
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewData
import com.pelranex.common.bannerpromotions.model.BannerPromotionViewDataState
import com.pelranex.common.bannerpromotions.model.ProductContent
import com.pelranex.common.extensions.animated
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.offers.usecase.HomeOffersViewData
import com.pelranex.common.offers.usecase.MassOfferViewData
import com.pelranex.common.offers.usecase.MassOffersViewData
import com.pelranex.common.offers.usecase.OfferContext
import com.pelranex.common.offers.usecase.OfferHomeUseCase
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.usecase.PastOffersViewData
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.cells.MassOfferContentImpl
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContentImpl
import com.pelranex.common.offers.viewmodel.header.OffersHeaderProgressBarAnimationCoordinator
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModelImpl
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModelImpl
import com.pelranex.common.offers.viewmodel.unlinked.OffersUnlinkedViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData

import org.reactivestreams.Publisher

/**
 * Screen view model for the offers home. Every child view model is created eagerly as a field and
 * receives the same cancellableManager passed to this class. Their contents and visibility are
 * wired later, in bindContent.
 */
@PublishedSubClass(superClass = BaseScreenViewModelImpl::class)
class OffersHomeViewModelImpl(
    val i18N: I18N,
    val dateFormatter: DateFormatter,
    cancellableManager: CancellableManager,
    topBarViewData: TopBarViewData,
    private val offerHomeUseCase: OfferHomeUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    navigationDelegateProvider: () -> BaseNavigationDelegate?
) : BaseOffersHomeViewModelImpl(false, false, null, topBarViewData, navigationDelegateProvider, cancellableManager, { }), OffersHomeViewModel {
    // Bound in bindHeader, which hides it on loyalty errors and feeds it only Value identities.
    override val header = OffersHeaderViewModelImpl(i18N, cancellableManager)
    // The image and translated texts are fixed here; bindEmptyView only binds whether the view is
    // hidden.
    override val emptyView = OffersEmptyViewModelImpl(
        OffersEmptyContent(
            imageResource = CommonImageResource.OFFERS_EMPTY_VIEW,
            title = i18N.get(KWordTranslation.OFFERS_EMPTY_VIEW_TITLE),
            subtitle = i18N.get(KWordTranslation.OFFERS_EMPTY_VIEW_SUBTITLE)),
        cancellableManager = cancellableManager)
    // Featured and personalized lists share the OfferContent cell type, and both are filled in
    // bindOffers.
    override val featuredOffers = OffersHomeListViewModelImpl<OfferContent>(cancellableManager)
    override val personalizedOffers = OffersHomeListViewModelImpl<OfferContent>(cancellableManager)
    // Uses MassOfferContent cells with their own title and subtitle, which bindMassOffers takes
    // from the data.
    override val massOffers = OffersHomeListViewModelImpl<MassOfferContent>(cancellableManager)
    // The label and image are fixed. bindPastOffersButton sets the visibility and the tap action.
    override val seePastOffersButton = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            i18N.get(KWordTranslation.OFFERS_SEE_PAST_OFFERS),
            CommonImageResource.OFFERS_SEE_PAST_OFFERS),
        cancellableManager
    )
    override val unlinkedView = OffersUnlinkedViewModelImpl(i18N, cancellableManager)
    // Starts with empty text; bindUnlinkedContent replaces the text, action and visibility
    // according to the loyalty state.
    override val bottomButton = VMDComponents.Button.withText("", cancellableManager)
    // Only its visibility is bound, in bindErrorView.
    override val errorView = OffersErrorViewModelImpl(i18N, cancellableManager)

    // Wires every child to the given streams and callbacks. Each helper builds its own mapped
    // publishers from the inputs, and the same loyaltyIdentity publisher feeds the header,
    // unlinked, bottom-button and error bindings.
    fun bindContent(
        isLoading: Publisher<Boolean>,
        isRefreshing: Publisher<Boolean>,
        animationCoordinator: OffersHeaderProgressBarAnimationCoordinator,
        loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>,
        isLoyaltyDisconnected: Publisher<Boolean>,
        offers: Publisher<DataState<HomeOffersViewData, Throwable>>,
        massOffers: Publisher<DataState<MassOffersViewData, Throwable>>,
        pastOffers: Publisher<DataState<PastOffersViewData, Throwable>>,
        bannerPromotion: Publisher<DataState<BannerPromotionViewData, Throwable>>,
        offerTapAction: (Int, OfferContext) -> Unit,
        offerListTapAction: (OfferViewData) -> Unit,
        exploreMoreAction: () -> Unit,
        massOfferButtonAction: (MassOfferViewData) -> Unit,
        massOfferTermsConditionsAction: (MassOfferViewData) -> Unit,
        pastOffersAction: () -> Unit,
        linkCardAction: () -> Unit,
        loginAction: () -> Unit,
        onCodeVerification: () -> Unit
    ) {
        bindIsLoading(isLoading)
        bindIsRefreshing(isRefreshing)
        // True for every state whose value is not NotLinked. That includes states with no value
        // (value() returns null), so a pending or failed identity without data counts as linked.
        val isLinkedPublisher = loyaltyIdentity.map { it.value() != LoyaltyIdentityViewData.NotLinked }
        bindHeader(animationCoordinator, loyaltyIdentity, isLoyaltyDisconnected, exploreMoreAction)
        bindEmptyView(isLinkedPublisher, offers, massOffers, bannerPromotion)
        bindOffers(isLinkedPublisher, offers, offerTapAction, offerListTapAction)
        bindMassOffers(isLinkedPublisher, massOffers, massOfferButtonAction, massOfferTermsConditionsAction)
        bindUnlinkedContent(isLinkedPublisher, loyaltyIdentity, linkCardAction, onCodeVerification, loginAction)
        bindPastOffersButton(pastOffers, pastOffersAction)
        bindErrorView(loyaltyIdentity)
        // The banner stream is mapped to a cell content, or null when there is nothing to show,
        // before it is bound.
        bindBannerPromotion(buildBannerPromotionCellContentPublisher(bannerPromotion, offerTapAction))
    }

    // The button is shown only when the latest past-offers state carries at least one expired or
    // redeemed offer.
    private fun bindPastOffersButton(
        pastOffers: Publisher<DataState<PastOffersViewData, Throwable>>,
        action: () -> Unit
    ) {
        // The two lists are concatenated before the check. For example, 0 expired + 2 redeemed
        // gives a list of 2, so the button is visible. A state with no value makes let return
        // null, and isNullOrEmpty then hides the button.
        seePastOffersButton.bindHiddenAnimated(
            pastOffers.map { data ->
                data.value()?.let { it.expiredOffers + it.redeemedOffers }.isNullOrEmpty()
            }.animated(VMDAnimation.Tween())
        )
        seePastOffersButton.setAction(action)
    }

    // Shows the empty view only for a linked user whose offers, mass offers and banner promotion
    // all resolve to nothing.
    private fun bindEmptyView(
        isLinkedPublisher: Publisher<Boolean>,
        offers: Publisher<DataState<HomeOffersViewData, Throwable>>,
        massOffers: Publisher<DataState<MassOffersViewData, Throwable>>,
        bannerPromotion: Publisher<DataState<BannerPromotionViewData, Throwable>>
    ) {
        // Each source keeps its previous state while the current one is pending, if a previous one
        // exists. This stops the empty view from flashing during a reload.
        val resolvedPublisher = isLinkedPublisher.safeCombine(
            offers.withPreviousValue().map { (previous, current) ->
                if (current.isPending(false) && previous != null) previous else current
            },
            massOffers.withPreviousValue().map { (previous, current) ->
                if (current.isPending(false) && previous != null) previous else current
            },
            bannerPromotion.withPreviousValue().map { (previous, current) ->
                if (current.isPending(false) && previous != null) previous else current
            })
        // Hidden if the user is unlinked, if any list has items, or if the banner value is not
        // None. A missing banner value (null) also counts as not None and hides the view. Worked
        // case: linked, all three lists empty, banner None gives false, so the view shows.
        emptyView.bindHiddenAnimated(
            hiddenPublisher = resolvedPublisher.map { (isLinked, offersState, massOfferState, bannerPromotionState) ->
                !isLinked || hasOffers(offersState.value()?.featuredOffers)
                    || hasOffers(offersState.value()?.personalizedOffers)
                    || hasOffers(massOfferState.value()?.massOffers)
                    || bannerPromotionState.value() !is BannerPromotionViewData.None
            }.animated(VMDAnimation.Tween())
        )
    }

    // A null list counts as having no offers.
    private fun <T> hasOffers(offers: List<T>?) =
        if (offers != null) !offers.isEmpty() else false

    // Binds the header's visibility and content from the loyalty identity, along with the
    // disconnected flag and the explore-more action.
    private fun bindHeader(
        animationCoordinator: OffersHeaderProgressBarAnimationCoordinator,
        loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>,
        isLoyaltyDisconnected: Publisher<Boolean>,
        exploreMoreAction: () -> Unit
    ) {
        // The header is hidden for as long as the loyalty state is an error, whether or not it
        // still carries a value.
        header.bindHidden(
            shouldHide = loyaltyIdentity.map { state -> state.isError() }
        )
        // Null values and every variant other than Value are filtered out, so the header keeps the
        // last Value identity it received instead of receiving other states.
        header.bindContent(
            animationCoordinator = animationCoordinator,
            loyaltyIdentity = loyaltyIdentity
                .map { state -> state.value() }
                .filterNotNull()
                .filter { it is LoyaltyIdentityViewData.Value }
                .map { it as LoyaltyIdentityViewData.Value },
            loyaltyDisconnected = isLoyaltyDisconnected,
            exploreMoreAction = exploreMoreAction)
    }

    // Fills the mass-offer list from the latest linked flag and mass-offers state, reusing the
    // previous state while a reload is pending.
    private fun bindMassOffers(
        isLinkedPublisher: Publisher<Boolean>,
        massOfferList: Publisher<DataState<MassOffersViewData, Throwable>>,
        massOfferButtonAction: (MassOfferViewData) -> Unit,
        massOfferTermsConditionsAction: (MassOfferViewData) -> Unit
    ) {
        val resultPublisher = isLinkedPublisher.safeCombine(
            massOfferList.withPreviousValue()
                .map { (previous, current) ->
                    if (current.isPending(false) && previous != null) previous else current
                })
        // The title and subtitle come from the data and become empty strings when there is no
        // value. Items are always empty for an unlinked user.
        this.massOffers.bind(
            title = resultPublisher.map { (_, dataState) -> dataState.value()?.headerTitle.orEmpty() },
            subtitle = resultPublisher.map { (_, dataState) -> dataState.value()?.headerDescription.orEmpty() },
            items = resultPublisher.map { (isLinked, dataState) ->
                if (isLinked) {
                    // The index goes into each cell so that its identifier stays distinct; see
                    // buildMassOfferContent.
                    dataState.value()?.massOffers?.mapIndexed { index, offer ->
                        buildMassOfferContent(index, offer, massOfferButtonAction, massOfferTermsConditionsAction)
                    } ?: emptyList()
                } else emptyList()
            })
    }

    // Fills the featured and personalized lists from one combined stream of the linked flag and
    // the offers state.
    private fun bindOffers(
        isLinkedPublisher: Publisher<Boolean>,
        offers: Publisher<DataState<HomeOffersViewData, Throwable>>,
        offerTapAction: (Int, OfferContext) -> Unit,
        offerListTapAction: (OfferViewData) -> Unit
    ) {
        // Pending states fall back to the previous state when one exists. shared() lets both list
        // bindings read one combined stream instead of each building its own.
        val resultPublisher = isLinkedPublisher.safeCombine(
            offers.withPreviousValue()
                .map { (previous, current) ->
                    if (current.isPending(false) && previous != null) previous else current
                }).shared()
        // The title and subtitle are constant translated texts, and the title is uppercased.
        featuredOffers.bind(
            title = just(i18N.get(KWordTranslation.OFFERS_FEATURED_TITLE).uppercase()),
            subtitle = just(i18N.get(KWordTranslation.OFFERS_FEATURED_SUBTITLE)),
            items = resultPublisher
                .map { (isLinked, dataState) ->
                    if (isLinked) {
                        // The index counts within this list only. Featured and personalized cells
                        // both start at 0, so offerTapAction receives a per-list position.
                        dataState.value()?.featuredOffers?.mapIndexed { index, offer ->
                            buildOfferContent(offer, offerTapAction, offerListTapAction, index)
                        } ?: emptyList()
                    } else emptyList()
                }
        )
        // Same mapping as the featured list, applied to personalizedOffers.
        personalizedOffers.bind(
            title = just(i18N.get(KWordTranslation.OFFERS_PERSONALIZED_TITLE).uppercase()),
            subtitle = just(i18N.get(KWordTranslation.OFFERS_PERSONALIZED_SUBTITLE)),
            items = resultPublisher
                .map { (isLinked, dataState) ->
                    if (isLinked) {
                        dataState.value()?.personalizedOffers?.mapIndexed { index, offer ->
                            buildOfferContent(offer, offerTapAction, offerListTapAction, index)
                        } ?: emptyList()
                    } else emptyList()
                }
        )
    }

    // Creates two closures per cell. listAction passes the whole offer, while contentAction passes
    // the captured index and the offer's context.
    private fun buildOfferContent(
        offerViewData: OfferViewData,
        offerTapAction: (Int, OfferContext) -> Unit,
        listAction: (OfferViewData) -> Unit,
        index: Int
    ): OfferContent = OfferContentImpl.fromOfferViewData(
        offerViewData = offerViewData,
        i18N = i18N,
        listAction = { listAction(offerViewData) },
        contentAction = { offerTapAction(index, offerViewData.offerContext) })

    // The identifier joins the title and index: a mass offer titled Deal at index 2 gets "Deal_2",
    // so two offers with the same title stay distinct. The button label is uppercased.
    private fun buildMassOfferContent(
        index: Int,
        massOfferViewData: MassOfferViewData,
        massOfferButtonAction: (MassOfferViewData) -> Unit,
        massOfferTermsConditionsAction: (MassOfferViewData) -> Unit
    ): MassOfferContent = MassOfferContentImpl(
        identifier = "${massOfferViewData.title}_${index}",
        title = massOfferViewData.title,
        description = massOfferViewData.description,
        image = VMDImageDescriptor.Remote(massOfferViewData.imageUrl),
        buttonLabel = massOfferViewData.buttonLabel.uppercase(),
        action = { massOfferButtonAction(massOfferViewData) },
        termsAndConditionsButtonLabel = i18N.get(KWordTranslation.OFFER_DETAILS_TERMS_AND_CONDITIONS),
        termsAndConditionsAction = { massOfferTermsConditionsAction(massOfferViewData) })

    // Each appearance builds a promise from the use case's value-filtered home offers. When it
    // succeeds, it tracks view_offers with the count of featured plus personalized offers; for
    // example, 3 + 2 gives a quantity of 5.
    override fun onAppear() {
        Promise.from(offerHomeUseCase.homeOffers.filterValue()).onSuccess { viewData ->
            analyticsUseCase.track(
                name = "view_offers",
                quantity = (viewData.featuredOffers.size + viewData.personalizedOffers.size).toLong()
            )
        }
    }

    // Maps each banner state to a cell content, or to null when no banner should be shown.
    private fun buildBannerPromotionCellContentPublisher(
        publisher: Publisher<DataState<BannerPromotionViewData, Throwable>>,
        offerTapAction: (Int, OfferContext) -> Unit
    ) = publisher
        .map { dataState ->
            val bannerPromotionViewData = dataState.value()
            // The order of checks matters. A pending state shows the loading placeholder even if
            // it still carries a value, and only non-pending states are inspected further.
            when {
                dataState.isPending(false) -> buildPromoPlaceholder(isLoading = true)
                // Value builds a real cell and Placeholder a non-loading placeholder. None gives
                // null, so no banner is shown.
                bannerPromotionViewData != null -> when (bannerPromotionViewData) {
                    is BannerPromotionViewData.Value ->
                        buildBannerPromotionCellContent(bannerPromotionViewData, offerTapAction)
                    is BannerPromotionViewData.Placeholder ->
                        buildPromoPlaceholder(isLoading = false)
                    is BannerPromotionViewData.None -> null
                }
                // An error without a value, like any other remaining state, yields null.
                dataState.isError() -> null
                else -> null
            }
        }

    // The placeholder always uses the same logo, text and background; only isLoading differs
    // between the pending and Placeholder cases.
    private fun buildPromoPlaceholder(isLoading: Boolean) =
        BannerPromotionCellContent.Placeholder(
            isLoading = isLoading,
            brandLogo = localImage(CommonImageResource.IGA_CANADIENS_LOGO),
            text = i18N.get(KWordTranslation.BANNER_PROMOTION_PLACEHOLDER_TITLE).uppercase(),
            background = localImage(CommonImageResource.BANNER_PROMOTION_PLACEHOLDER_BACKGROUND)
        )

    // Chooses the cell variant from the promotion state. The qualified this@ receiver makes this
    // view model the receiver of the localImage and remoteImage helpers.
    private fun buildBannerPromotionCellContent(
        bannerPromotionViewData: BannerPromotionViewData.Value,
        offerTapAction: (Int, OfferContext) -> Unit
    ): BannerPromotionCellContent = when (bannerPromotionViewData.state) {
        // The lost variant carries no action block, so it has no tap handling here.
        BannerPromotionViewDataState.LOST -> BannerPromotionCellContent.PromotionLost(
            promotionLogo = this@OffersHomeViewModelImpl.localImage(bannerPromotionViewData.promotionLogo),
            title = i18N.get(KWordTranslation.BANNER_PROMOTION_FEATURED_PRODUCT).uppercase(),
            bottomText = i18N.get(KWordTranslation.BANNER_PROMOTION_LOST_TITLE),
            secondBottomText = i18N.get(KWordTranslation.BANNER_PROMOTION_LOST_SUBTITLE),
            background = this@OffersHomeViewModelImpl.localImage(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
            identifier = bannerPromotionViewData.id
        )
        // The won variant shows the product and the promotion code, which falls back to an empty
        // string when absent. Tapping calls offerTapAction with index 0 and the PROMOTION context.
        BannerPromotionViewDataState.WON -> BannerPromotionCellContent.PromotionWin(
            promotionLogo = this@OffersHomeViewModelImpl.localImage(bannerPromotionViewData.promotionLogo),
            title = i18N.get(KWordTranslation.BANNER_PROMOTION_FEATURED_PRODUCT).uppercase(),
            product = ProductContent(
                image = this@OffersHomeViewModelImpl.remoteImage(bannerPromotionViewData.rewardViewData.imageUrl),
                brand = bannerPromotionViewData.productBrand,
                name = bannerPromotionViewData.productName,
                quantity = bannerPromotionViewData.productQuantity),
            promotionCode = bannerPromotionViewData.rewardViewData.promotionCode.orEmpty(),
            expiresOn = bannerPromotionViewData.expiresOn,
            disclaimer = i18N.get(KWordTranslation.BANNER_PROMOTION_DISCLAIMER),
            actionBlock = { offerTapAction(0, OfferContext.PROMOTION) },
            background = this@OffersHomeViewModelImpl.localImage(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
            identifier = bannerPromotionViewData.id
        )
        // The upcoming variant shows the uppercased formatted date, passes no identifier, and uses
        // the same tap action as the won variant.
        BannerPromotionViewDataState.UPCOMING -> BannerPromotionCellContent.Upcoming(
            brandLogo = this@OffersHomeViewModelImpl.localImage(CommonImageResource.IGA_CANADIENS_LOGO),
            text = i18N.get(KWordTranslation.BANNER_PROMOTION_PLACEHOLDER_HEADER).uppercase(),
            secondText = bannerPromotionViewData.formattedDate.uppercase(),
            actionBlock = { offerTapAction(0, OfferContext.PROMOTION) },
            background = this@OffersHomeViewModelImpl.localImage(CommonImageResource.BANNER_PROMOTION_PLACEHOLDER_BACKGROUND)
        )
    }

    // Binds the unlinked view and the bottom button to the loyalty state, so the button's text,
    // action and visibility all follow the same three states.
    private fun bindUnlinkedContent(
        isLinkedPublisher: Publisher<Boolean>,
        loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>,
        linkCardAction: () -> Unit,
        onCodeVerification: () -> Unit,
        loginAction: () -> Unit
    ) {
        // Hidden only when linked and not NotLoggedIn. For example, NotLoggedIn counts as linked,
        // because it is not NotLinked, yet the view is still shown because of the second clause.
        unlinkedView.bindHiddenAnimated(
            hiddenPublisher = isLinkedPublisher.safeCombine(loyaltyIdentity).map { (isLinked, loyaltyViewData) ->
                isLinked && loyaltyViewData.value() != LoyaltyIdentityViewData.NotLoggedIn
            }.animated(VMDAnimation.Tween())
        )

        // Visible only for NotLinked, NotVerified or NotLoggedIn; every other value, including
        // null, hides the button.
        bottomButton.bindHiddenAnimated(
            hiddenPublisher = loyaltyIdentity.map { loyaltyStateData ->
                val loyaltyViewData = loyaltyStateData.value()
                !(loyaltyViewData == LoyaltyIdentityViewData.NotLinked
                    || loyaltyViewData is LoyaltyIdentityViewData.NotVerified
                    || loyaltyViewData == LoyaltyIdentityViewData.NotLoggedIn)
            }.animated(VMDAnimation.Tween())
        )
        // Listens only to states carrying data and routes each tap to the callback for the current
        // state. Any other value does nothing.
        bottomButton.setAction(loyaltyIdentity.filterIsData()) { dataState ->
            when (dataState.value) {
                LoyaltyIdentityViewData.NotLinked -> linkCardAction()
                LoyaltyIdentityViewData.NotLoggedIn -> loginAction()
                is LoyaltyIdentityViewData.NotVerified -> onCodeVerification()
                else -> Unit
            }
        }

        // The text mirrors the same three cases as the action, and is empty for anything else.
        bottomButton.bindContent(loyaltyIdentity.map { loyaltyStateData ->
            val buttonText = when (loyaltyStateData.value()) {
                LoyaltyIdentityViewData.NotLinked -> i18N.get(KWordTranslation.OFFERS_UNLINKED_BUTTON_LINK_CART).uppercase()
                is LoyaltyIdentityViewData.NotVerified -> i18N.get(KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_VERIFY_BUTTON).uppercase()
                LoyaltyIdentityViewData.NotLoggedIn -> i18N.get(KWordTranslation.OFFERS_UNLINKED_BUTTON_LOGIN).uppercase()
                else -> ""
            }
            VMDTextContent(buttonText)
        })
    }

    // Shown only when the current state is an error and the previous state had no value. A first
    // emission that is an error shows the view. An error arriving after a loaded value keeps it
    // hidden.
    private fun bindErrorView(loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>>) {
        errorView.bindHiddenAnimated(
            hiddenPublisher = loyaltyIdentity.withPreviousValue().map { (previous, current) ->
                !current.isError() || previous?.value() != null
            }.animated()
        )
    }
}
