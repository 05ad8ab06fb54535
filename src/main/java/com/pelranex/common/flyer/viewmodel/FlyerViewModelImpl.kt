/*
 * Builds the flyer screen's list of cells from the flyer use case's data-state stream, rebuilding
 * the whole list on every emission into loading, empty/error, flyer, Tada promotion,
 * recommended-products header and product cells. Product cells come from a
 * ProductCellContentFactory that shares this view model's use case, navigation provider and
 * analytics. Results returned from other screens reach that factory through handleBackData. Every
 * tap navigates through navigationDelegateProvider, which is called at tap time and may return
 * null, in which case the tap does nothing.
 */
package com.pelranex.common.flyer.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.flyer.usecase.FlyerContentViewData
import com.pelranex.common.flyer.usecase.FlyerUseCase
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.SectionTypeCommon
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.productdetails.ProductDetailsOrigin
import com.pelranex.common.products.usecases.ProductViewData
import com.pelranex.common.products.viewmodels.ProductCellContentFactory
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance on each request; the top-bar title is read from I18N and uppercased
 * once, when the instance is constructed.
 */
@Factory
class FlyerViewModelImpl(
    private val i18N: I18N,
    topBarUseCase: TopBarUseCase,
    private val flyerUseCase: FlyerUseCase,
    private val navigationDelegateProvider: () -> FlyerNavigationDelegate?,
    toastHandler: ToastHandler,
    cancellableManager: CancellableManager,
    private val analyticsUseCase: AnalyticsUseCase,
    currencyFormatter: CurrencyFormatter,
    timerFactory: TimerFactory,
    noStoreSelectedDialogUseCase: NoStoreSelectedDialogUseCaseBridge,
    private val banner: Banner,
) : BaseScreenViewModelImpl(
    topBarViewData = topBarUseCase.getTopBar(
        i18N.get(KWordTranslation.SECTION_TITLE_FLYER).uppercase()
    ),
    cancellableManager = cancellableManager,
    navigationDelegateProvider = navigationDelegateProvider
),
    FlyerViewModel {

    /**
     * Created once when the instance is built, so handleBackData reaches the same factory that
     * built the product cells; the flyer use case doubles as its product list use case and the
     * origin is fixed to Flyer.
     */
    private val productCellContentFactory = ProductCellContentFactory(
        i18N = i18N,
        currencyFormatter = currencyFormatter,
        cancellableManager = cancellableManager,
        timerFactory = timerFactory,
        analyticsUseCase = analyticsUseCase,
        noStoreSelectedDialogUseCase = noStoreSelectedDialogUseCase,
        navigationDelegateProvider = navigationDelegateProvider,
        toastHandler = toastHandler,
        productListUseCase = flyerUseCase,
        origin = ProductListOrigin.Flyer
    )

    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        // This view model has no back-data handling of its own; the key and serialized data go
        // unchanged to the product cell factory.
        productCellContentFactory.handleBackData(resultKey, resultSerializedData)
    }

    /**
     * Each value published by getFlyerContent is mapped to a complete list of sections, which
     * replaces the previous list.
     */
    override val content: VMDListViewModel<FlyerCellContent> = list(
        sectionsPublisher = flyerUseCase.getFlyerContent()
            .map {
                when (it) {
                    is DataState.Pending -> {
                        // Only a pending state that counts as loading without a forced reload
                        // shows the loading placeholder; any other pending state shows its
                        // previously loaded data.
                        if (it.isPending(pendingIfDataIsAvailable = false)) {
                            buildLoadingList()
                        } else {
                            // A pending state with no previous data falls back to the same
                            // sections as an error, identified as "ErrorEmptyFlyer".
                            it.value?.let { data -> buildContent(data) } ?: buildEmptySections()
                        }
                    }

                    is DataState.Data -> {
                        buildContent(it.value)
                    }

                    is DataState.Error -> {
                        // Error details are dropped; the user sees the no-flyer cell, plus the
                        // Tada cell on the IGA banner.
                        buildEmptySections()
                    }
                }
            }
    )

    // There is a case where getFlyerContent() emits an error.
    private fun buildEmptySections() = listOfNotNull(
        buildEmptyFlyerSection(isLoading = false, identifier = "ErrorEmptyFlyer"),
        buildTadaSection().takeIf { banner == Banner.IGA }
    )

    /**
     * The identifier separates the states that share this cell: "EmptyFlyer" by default,
     * "LoadingFlyer" while loading and "ErrorEmptyFlyer" on errors or pending states without data.
     */
    private fun buildEmptyFlyerSection(
        isLoading: Boolean,
        identifier: String = "EmptyFlyer",
    ) =
        FlyerCellContent.Empty(
            identifier = identifier,
            isLoading = isLoading,
            image = VMDImageDescriptor.Local(CommonImageResource.NO_FLYER),
            title = i18N.get(KWordTranslation.NO_FLYER_AVAILABLE_TITLE),
            subtitle = i18N.get(KWordTranslation.NO_FLYER_AVAILABLE_SUBTITLE),
        )

    /**
     * All texts come from I18N at build time, and the identifier is always "Tada", so a rebuilt
     * list keeps the same identifier for this cell.
     */
    private fun buildTadaSection() =
        FlyerCellContent.Tada(
            identifier = "Tada",
            isLoading = false,
            topImage = VMDImageDescriptor.Local(CommonImageResource.FLYER_TADA_FOOD),
            tadaImage = VMDImageDescriptor.Local(CommonImageResource.FLYER_TADA_LOGO),
            plateImage = VMDImageDescriptor.Local(CommonImageResource.FLYER_TADA_PLATE),
            textImage = VMDImageDescriptor.Local(CommonImageResource.TADA_PROMOTION_TILE_TEXT),
            title = i18N.get(KWordTranslation.FLYER_TADA_TITLE),
            subtitle = i18N.get(KWordTranslation.FLYER_TADA_SUBTITLE),
            body = i18N.get(KWordTranslation.FLYER_TADA_BODY),
            button = buttonWithText(text = i18N.get(KWordTranslation.FLYER_TADA_BUTTON_TEXT).uppercase()) {
                    // Evaluated on each tap, so the delegate current at that moment is used.
                    navigationDelegateProvider()?.navigateToFoodJourney()
            }
        )

    private fun buildLoadingList(): List<FlyerCellContent> {
        // For example, on IGA this yields [LoadingFlyer, Tada]; on THRIFTY_FOODS takeIf gives null
        // and listOfNotNull drops it, leaving [LoadingFlyer].
        return listOfNotNull(
            buildEmptyFlyerSection(
                isLoading = true,
                identifier = "LoadingFlyer",
            ),
            buildTadaSection().takeIf { banner == Banner.IGA }
        )
    }

    private fun buildContent(viewDataList: List<FlyerContentViewData>): List<FlyerCellContent> {
        // Order follows the use case's items; each item gives one cell except RecommendedProducts,
        // which gives a header plus one cell per product, so [PromotedFlyer, RecommendedProducts
        // with 3 products] becomes 5 cells. Here the Tada cell appears only where the use case
        // emits it, whatever the banner.
        return viewDataList.flatMap { viewData ->
            when (viewData) {
                is FlyerContentViewData.PromotedFlyer ->
                    listOf(buildFlyerSection(viewData))

                FlyerContentViewData.EmptyFlyer ->
                    listOf(buildEmptyFlyerSection(isLoading = false))

                FlyerContentViewData.Tada -> listOf(buildTadaSection())

                is FlyerContentViewData.RecommendedProducts ->
                    buildList {
                        // The header always comes before its products; its identifier is fixed and
                        // its title is uppercased.
                        add(
                            FlyerCellContent.SectionHeader(
                                identifier = "RecommendedProductsHeader",
                                isLoading = false,
                                title = i18N.get(KWordTranslation.PERSONALIZED_FLYER_HEADER)
                                    .uppercase(),
                                button = buttonWithText(i18N.get(KWordTranslation.BUTTON_VIEW_ALL), {
                                    // Opens the full product list with the Flyer origin.
                                    onViewAllProductsTapped()
                                })
                            )
                        )
                        // Each product cell takes the product's id as its identifier, and its
                        // content is built by the shared factory.
                        addAll(viewData.products.map { productViewData ->
                            FlyerCellContent.Product(
                                identifier = productViewData.id,
                                productCellContentFactory.buildProductCellContent(productViewData)
                            ) {
                                // A tap on the cell opens product details for that product.
                                onProductTapped(productViewData)
                            }
                        })
                    }
            }
        }
    }

    private fun buildFlyerSection(flyerContentViewData: FlyerContentViewData.PromotedFlyer): FlyerCellContent {
        // Used as an expression, this when must cover every Banner value: IGA shows the external
        // display name or an empty string, and THRIFTY_FOODS passes null.
        val displayName = when (banner) {
            Banner.IGA -> flyerContentViewData.flyer.externalDisplayName.orEmpty()
            Banner.THRIFTY_FOODS -> null
        }

        // Validity is uppercased and becomes empty when missing; the image is loaded remotely from
        // the flyer's image.
        return FlyerCellContent.Flyer(
            identifier = "Flyer",
            isLoading = false,
            displayName = displayName,
            validity = flyerContentViewData.flyer.validity?.uppercase().orEmpty(),
            image = VMDImageDescriptor.Remote(flyerContentViewData.flyer.image),
            text = i18N.get(KWordTranslation.INTERACTIVE_FLYER_PRESENTATION),
            actionBlock = {
                val flyerId = flyerContentViewData.flyer.flyerId.toString()
                val bannerName = flyerContentViewData.flyer.externalDisplayName
                val title = i18N.get(KWordTranslation.SECTION_TITLE_FLYER).uppercase()
                val position = flyerContentViewData.flyer.externalDisplayName

                analyticsUseCase.track(
                    "view_flyer",
                    flyerId = flyerId,
                    bannerName = bannerName,
                    title = title,
                    position = position
                )

                navigationDelegateProvider()?.navigateToFlyerDetails(
                    FlyerDetailsNavigationData(
                        flyerUrl = flyerContentViewData.flyer.sfmlUrl.orEmpty(),
                        flyerId = flyerContentViewData.flyer.flyerId ?: 0,
                        fenrolorPublication = flyerContentViewData.flyer.fenrolorPublication,
                        timezone = flyerContentViewData.flyer.timezone,
                    )
                )
            },
            button = buttonWithText(i18N.get(KWordTranslation.FLYER_MORE).uppercase(), {
                // The "more" button opens the list of other flyers.
                navigationDelegateProvider()?.navigateToMoreFlyers()
            })
        )
    }

    private fun onProductTapped(productViewData: ProductViewData) {
        // The product name falls back to an empty string, and the section type FLYER marks the
        // flyer screen as the source.
        navigationDelegateProvider()?.navigateToProductDetails(
            ProductDetailsNavigationData(
                productId = productViewData.id,
                productName = productViewData.shortName.orEmpty(),
                sectionType = SectionTypeCommon.FLYER,
                origin = ProductDetailsOrigin.Default
            )
        )
    }

    private fun onViewAllProductsTapped() {
        // Carries only the Flyer origin, the same origin the product cell factory was built with.
        navigationDelegateProvider()?.navigateToProductList(
            ProductListNavigationData(
                origin = ProductListOrigin.Flyer
            )
        )
    }
}
