/*
 * Builds the product catalog screen state by turning a stream of root categories into a list of
 * category buttons, a set of loading placeholders, or an error view. The search box and its
 * suggestions send search terms to the product list. The scan button opens the scanner under a
 * result key, and the scanned item comes back through handleBackData. There, the locale is loaded
 * before navigating to product details. Every navigation call gets the delegate through the
 * provider lambda when it runs, so a null delegate quietly drops the action.
 */
package com.pelranex.common.productcategories.viewmodel

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithTextImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.uppercaseIf
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.fullDisplayName
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.SectionTypeCommon
import com.pelranex.common.productcategories.ProductCategoryHelper
import com.pelranex.common.productcategories.usecase.ProductCategoriesUseCase
import com.pelranex.common.productcategories.usecase.RootProductCategoryViewData
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.productdetails.ProductDetailsOrigin
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel
import com.pelranex.common.viewmodels.common.impl.ErrorViewModelImpl
import com.pelranex.common.viewmodels.common.impl.SearchBoxViewModelImpl
import com.pelranex.common.viewmodels.common.impl.SearchTermSuggestionViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import com.pelranex.common.resource.CommonImageResource
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Factory

/**
 * The top bar title is the catalog section title, uppercased, and the share callback passed to the
 * base class does nothing.
 */
@Factory
@PublishedSubClass(superClass = BaseScreenViewModelImpl::class)
class ProductCategoriesViewModelImpl(
    private val navigationDelegateProvider: () -> ProductCategoriesNavigationDelegate?,
    useCase: ProductCategoriesUseCase,
    private val searchTermSuggestionUseCase: SearchTermSuggestionUseCase,
    private val localeUseCase: LocaleUseCase,
    cancellableManager: CancellableManager,
    private val i18N: I18N,
    private val banner: Banner,
    topBarUseCase: TopBarUseCase
) : BaseProductCategoriesViewModelImpl(
    null,
    topBarViewData = topBarUseCase.getTopBar(
        title = i18N.get(KWordTranslation.SECTION_TITLE_CATALOG).uppercase(),
        context = TopBarContext.PRODUCTS
    ),
    navigationDelegateProvider = navigationDelegateProvider,
    cancellableManager = cancellableManager,
    onShareTapped = { }), ProductCategoriesViewModel {

    // distinctUntilChanged skips equal consecutive states so the list is not rebuilt for nothing,
    // and shared lets the content list and the error binding read one upstream.
    private val data = useCase.categories()
        .asPublisher()
        .distinctUntilChanged()
        .shared()

    // A tapped suggestion goes through the same onSearch path as a term submitted from the search
    // box.
    override val searchTermSuggestions: SearchTermSuggestionViewModel = SearchTermSuggestionViewModelImpl(
        onClick = this::onSearch,
        searchTermSuggestionUseCase = searchTermSuggestionUseCase,
        cancellableManager = cancellableManager
    )

    // Must stay declared after searchTermSuggestions. Properties initialize in order, and the
    // bound reference below reads that property when this one is built.
    override val searchBox =
        SearchBoxViewModelImpl(
            placeholder = i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_PLACEHOLDER),
            onSearch = this::onSearch,
            onScanTapped = this::onScanTapped,
            onSearchTermChanged = searchTermSuggestionUseCase::onSearchTermChanged,
            showSearchTermSuggestions = searchTermSuggestions::showSearchTermSuggestions,
            cancellableManager = cancellableManager
        )

    override val content: VMDListViewModelImpl<ProductCategoryContent> = list(
        data.map { dataState ->
            val value = dataState.value
            // A pending state always maps to the placeholder list; the value read above is used
            // only once loading has ended.
            if (dataState.isPending(false)) {
                buildLoadingList()
            } else {
                // A settled state with no value maps to an empty list, so the screen shows no
                // category buttons rather than placeholders.
                value?.let {
                    buildContent(it)
                }.orEmpty()
            }
        }
    )

    init {
        // Error states map to a freshly built error view model and all other states map to null,
        // so the error view follows each emission of the same shared stream.
        bindErrorViewModel(data.map {
            val error = ErrorViewModelImpl(
                cancellableManager = cancellableManager,
                icon = CommonImageResource.ERROR_BOX_ICON,
                message = i18N.get(KWordTranslation.CATEGORY_FETCH_ERROR)
            )
            if (it.isError(false)) error else null
        })
    }

    // Search terms from the box and from suggestions both open the product list with a Search
    // origin carrying the term.
    private fun onSearch(searchTerm: String) {
        navigationDelegateProvider()?.navigateToProductList(
            navigationData = ProductListNavigationData(ProductListOrigin.Search(searchTerm))
        )
    }

    // The scanner gets resultKeyScan so that handleBackData can tell this result apart from others
    // returned to the screen.
    private fun onScanTapped() {
        navigationDelegateProvider()?.openScanner(
            navigationDataForResult = NavigationDataForResult(
                resultKeyScan
            )
        )
    }

    // Placeholder items shown while the categories are loading
    private fun buildLoadingList(): List<ProductCategoryContent> {
        // Builds 16 placeholder items with identifiers category0 to category15, a title made only
        // of spaces and no image, always in the DEFAULT/ACCENT style whatever the banner.
        return List(16) {
            ProductCategoryContent(
                identifier = "category$it",
                isLoading = true,
                button = buttonWithTextImage(
                    title = "               ",
                    image = VMDImageResource.none
                ),
                style = ProductCategoryStyle(ProductCategoryStyleValue.DEFAULT, ProductCategoryStyleValue.ACCENT)
            )
        }
    }

    // The synthetic all-products entry takes style index 0 and the categories start at 1, so the
    // Thrifty Foods colour cycle runs on without a break. For example, the first category (index
    // 1) gets SECONDARY and the second gets ACCENT.
    private fun buildContent(categories: List<RootProductCategoryViewData>): List<ProductCategoryContent> {
        return buildList {
            // The all-products label is uppercased only for the Thrifty Foods banner, the same
            // rule the category titles follow.
            add(
                ProductCategoryContent(
                    identifier = "allProducts",
                    isLoading = false,
                    button = buttonWithTextImage(
                        title = i18N.get(KWordTranslation.ALL_PRODUCTS).uppercaseIf(
                            condition = banner == Banner.THRIFTY_FOODS
                        ),
                        image = ProductCategoryHelper.getCategoryImage(ProductCategoryHelper.ALL_PRODUCTS),
                        action = this@ProductCategoriesViewModelImpl::onAllProductsTapped
                    ),
                    style = getStyle(0)
                )
            )
            // Each style is computed once and captured in the tap action, so the subcategory
            // screen receives the same style the button was drawn with.
            addAll(categories.mapIndexed { index, category ->
                val style = getStyle(index + 1)
                ProductCategoryContent(
                    identifier = category.categoryId,
                    isLoading = false,
                    button = buttonWithTextImage(
                        title = category.name.uppercaseIf(banner == Banner.THRIFTY_FOODS),
                        image = ProductCategoryHelper.getCategoryImage(category.categoryId),
                        action = {
                            onCategoryTapped(
                                viewData = category,
                                style = style
                            )
                        }
                    ),
                    style = style
                )
            })
        }
    }

    // Opens the product list with the AllProducts origin, with no search term or category
    // attached.
    private fun onAllProductsTapped() {
        navigationDelegateProvider()?.navigateToProductList(
            navigationData = ProductListNavigationData(ProductListOrigin.AllProducts)
        )
    }

    private fun onCategoryTapped(viewData: RootProductCategoryViewData, style: ProductCategoryStyle) {
        // Root categories pass no parent categories. When the internal name is null, categoryId
        // becomes an empty string while rootCategoryId keeps the category's own id.
        navigationDelegateProvider()?.navigateToSubCategory(
            navigationData = ProductSubCategoryNavigationData(
                rootCategoryId = viewData.categoryId,
                categoryName = viewData.name,
                categoryId = viewData.internalCategory.internalName.orEmpty(),
                parentCategories = emptyList(),
                style = style
            )
        )
    }

    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        // Results under any other key are ignored. A payload that is not a valid CartLineItem
        // makes decodeFromString throw before any navigation happens.
        if (resultKey == resultKeyScan) {
            handleScanResult(cartLineItem = Json.decodeFromString(CartLineItem.serializer(), resultSerializedData))
        }
    }

    private fun handleScanResult(cartLineItem: CartLineItem) {
        // The locale must be known before the product name can be built, so navigation waits for
        // the promise. Only success is handled, so a failed locale lookup navigates nowhere.
        Promise.from(localeUseCase.currentLocale()).onSuccess { locale ->
            navigationDelegateProvider()?.navigateToProductDetails(
                navigationData = ProductDetailsNavigationData(
                    productId = cartLineItem.productId,
                    productName = cartLineItem.fullDisplayName(locale = locale),
                    sectionType = SectionTypeCommon.PRODUCT_BROWSING,
                    origin = ProductDetailsOrigin.Default
                )
            )
        }
    }

    // IGA gives every item the same DEFAULT text with ACCENT icon. Thrifty Foods cycles by index
    // modulo 3: 0 gives SECONDARY_VARIANT, 1 gives SECONDARY and 2 gives ACCENT. For example,
    // index 4 gives 4 % 3 = 1, which is SECONDARY.
    private fun getStyle(index: Int): ProductCategoryStyle {
        return when (banner) {
            Banner.IGA -> {
                ProductCategoryStyle(
                    textStyle = ProductCategoryStyleValue.DEFAULT,
                    iconStyle = ProductCategoryStyleValue.ACCENT
                )
            }

            Banner.THRIFTY_FOODS -> {
                when (index % 3) {
                    0 -> {
                        ProductCategoryStyle(
                            textStyle = ProductCategoryStyleValue.SECONDARY_VARIANT,
                            iconStyle = ProductCategoryStyleValue.SECONDARY_VARIANT
                        )
                    }

                    1 -> {
                        ProductCategoryStyle(
                            textStyle = ProductCategoryStyleValue.SECONDARY,
                            iconStyle = ProductCategoryStyleValue.SECONDARY
                        )
                    }

                    2 -> {
                        ProductCategoryStyle(
                            textStyle = ProductCategoryStyleValue.ACCENT,
                            iconStyle = ProductCategoryStyleValue.ACCENT
                        )
                    }

                    else -> {
                        // Only a negative index reaches this branch, since its remainder is -1 or
                        // -2. The callers here pass 0 and index + 1, so they never do.
                        ProductCategoryStyle(
                            textStyle = ProductCategoryStyleValue.ACCENT,
                            iconStyle = ProductCategoryStyleValue.ACCENT
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This one key links openScanner to handleBackData, so changing it on only one side would
         * drop scan results.
         */
        internal const val resultKeyScan = "productCategoriesScanResult"
    }
}
