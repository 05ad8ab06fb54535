/*
 * Builds ready-to-render view models, plus a few plain content objects, for the app's screens,
 * filling them with fixed literal data or with the use cases the caller injects. The constructor
 * takes i18n and the use cases that must come from outside. Formatters, offer and settings helpers
 * are created once per factory and shared by every view model built from it. Most methods give
 * each view model its own new CancellableManager. Parameters such as PreviewState,
 * ProductCellContentPreviewState, context or isPending pick which data branch a view model
 * receives, for instance pending, error, empty or loaded. Methods can be called in any order;
 * settings() is the one method that itself runs a controller's onCreate before returning its view
 * model.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.SynchronousDispatchQueue
import com.dralanor.trikot.foundation.timers.DefaultTimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.pelranex.common.appbootfailed.AppBootErrorViewModel
import com.pelranex.common.appbootfailed.AppBootErrorViewModelImpl
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogViewModel
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogViewModelImpl
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModel
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModelImpl
import com.pelranex.common.bootstrap.AppState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.coroutines.CoroutineFactoryImpl
import com.pelranex.common.extensions.toVMDColor
import com.pelranex.common.flyer.usecase.FlyerUseCase
import com.pelranex.common.flyer.viewmodel.FlyerViewModel
import com.pelranex.common.flyer.viewmodel.FlyerViewModelImpl
import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModel
import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModelImpl
import com.pelranex.common.formatter.CurrencyFormatterImpl
import com.pelranex.common.formatter.NumberFormatterFactoryImpl
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.home.usecase.CarouselItemViewData
import com.pelranex.common.home.usecase.CarouselNavigation
import com.pelranex.common.home.usecase.HomeCarouselViewData
import com.pelranex.common.home.usecase.HomeLoyaltyViewData
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.home.usecase.HomeQuickLinkItemViewData
import com.pelranex.common.home.usecase.HomeQuickLinksViewData
import com.pelranex.common.home.usecase.HomeRecipeItemViewData
import com.pelranex.common.home.usecase.HomeRecipesViewData
import com.pelranex.common.home.usecase.HomeShoppingListViewDataItem
import com.pelranex.common.home.usecase.HomeShoppingListsViewData
import com.pelranex.common.home.usecase.QuickLinkNavigation
import com.pelranex.common.home.viewmodel.Alert
import com.pelranex.common.home.viewmodel.HomeCarouselViewModel
import com.pelranex.common.home.viewmodel.HomeCarouselViewModelImpl
import com.pelranex.common.home.viewmodel.HomeLoyaltyGreetingViewModelImpl
import com.pelranex.common.home.viewmodel.HomeLoyaltyViewModel
import com.pelranex.common.home.viewmodel.HomeLoyaltyViewModelImpl
import com.pelranex.common.home.viewmodel.HomeQuickLinksViewModelImpl
import com.pelranex.common.home.viewmodel.HomeRecipesViewModel
import com.pelranex.common.home.viewmodel.HomeRecipesViewModelImpl
import com.pelranex.common.home.viewmodel.HomeShoppingListsViewModel
import com.pelranex.common.home.viewmodel.HomeShoppingListsViewModelImpl
import com.pelranex.common.home.viewmodel.HomeViewModel
import com.pelranex.common.home.viewmodel.HomeViewModelImpl
import com.pelranex.common.lists.curatedlist.CuratedListUseCasePreview
import com.pelranex.common.lists.curatedlist.CuratedListViewModel
import com.pelranex.common.lists.curatedlist.CuratedListViewModelImpl
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.lists.lists.ListOfShoppingListUseCasePreview
import com.pelranex.common.lists.lists.ListOfShoppingListViewModel
import com.pelranex.common.lists.lists.ListOfShoppingListViewModelImpl
import com.pelranex.common.lists.usecase.ShoppingListDetailUseCase
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModel
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModel
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModelImpl
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.main.usecase.FavoriteShoppingListUseCasePreview
import com.pelranex.common.main.viewmodel.MainViewModel
import com.pelranex.common.main.viewmodel.MainViewModelImpl
import com.pelranex.common.maintenance.MaintenanceViewModel
import com.pelranex.common.maintenance.MaintenanceViewModelImpl
import com.pelranex.common.maintenance.usecase.MaintenanceUseCase
import com.pelranex.common.model.Platform
import com.pelranex.common.notifications.usecase.NotificationUseCasePreview
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModel
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModelImpl
import com.pelranex.common.offers.viewmodel.cells.OfferCellType
import com.pelranex.common.offers.viewmodel.loyaltydialog.PreviewLoyaltyLoadedOffersDialogViewModelImpl
import com.pelranex.common.productcategories.usecase.ProductCategoriesUseCasePreview
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModel
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModelImpl
import com.pelranex.common.productcategories.viewmodel.ProductCategoryStyle
import com.pelranex.common.productcategories.viewmodel.ProductCategoryStyleValue
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModel
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModelImpl
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.model.ProductListSort
import com.pelranex.common.products.usecases.ProductListFilterViewData
import com.pelranex.common.products.usecases.ProductListFilteringData
import com.pelranex.common.products.usecases.ProductListUseCase
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCasePreview
import com.pelranex.common.products.viewmodels.ProductButtonsContent
import com.pelranex.common.products.viewmodels.ProductCellContent
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.common.products.viewmodels.ProductListViewModel
import com.pelranex.common.products.viewmodels.ProductListViewModelImpl
import com.pelranex.common.products.viewmodels.ProductPrice
import com.pelranex.common.products.viewmodels.ProductPriceStyle
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModelImpl
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.root.usecase.BannerType
import com.pelranex.common.root.usecase.RootUseCasePreview
import com.pelranex.common.root.viewmodel.RootViewModel
import com.pelranex.common.root.viewmodel.RootViewModelImpl
import com.pelranex.common.settings.viewmodel.SettingsViewModel
import com.pelranex.common.settings.viewmodel.SettingsViewModelController
import com.pelranex.common.stores.viewmodel.StoreDetailsViewModel
import com.pelranex.common.stores.viewmodel.StoreDetailsViewModelImpl
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModelImpl
import com.pelranex.common.toast.ToastHandlerImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCasePreview
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageLoadingContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogViewModel
import com.pelranex.common.viewmodels.dialog.DialogViewModelController
import com.pelranex.common.viewmodels.factory.withContent
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarShoppingCartButtonViewData
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCasePreview
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import com.pelranex.common.viewmodels.topbar.TopBarViewModel
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asPublisher

/**
 * Parameters with defaults can be left out and the rest must be supplied. analyticsUseCase and
 * topBarUseCase are passed into most view models built here, so replacing either one changes the
 * behaviour of all of them at once.
 */
class ViewModelFactoryPreview(
    private val i18n: I18N,
    private val shoppingListDetailUseCase: ShoppingListDetailUseCase,
    private val productListUseCase: ProductListUseCase,
    private val analyticsUseCase: AnalyticsUseCase = AnalyticsUseCasePreview(),
    private val shoppingListUseCase: ShoppingListUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    private val searchTermSuggestionUseCase: SearchTermSuggestionUseCase,
    private val noStoreSelectedDialogUseCaseBridge: NoStoreSelectedDialogUseCaseBridge,
    private val maintenanceUseCase: MaintenanceUseCase,
    private val topBarUseCase: TopBarUseCase = TopBarUseCasePreview(),
    private val flyerUseCase: FlyerUseCase = FlyerUseCasePreview()
) {

    /**
     * Must stay above currencyFormatter because Kotlin runs property initializers in declaration
     * order, and currencyFormatter reads this value while it is being built.
     */
    private val numberFormatter = NumberFormatterFactoryImpl()
    /**
     * One formatter shared by every price-showing view model built here: shopping list detail,
     * product list, flyer and curated list.
     */
    private val currencyFormatter = CurrencyFormatterImpl(numberFormatter, i18n)
    /**
     * Read only by createStoreLocator.
     */
    private val platform = Platform.ANDROID
    /**
     * One instance per factory, handed to home() and to every homeContentLoyalty* method, so those
     * view models all receive the very same object.
     */
    private val offersShoppingListUseCase = OffersShoppingListUseCasePreview()
    /**
     * Passed only to home(), as a single instance per factory.
     */
    private val loadPendingOffersUseCase = LoadPendingOffersUseCasePreview()
    /**
     * Passed only to home(), as a single instance per factory.
     */
    private val settingsRepository = SettingsRepositoryPreview()

    /**
     * Needs nothing from the factory's fields; it receives only a fresh CancellableManager.
     */
    fun loyaltyLoadedOffersDialog(): PreviewLoyaltyLoadedOffersDialogViewModelImpl =
        PreviewLoyaltyLoadedOffersDialogViewModelImpl(
            cancellableManager = CancellableManager()
        )

    /**
     * Opens a list with id "1", a fixed name and itemCount 3. The injected
     * shoppingListDetailUseCase is passed under the parameter name shoppingListUseCase; the
     * constructor's field of that name is not used here.
     */
    fun createShoppingListDetail(): ShoppingListDetailViewModel {
        // Both dispatch queue arguments receive VMDDispatchQueues.uiQueue, so UI and background
        // work are handed the same queue. A new DefaultTimerFactory is created on each call.
        return ShoppingListDetailViewModelImpl(
            navigationData = ShoppingListDetailNavigationData(
                id = "1",
                name = "Preview Shopping List",
                itemCount = 3
            ),
            { null },
            i18n = i18n,
            shoppingListUseCase = shoppingListDetailUseCase,
            analyticsUseCase = analyticsUseCase,
            searchTermSuggestionUseCase = searchTermSuggestionUseCase,
            timerFactory = DefaultTimerFactory(),
            currencyFormatter = currencyFormatter,
            cancellableManager = CancellableManager(),
            topBarUseCase = topBarUseCase,
            uiThreadDispatchQueue = VMDDispatchQueues.uiQueue,
            backgroundDispatchQueue = VMDDispatchQueues.uiQueue
        )
    }

    /**
     * Lets a caller inject its own ProductListUseCase. origin defaults to AllProducts, so
     * productListView(useCase = x) lists all products through x. Because useCase has no default, a
     * call that passes only an origin resolves to the one-argument overload below instead.
     */
    fun productListView(
        origin: ProductListOrigin = ProductListOrigin.AllProducts,
        useCase: ProductListUseCase
    ): ProductListViewModel {
        // The screen reload strategy, locale repository, toast handler and timer factory are built
        // fresh on each call. The no-store-selected dialog use case and the currency formatter
        // come from the factory's shared fields, and both queue arguments again receive uiQueue.
        return ProductListViewModelImpl(
            ProductListNavigationData(origin), { null },
            toastHandler = ToastHandlerImpl(),
            useCase = useCase,
            cancellableManager = CancellableManager(),
            i18N = i18n,
            currencyFormatter = currencyFormatter,
            screenReloadStrategy = ScreenReloadStrategyBridgePreview(),
            timerFactory = DefaultTimerFactory(),
            analyticsUseCase = analyticsUseCase,
            searchTermSuggestionUseCase = searchTermSuggestionUseCase,
            localeRepository = LocaleRepositoryPreview(),
            noStoreSelectedDialogUseCase = noStoreSelectedDialogUseCaseBridge,
            uiThreadDispatchQueue = VMDDispatchQueues.uiQueue,
            backgroundDispatchQueue = VMDDispatchQueues.uiQueue,
            topBarUseCase = topBarUseCase
        )
    }

    /**
     * Convenience overload that reuses the constructor's productListUseCase. For example,
     * productListView(ProductListOrigin.AllProducts) behaves like productListView(AllProducts,
     * productListUseCase).
     */
    fun productListView(origin: ProductListOrigin): ProductListViewModel {
        return productListView(origin = origin, useCase = productListUseCase)
    }


    /**
     * Starts the filter dialog with three filters, each one unselected and selectable. The result
     * key is the literal "resultKey".
     */
    fun productListFilterDialog(): ProductListFilterDialogViewModelImpl {
        return ProductListFilterDialogViewModelImpl(
            navigationData = ProductListFilterDialogNavigationData(
                resultKey = "resultKey",
                filteringData = ProductListFilteringData(
                    listOf(
                        ProductListFilterViewData(
                            productListFilter = ProductListFilter.NEW_PRODUCTS,
                            isSelected = false,
                            isSelectable = true
                        ),
                        ProductListFilterViewData(
                            productListFilter = ProductListFilter.GLUTEN_FREE,
                            isSelected = false,
                            isSelectable = true
                        ),
                        ProductListFilterViewData(
                            productListFilter = ProductListFilter.POPULAR_PRODUCTS,
                            isSelected = false,
                            isSelectable = true
                        )
                    )
                )
            ),
            { null },
            timerFactory = DefaultTimerFactory(),
            i18N = i18n,
            cancellableManager = CancellableManager()
        )
    }

    /**
     * Starts the sort dialog with RELEVANCE as the current sort and the same literal result key as
     * the filter dialog.
     */
    fun productListSortDialog(): ProductListSortDialogViewModelImpl {
        return ProductListSortDialogViewModelImpl(
            navigationData = ProductListSortDialogNavigationData(
                resultKey = "resultKey",
                currentSort = ProductListSort.RELEVANCE
            ),
            { null },
            timerFactory = DefaultTimerFactory(),
            i18N = i18n,
            cancellableManager = CancellableManager()
        )
    }

    /**
     * Selects the variant productCellContent builds. REGULAR and ON_SALE both get the regular cart
     * and list buttons, and ON_SALE also changes the prices. CHOOSE gets a single Choose button,
     * and the two *_LOADING values switch the button content to a loading state.
     */
    enum class ProductCellContentPreviewState {
        REGULAR,
        REGULAR_LOADING,
        ON_SALE,
        CHOOSE,
        CHOOSE_LOADING
    }

    /**
     * Defaults to the LOGIN dialog type; the chosen type goes only into the navigation data.
     */
    fun bannerPromotionLoginDialogView(
        bannerType: BannerPromotionDialogType = BannerPromotionDialogType.LOGIN,
    ): BannerPromotionLoginDialogViewModel = BannerPromotionLoginDialogViewModelImpl(
        BannerPromotionLoginDialogNavigationData(bannerType),
        { null },
        cancellableManager = CancellableManager(),
        i18N = i18n,
    )

    /**
     * Navigation data comes from PreviewData. Every argument is positional, so their order must
     * match the BannerPromotionMainDialogViewModelImpl constructor.
     */
    fun bannerPromotionMainDialogView(): BannerPromotionMainDialogViewModel = BannerPromotionMainDialogViewModelImpl(
        PreviewData.bannerPromotionMainDialogNavigationData(),
        CancellableManager(),
        analyticsUseCase,
        { null },
        i18n
    )

    /**
     * The positional arguments are a CancellableManager, an empty lambda, a timer factory and the
     * integer 1 wrapped with just(). productCellContent calls this method, so each cell gets its
     * own stepper instance.
     */
    fun stepper(): StepperViewModel = StepperViewModelImpl(
        CancellableManager(),
        {},
        DefaultTimerFactory(),
        1.just()
    )

    /**
     * Builds a plain ProductCellContent rather than a view model. With ON_SALE, the main price
     * "2.99$" takes the Sale style and a secondary "3.99$" StrikeThrough price is added. With any
     * other state the main price is Normal and secondaryPrice is null. The leading positional
     * argument is always false.
     */
    fun productCellContent(
        state: ProductCellContentPreviewState = ProductCellContentPreviewState.REGULAR,
    ) = ProductCellContent(
        false,
        image = VMDImageDescriptor.Local(CommonImageResource.PLACEHOLDER_PRODUCT),
        displayName = "YELLOW POTATOES",
        madeInImage = VMDImageDescriptor.Local(CommonImageResource.LOGO_FOOD_FROM_QUEBEC),
        brand = "Compliments",
        format = "375 g",
        promotionBannerImage = VMDImageDescriptor.Local(CommonImageResource.PRODUCT_IN_PROMOTION_BANNER_SMALL),
        mainPrice = ProductPrice(
            text = AttributedTextContent(text = "2.99$"),
            style = if (state == ProductCellContentPreviewState.ON_SALE) ProductPriceStyle.Sale else ProductPriceStyle.Normal
        ),
        secondaryPrice = if (state == ProductCellContentPreviewState.ON_SALE) ProductPrice(
            text = AttributedTextContent(text = "3.99$"),
            style = ProductPriceStyle.StrikeThrough
        ) else null,
        comparisonPrice = "0.88$ / 100g",
        buttons = when (state) {
            // CHOOSE gives one Choose button with the text "Choose" and the empty add-to-lists
            // icon.
            ProductCellContentPreviewState.CHOOSE -> ProductButtonsContent.Choose(
                VMDComponents.Button.withContent(
                    content = ImageTextLoadingContent.ImageText(
                        text = "Choose",
                        image = CommonImageResource.ICON_ADD_TO_LISTS_EMPTY
                    ),
                    cancellableManager = CancellableManager()
                )
            )
            // CHOOSE_LOADING keeps the Choose layout but sets the button content to
            // ImageTextLoadingContent.Loading.
            ProductCellContentPreviewState.CHOOSE_LOADING -> ProductButtonsContent.Choose(
                VMDComponents.Button.withContent(
                    content = ImageTextLoadingContent.Loading,
                    cancellableManager = CancellableManager()
                )
            )
            // REGULAR_LOADING sets both buttons to loading content, using the text-capable type
            // for the cart and the image-only type for the list. The else branch below covers
            // REGULAR and ON_SALE: a cart button labelled "1" with the non-empty cart icon, and a
            // list button with the empty lists icon.
            ProductCellContentPreviewState.REGULAR_LOADING -> ProductButtonsContent.Regular(
                addToCartButton = VMDComponents.Button.withContent(
                    content = ImageTextLoadingContent.Loading,
                    cancellableManager = CancellableManager()
                ),
                addToListButton = VMDComponents.Button.withContent(
                    content = ImageLoadingContent.Loading,
                    cancellableManager = CancellableManager()
                )
            )
            else -> ProductButtonsContent.Regular(
                 addToCartButton = VMDComponents.Button.withContent(
                     content = ImageTextLoadingContent.ImageText(
                         text = "1",
                         image = CommonImageResource.ICON_ADD_TO_CART_NOT_EMPTY
                     ),
                     cancellableManager = CancellableManager()
                 ),
                 addToListButton = VMDComponents.Button.withContent(
                     content = ImageLoadingContent.Image(CommonImageResource.ICON_ADD_TO_LISTS_EMPTY),
                     cancellableManager = CancellableManager()
                 )
            )
        },
        stepper = stepper()
    )

    /**
     * The home screen always gets HomeUseCasePreview in the LOADING state, whatever the caller
     * wants. It also builds a new SearchTermSuggestionUseCasePreview instead of using the
     * constructor's searchTermSuggestionUseCase.
     */
    fun home(): HomeViewModel {
        // Receives the shared offersShoppingListUseCase, loadPendingOffersUseCase and
        // settingsRepository fields, so it holds the same instances as the loyalty view models
        // from this factory.
        return HomeViewModelImpl(
            i18N = i18n,
            { null },
            searchTermSuggestionUseCase = SearchTermSuggestionUseCasePreview(),
            shoppingListManagementUseCase = shoppingListManagementUseCase,
            homeUseCase = HomeUseCasePreview(state = PreviewState.LOADING),
            cancellableManager = CancellableManager(),
            analyticsUseCase = analyticsUseCase,
            localeUseCase = LocaleUseCasePreview(),
            uiQueue = VMDDispatchQueues.uiQueue,
            topBarUseCase = topBarUseCase,
            offersShoppingListUseCase = offersShoppingListUseCase,
            loadPendingOffersUseCase = loadPendingOffersUseCase,
            settingsRepository = settingsRepository
        )
    }

    /**
     * Identical to homeLoyaltyGreetingLoading except that the identity use case is built with
     * PreviewState.DATA. The trailing empty lambda is positional, so keep both methods in step
     * when the constructor changes.
     */
    fun homeLoyaltyGreeting(): HomeLoyaltyGreetingViewModelImpl {
        return HomeLoyaltyGreetingViewModelImpl(
            cancellableManager = CancellableManager(),
            i18N = i18n,
            loyaltyIdentityUseCase = LoyaltyIdentityUseCasePreview(
                i18n = i18n,
                previewState = PreviewState.DATA
            ),
            loyaltyAccountStatusUseCase = LoyaltyAccountStatusUseCasePreview(),
            {}
        )
    }

    /**
     * LOADING counterpart of homeLoyaltyGreeting; only the previewState passed to the identity use
     * case differs.
     */
    fun homeLoyaltyGreetingLoading(): HomeLoyaltyGreetingViewModelImpl {
        return HomeLoyaltyGreetingViewModelImpl(
            cancellableManager = CancellableManager(),
            i18N = i18n,
            loyaltyIdentityUseCase = LoyaltyIdentityUseCasePreview(
                i18n = i18n,
                previewState = PreviewState.LOADING
            ),
            loyaltyAccountStatusUseCase = LoyaltyAccountStatusUseCasePreview(),
            {}
        )
    }

    /**
     * The five homeContentLoyalty* methods differ only in their data argument. Here it is a
     * pending state wrapped with just().
     */
    fun homeContentLoyaltyLoading(): HomeLoyaltyViewModel =
        HomeLoyaltyViewModelImpl(
            cancellableManager = CancellableManager(),
            { null },
            data = stateDataPending<HomeLoyaltyViewData>().just(),
            i18N = i18n,
            analyticsUseCase = analyticsUseCase,
            offersShoppingListUseCase = offersShoppingListUseCase
        )

    /**
     * A logged-in identity with an empty offers list: loaded data that has nothing in it, as
     * opposed to the pending and error cases.
     */
    fun homeContentLoyaltyEmpty(): HomeLoyaltyViewModel =
        HomeLoyaltyViewModelImpl(
            cancellableManager = CancellableManager(),
            { null },
            data = HomeLoyaltyViewData(
                identity = PreviewData.loyaltyIdentityLoggedIn(i18n),
                personalizedOffers = emptyList()
            ).stateDataData().just(),
            i18N = i18n,
            analyticsUseCase = analyticsUseCase,
            offersShoppingListUseCase = offersShoppingListUseCase
        )

    /**
     * NotLoggedIn identity with no offers, covering a user who is not signed in.
     */
    fun homeContentLoyaltyCallToAction(): HomeLoyaltyViewModel =
        HomeLoyaltyViewModelImpl(
            cancellableManager = CancellableManager(),
            { null },
            data = HomeLoyaltyViewData(
                identity = LoyaltyIdentityViewData.NotLoggedIn,
                personalizedOffers = emptyList()
            ).stateDataData().just(),
            i18N = i18n,
            analyticsUseCase = analyticsUseCase,
            offersShoppingListUseCase = offersShoppingListUseCase
        )

    /**
     * Error case, with the state carrying a bare Exception() that has no message.
     */
    fun homeContentLoyaltyError(): HomeLoyaltyViewModel =
        HomeLoyaltyViewModelImpl(
            cancellableManager = CancellableManager(),
            { null },
            data = stateDataError<HomeLoyaltyViewData>(Exception()).just(),
            i18N = i18n,
            analyticsUseCase = analyticsUseCase,
            offersShoppingListUseCase = offersShoppingListUseCase
        )

    /**
     * List(4) calls the lambda with i = 0, 1, 2, 3. Only i == 1 yields a DOUBLE_SPAN offer, so the
     * offers run single, double, single, single.
     */
    fun homeContentLoyaltyOffers(): HomeLoyaltyViewModel =
        HomeLoyaltyViewModelImpl(
            cancellableManager = CancellableManager(),
            { null },
            data = HomeLoyaltyViewData(
                identity = PreviewData.loyaltyIdentityLoggedIn(i18n),
                personalizedOffers = List(4) { i ->
                    if (i == 1) PreviewData.offerViewData(OfferCellType.DOUBLE_SPAN) else PreviewData.offerViewData(OfferCellType.SINGLE_SPAN)
                }
            ).stateDataData().just(),
            i18N = i18n,
            analyticsUseCase = analyticsUseCase,
            offersShoppingListUseCase = offersShoppingListUseCase
        )

    /**
     * isPending selects between a pending state and a one-item loaded carousel. The default,
     * false, gives the loaded case.
     */
    fun homeCarouselBackgroundImage(isPending: Boolean = false): HomeCarouselViewModel =
        HomeCarouselViewModelImpl(
            { null },
            data = if (isPending) {
                // Pending branch, the same state type the error and multi-item variants use.
                stateDataPending<HomeCarouselViewData>().just()
            } else {
                // The single item sets only the mobile background and mobile content. Its tablet
                // fields and backgroundColor are null.
                HomeCarouselViewData(
                    listOf(
                        CarouselItemViewData(
                            mobileBackground = VMDImageDescriptor.Local(CommonImageResource.ICON_MEAL_PLANNER_HOME_HEADER_BACKGROUND),
                            tabletBackground = null,
                            mobileContent = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
                            tabletContent = null,
                            backgroundColor = null,
                            navigation = CarouselNavigation.None
                        ),

                        )
                ).stateDataData().just()
            },
            i18n = i18n,
            cancellableManager = CancellableManager()
        )

    /**
     * Error case, with the state carrying a bare Exception().
     */
    fun homeCarouselError(): HomeCarouselViewModel =
        HomeCarouselViewModelImpl(
            { null },
            data = stateDataError<HomeCarouselViewData>(Exception()).just(),
            i18n = i18n,
            cancellableManager = CancellableManager()
        )

    /**
     * Four items with mixed layouts. Items one, two and four set only tablet images plus
     * backgroundColor "#123456". Item three sets only mobile images and no color. Every item uses
     * CarouselNavigation.None.
     */
    fun homeCarouselBackgroundColorAndContent(): HomeCarouselViewModel =
        HomeCarouselViewModelImpl(
            { null },
            data = HomeCarouselViewData(
                listOf(
                    CarouselItemViewData(
                        mobileBackground = null,
                        tabletBackground = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
                        mobileContent = null,
                        tabletContent = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
                        backgroundColor = "#123456".toVMDColor(),
                        navigation = CarouselNavigation.None
                    ),
                    CarouselItemViewData(
                        mobileBackground = null,
                        tabletBackground = VMDImageDescriptor.Local(CommonImageResource.BRAND_LOGO),
                        mobileContent = null,
                        tabletContent = VMDImageDescriptor.Local(CommonImageResource.LOGO_FOOD_FROM_QUEBEC),
                        backgroundColor = "#123456".toVMDColor(),
                        navigation = CarouselNavigation.None
                    ),
                    CarouselItemViewData(
                        mobileBackground = VMDImageDescriptor.Local(CommonImageResource.ICON_MEAL_PLANNER_HOME_HEADER_BACKGROUND),
                        tabletBackground = null,
                        mobileContent = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
                        tabletContent = null,
                        backgroundColor = null,
                        navigation = CarouselNavigation.None
                    ),
                    CarouselItemViewData(
                        mobileBackground = null,
                        tabletBackground = VMDImageDescriptor.Local(CommonImageResource.ICON_MEAL_PLANNER_HOME_TADA_LOGO),
                        mobileContent = null,
                        tabletContent = VMDImageDescriptor.Local(CommonImageResource.LOGO_FOOD_FROM_QUEBEC),
                        backgroundColor = "#123456".toVMDColor(),
                        navigation = CarouselNavigation.None
                    )
                )
            ).stateDataData().just(),
            i18n = i18n,
            cancellableManager = CancellableManager()
        )

    /**
     * Only LOADING gives a pending state. Every other PreviewState value, including EMPTY and
     * ERROR, falls into the else branch and shows the three loaded recipes.
     */
    fun homeRecipes(uiState: PreviewState = PreviewState.DATA): HomeRecipesViewModel =
        when (uiState) {
            // Pending branch; the same i18n, analytics and fresh CancellableManager are used as in
            // the loaded branch.
            PreviewState.LOADING -> HomeRecipesViewModelImpl(
                i18N = i18n,
                cancellableManager = CancellableManager(),
                { null },
                data = stateDataPending<HomeRecipesViewData>().just(),
                analyticsUseCase = analyticsUseCase
            )

            else -> HomeRecipesViewModelImpl(
                i18N = i18n,
                cancellableManager = CancellableManager(),
                { null },
                data = HomeRecipesViewData(
                    recipes = listOf(
                        HomeRecipeItemViewData(
                            recipeId = "",
                            image = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
                            title = "Gravlax de saumon aux épices à steak et sauce au cornichons",
                            preparationTime = "20",
                            cookingTime = "40",
                            portionCount = "4",
                        ), HomeRecipeItemViewData(
                            recipeId = "",
                            image = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
                            title = "Gravlax de saumon",
                            preparationTime = "20",
                            cookingTime = "40",
                            portionCount = "4",
                        ), HomeRecipeItemViewData(
                            recipeId = "",
                            image = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
                            title = "Autre recette",
                            preparationTime = "20",
                            cookingTime = "40",
                            portionCount = "4",
                        )
                    )
                ).stateDataData().just(),
                analyticsUseCase = analyticsUseCase
            )
        }

    /**
     * Five quick-link tiles in a fixed order. Each tile has a content type, a label, an English
     * tile image and a flowOf flow that emits one QuickLinkNavigation.None and completes.
     * trackPromotionDialogNavigation is an empty lambda.
     */
    fun homeQuickLinks(): HomeQuickLinksViewModelImpl =
        HomeQuickLinksViewModelImpl(
            cancellableManager = CancellableManager(),
            { null },
            quickLinksPublisher = Publishers.just(
                HomeQuickLinksViewData(
                    quickLinks = listOf(
                        HomeQuickLinkItemViewData(
                            HomePromotionalContentType.TADA,
                            "TADA!",
                            CommonImageResource.HOME_TILE_TADA_EN,
                            flowOf(QuickLinkNavigation.None)
                        ),
                        HomeQuickLinkItemViewData(
                            HomePromotionalContentType.STAMPS,
                            "STAMPS",
                            CommonImageResource.HOME_TILE_STAMPS_EN,
                            flowOf(QuickLinkNavigation.None)
                        ),
                        HomeQuickLinkItemViewData(
                            HomePromotionalContentType.BANNER_PROMOTION,
                            "BANNER PROMOTION",
                            CommonImageResource.HOME_TILE_BANNER_PROMO_EN,
                            flowOf(QuickLinkNavigation.None)
                        ),
                        HomeQuickLinkItemViewData(
                            HomePromotionalContentType.OFFERS,
                            "SCENE+ OFFERS",
                            CommonImageResource.HOME_TILE_OFFERS_EN,
                            flowOf(QuickLinkNavigation.None)
                        ),
                        HomeQuickLinkItemViewData(
                            HomePromotionalContentType.FLYERS,
                            "FLYERS",
                            CommonImageResource.HOME_TILE_FLYERS_EN,
                            flowOf(QuickLinkNavigation.None)
                        )
                    )
                )
            ),
            localeUseCase = LocaleUseCasePreview(),
            trackPromotionDialogNavigation = {},
            analyticsUseCase = analyticsUseCase,
            uiQueue = VMDDispatchQueues.uiQueue
        )

    /**
     * The when below has no else branch, so as an expression it must name every PreviewState
     * value. Adding a value to PreviewState stops this method from compiling until a branch is
     * added.
     */
    fun homeShoppingLists(
        state: PreviewState
    ): HomeShoppingListsViewModel = HomeShoppingListsViewModelImpl(
        cancellableManager = CancellableManager(),
        { null },
        data = when (state) {
            // LOADING maps to a pending state.
            PreviewState.LOADING -> stateDataPending<HomeShoppingListsViewData>().just()
            // EMPTY maps to the Empty variant as loaded data, not to a pending or error state.
            PreviewState.EMPTY -> HomeShoppingListsViewData.Empty.stateDataData().just()
            // Two lists are shown: a favourite with 12 items and a non-favourite with 162 items.
            PreviewState.DATA -> HomeShoppingListsViewData.Value(
                shoppingLists = listOf(
                    HomeShoppingListViewDataItem(
                        id = "0",
                        name = "Favourite shopping list",
                        itemCount = 12,
                        favorite = true
                    ),
                    HomeShoppingListViewDataItem(
                        id = "1",
                        name = "Another shopping list",
                        itemCount = 162,
                        favorite = false
                    )
                ),
            )
                .stateDataData()
                .just()
            // ERROR carries a bare Throwable(), whereas the loyalty and carousel error cases use
            // Exception().
            PreviewState.ERROR -> stateDataError<HomeShoppingListsViewData>(Throwable()).just()
        },
        shoppingListManagementUseCase = shoppingListManagementUseCase,
        i18N = i18n,
        analyticsUseCase = analyticsUseCase,
    )

    /**
     * Returns a plain Alert, not a view model. The close button carries only an image and the
     * second button only the text "LearnMore", and each button has its own CancellableManager.
     */
    fun homeAlert(): Alert = Alert(
        title = "Product recall",
        message = "Important, please if you purchase Roma Peppette know that there’s been a recall and you should bring it back at your local grocery store.",
        image = VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON),
        closeButton = VMDComponents.Button.withImage(
            image = CommonImageResource.CLOSE_X_ICON,
            cancellableManager = CancellableManager()
        ),
        button = VMDComponents.Button.withText(
            text = "LearnMore",
            cancellableManager = CancellableManager()
        )
    )

    /**
     * The state is passed only to NotificationUseCasePreview; the other dependencies come from the
     * shared fields.
     */
    fun pushNotificationPreferences(
        state: PreviewState,
    ): PushNotificationPreferencesViewModel {

        // The top bar use case comes from the factory's shared field, like most other screens.
        return PushNotificationPreferencesViewModelImpl(
            { null },
            cancellableManager = CancellableManager(),
            i18N = i18n,
            notificationUseCase = NotificationUseCasePreview(state),
            analyticsUseCase = analyticsUseCase,
            topBarUseCase = topBarUseCase
        )
    }


    /**
     * Derives the top bar flags from context. more is true only for DEFAULT and share only for
     * SHOPPING_LIST, so at most one of them is set. For example, PRODUCTS gives more = false,
     * share = false and a cart value "99", while DEFAULT gives more = true, share = false and a
     * NotSet cart.
     */
    fun topBarViewModel(
        title: String? = null,
        loyaltyCard: Boolean = false,
        context: TopBarContext = TopBarContext.DEFAULT,
    ): TopBarViewModel {
        // card and shoppingCart are wrapped with just(), while title, more and share are passed as
        // plain values.
        return TopBarViewModelImpl(
            topBarViewData = TopBarViewData(
                title = title,
                more = context == TopBarContext.DEFAULT,
                share = context == TopBarContext.SHOPPING_LIST,
                card = loyaltyCard.just(),
                shoppingCart = when (context) {
                    // Only PRODUCTS shows a cart value. Every other context, including DEFAULT and
                    // SHOPPING_LIST, gets NotSet.
                    TopBarContext.PRODUCTS -> TopBarShoppingCartButtonViewData.Value(
                        "99"
                    )
                    else -> TopBarShoppingCartButtonViewData.NotSet
                }.just()
            ),
            { null },
            {},
            cancellableManager = CancellableManager()
        )
    }

    /**
     * Builds its own SearchTermSuggestionUseCasePreview rather than using the constructor's
     * searchTermSuggestionUseCase, unlike productSubCategories below.
     */
    fun productCategories(
        state: PreviewState
    ): ProductCategoriesViewModel {
        // The banner is fixed to the same Banner value that productSubCategories, shoppingLists
        // and the flyer default use.
        return ProductCategoriesViewModelImpl(
            { null },
            useCase = ProductCategoriesUseCasePreview(state),
            searchTermSuggestionUseCase = SearchTermSuggestionUseCasePreview(),
            localeUseCase = LocaleUseCasePreview(),
            cancellableManager = CancellableManager(),
            i18N = i18n,
            banner = Banner.IGA,
            topBarUseCase = topBarUseCase
        )
    }

    /**
     * Opens a sub-category from fixed navigation data: no parent categories, and a style that
     * pairs DEFAULT text with an ACCENT icon.
     */
    fun productSubCategories(
        state: PreviewState
    ): ProductSubCategoriesViewModel {
        // The same state drives ProductCategoriesUseCasePreview as in productCategories, so both
        // category screens can be built in matching states.
        return ProductSubCategoriesViewModelImpl(
            navigationData = ProductSubCategoryNavigationData(
                rootCategoryId = "08-00-00",
                categoryName = "Category 1",
                categoryId = "categoryId",
                parentCategories =  emptyList(),
                style = ProductCategoryStyle(textStyle = ProductCategoryStyleValue.DEFAULT, iconStyle = ProductCategoryStyleValue.ACCENT)
            ),
            { null },
            useCase = ProductCategoriesUseCasePreview(state),
            searchTermSuggestionUseCase = searchTermSuggestionUseCase,
            localeUseCase = LocaleUseCasePreview(),
            cancellableManager = CancellableManager(),
            i18N = i18n,
            banner = Banner.IGA,
            topBarUseCase = topBarUseCase
        )
    }

    /**
     * Goes through SettingsViewModelController and gives it a SynchronousDispatchQueue as the UI
     * queue, where other methods pass VMDDispatchQueues.uiQueue. No CancellableManager is passed
     * here.
     */
    fun settings(): SettingsViewModel {
        val viewModelController = SettingsViewModelController(
            i18N = i18n,
            analyticsUseCase = analyticsUseCase,
            settingsContentUseCase = SettingsContentUseCasePreview(),
            settingsUpdateUseCase = SettingsUpdateUseCasePreview(),
            uiThreadDispatchQueue = SynchronousDispatchQueue(),
            topBarUseCase = topBarUseCase
        )
        // Runs before the view model is returned; this is the one place in this class that
        // advances a controller through onCreate.
        viewModelController.onCreate()
        // Only the view model leaves this method, and the factory keeps no reference to the
        // controller.
        return viewModelController.viewModel
    }

    /**
     * banner defaults to NO_INTERNET and shouldShowBannerBriefly to false. All three arguments go
     * only into RootUseCasePreview.
     */
    fun root(
        appState: AppState,
        banner: BannerType = BannerType.NO_INTERNET,
        shouldShowBannerBriefly: Boolean = false,
    ): RootViewModel {
        // RootUseCasePreview takes its arguments in the order shouldShowBannerBriefly, banner,
        // appState, which differs from this method's parameter order.
        return RootViewModelImpl(
            rootUseCase = RootUseCasePreview(shouldShowBannerBriefly, banner, appState),
            i18n = i18n,
            { null },
            uiThreadDispatchQueue = VMDDispatchQueues.uiQueue,
            cancellableManager = CancellableManager(),
            analyticsUseCase = analyticsUseCase
        )
    }

    /**
     * maintenanceUseCase comes from the constructor. state only affects the loyalty identity use
     * case built alongside it.
     */
    fun maintenance(state: PreviewState): MaintenanceViewModel =
        MaintenanceViewModelImpl(
            maintenanceUseCase = maintenanceUseCase,
            i18N = i18n,
            identityUseCase = LoyaltyIdentityUseCasePreview(i18n, state),
            cancellableManager = CancellableManager()
        )

    /**
     * isLoyaltyIdentityHidden defaults to false and is passed only to AppBootErrorUseCasePreview.
     */
    fun appBootError(isLoyaltyIdentityHidden: Boolean = false): AppBootErrorViewModel =
        AppBootErrorViewModelImpl(
            i18N = i18n,
            cancellableManager = CancellableManager(),
            appBootErrorUseCase = AppBootErrorUseCasePreview(isLoyaltyIdentityHidden)
        )

    /**
     * state reaches only ListOfShoppingListUseCasePreview; the banner is fixed, and one argument
     * sits positionally among named ones.
     */
    fun shoppingLists(state: PreviewState): ListOfShoppingListViewModel =
        ListOfShoppingListViewModelImpl(
            banner = Banner.IGA,
            i18n = i18n,
            listOfShoppingListUseCase = ListOfShoppingListUseCasePreview(state = state),
            analyticsUseCase = analyticsUseCase,
            { null },
            topBarUseCase = topBarUseCase,
            cancellableManager = CancellableManager()
        )

    /**
     * The same banner value goes to both FlyerUseCasePreview and the view model, so the two agree.
     * state defaults to DATA and banner to the fixed Banner value.
     */
    fun flyer(
        state: PreviewState = PreviewState.DATA,
        banner: Banner = Banner.IGA
    ): FlyerViewModel =
        FlyerViewModelImpl(
            i18N = i18n,
            topBarUseCase = topBarUseCase,
            flyerUseCase = FlyerUseCasePreview(state, banner),
            { null },
            cancellableManager = CancellableManager(),
            analyticsUseCase = analyticsUseCase,
            currencyFormatter = currencyFormatter,
            timerFactory = DefaultTimerFactory(),
            noStoreSelectedDialogUseCase = noStoreSelectedDialogUseCaseBridge,
            toastHandler = ToastHandlerImpl(),
            banner = banner
        )

    /**
     * Builds its own FlyerUseCasePreview from state alone, with no banner argument. The arguments
     * are positional, so their order must match AllFlyersViewModelImpl.
     */
    fun allFlyers(
        state: PreviewState = PreviewState.DATA
    ): AllFlyersViewModel =
        AllFlyersViewModelImpl(
            FlyerUseCasePreview(state),
            topBarUseCase,
            analyticsUseCase,
            i18n,
            { null },
            CancellableManager()
        )

    /**
     * Builds a DialogViewModelController and keeps only its viewModel. The dialog has an image,
     * title, message and two buttons, the first ACCENT and the second NEGATIVE, plus an empty
     * extraData map. Unlike settings(), no onCreate call is made on this controller.
     */
    fun standardDialog(): DialogViewModel =
        DialogViewModelController(
            DialogNavigationData(
                dialogId = "",
                imageResource = CommonImageResource.SHOPPING_LIST_DELETE,
                title = "COMBINE YOUR LIST WITH A FRIEND AND COLLABORATE ON A SINGLE SHOPPING LIST",
                message = "Once they accept your invitation your shopping lists will be combined.",
                buttons = listOf(
                    DialogButtonNavigationData(
                        title = "SHARE INVITATION LINK",
                        actionId = "",
                        buttonStyle = PelranexButtonStyle.ACCENT
                    ),
                    DialogButtonNavigationData(
                    title = "NO THANKS",
                    actionId = "",
                    buttonStyle = PelranexButtonStyle.NEGATIVE
                )
                ),
                extraData = emptyMap()
            ),
            analyticsUseCase
        ).viewModel

    /**
     * Opens curated list "1". state goes only to CuratedListUseCasePreview, and a new
     * CoroutineFactoryImpl is created on each call.
     */
    fun createCuratedListDetail(
        state: PreviewState = PreviewState.DATA
    ): CuratedListViewModel {
        return CuratedListViewModelImpl(
            navigationData = CuratedListDetailNavigationData("1"),
            { null },
            toastHandler = ToastHandlerImpl(),
            curatedListUseCase = CuratedListUseCasePreview(state),
            shoppingListManagementUseCase = shoppingListManagementUseCase,
            i18n = i18n,
            currencyFormatter = currencyFormatter,
            coroutineFactory = CoroutineFactoryImpl(),
            cancellableManager = CancellableManager()
        )
    }

    /**
     * Uses the factory's platform field and a fresh UserLocationUseCasePreview. state goes only to
     * StoreLocatorUseCasePreview.
     */
    fun createStoreLocator(
        state: PreviewState = PreviewState.DATA,
    ): StoreLocatorViewModelImpl {
        // As with the shopping list detail, both dispatch queue arguments receive
        // VMDDispatchQueues.uiQueue.
        return StoreLocatorViewModelImpl(
            { null },
            useCase = StoreLocatorUseCasePreview(state),
            voilaNavigationUseCase = VoilaNavigationUseCaseCommonPreview(),
            analyticsUseCase = analyticsUseCase,
            cancellableManager = CancellableManager(),
            i18N = i18n,
            topBarUseCase = topBarUseCase,
            platform = platform,
            userLocationUseCase = UserLocationUseCasePreview(),
            uiThreadDispatchQueue = VMDDispatchQueues.uiQueue,
            backgroundDispatchQueue = VMDDispatchQueues.uiQueue,
                coroutineFactory = CoroutineFactoryImpl()
        )
    }

    /**
     * Passes content built from a StoreLocatorUseCasePreview for the given state, rather than
     * passing the use case itself.
     */
    fun createStoreDetails(
        state: PreviewState = PreviewState.DATA
    ): StoreDetailsViewModel {
        // getDetails() yields a Kotlin Flow, which asPublisher from kotlinx.coroutines.reactive
        // turns into the Reactive Streams Publisher the view model takes. The six trailing empty
        // lambdas are positional, so their order must match the constructor.
        return StoreDetailsViewModelImpl(
            content = StoreLocatorUseCasePreview(state)
                .getDetails()
                .asPublisher(),
            uiThreadDispatchQueue = VMDDispatchQueues.uiQueue,
            i18N = i18n,
            cancellableManager = CancellableManager(),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * The main view model takes no i18n. Its dialog, cart and favourite-list dependencies are each
     * built fresh on every call.
     */
    fun createMain(): MainViewModel {
        // Only mainDialogUseCase, shoppingCartService and favoriteShoppingListUseCase are named;
        // the lambda returning null sits positionally between them and the CancellableManager.
        return MainViewModelImpl(
            mainDialogUseCase = MainDialogUseCasePreview(),
            shoppingCartService = ShoppingCartServiceBridgePreview(),
            favoriteShoppingListUseCase = FavoriteShoppingListUseCasePreview(),
            { null },
            cancellableManager = CancellableManager()
        )
    }
}
