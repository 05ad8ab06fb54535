/*
 * Drives a product sub-category screen: one stream of sub-categories from the use case is
 * de-duplicated and shared, and both the list content and the error view model are derived from
 * its DataState. While pending, the list shows the header plus eight placeholder rows; once loaded
 * it shows the header, an all-products row with the summed count, then one row per sub-category.
 * Taps, searches and scans all go through the navigation delegate, which is fetched on each
 * action, so a null delegate silently drops the action. A scan result comes back through
 * handleBackData under resultKeyScan and needs the current locale before product details open.
 */
package com.pelranex.common.productcategories.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.uppercaseIf
import com.pelranex.common.helper.Loadable
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.fullDisplayName
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.SectionTypeCommon
import com.pelranex.common.productcategories.ProductCategoryHelper
import com.pelranex.common.productcategories.usecase.ProductCategoriesUseCase
import com.pelranex.common.productcategories.usecase.ProductCategoryViewData
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.productdetails.ProductDetailsOrigin
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.common.ErrorViewModel
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel
import com.pelranex.common.viewmodels.common.impl.ErrorViewModelImpl
import com.pelranex.common.viewmodels.common.impl.SearchBoxViewModelImpl
import com.pelranex.common.viewmodels.common.impl.SearchTermSuggestionViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Factory

/**
 * The top bar is built once at construction with the category name as title, and the share tap is
 * a no-op.
 */
@Factory
@PublishedSubClass(superClass = BaseScreenViewModelImpl::class)
class ProductSubCategoriesViewModelImpl(
    private val navigationData: ProductSubCategoryNavigationData,
    private val navigationDelegateProvider: () -> ProductCategoriesNavigationDelegate?,
    useCase: ProductCategoriesUseCase,
    private val searchTermSuggestionUseCase: SearchTermSuggestionUseCase,
    private val localeUseCase: LocaleUseCase,
    cancellableManager: CancellableManager,
    private val i18N: I18N,
    private val banner: Banner,
    topBarUseCase: TopBarUseCase
) :
    ProductSubCategoriesViewModel, BaseProductSubCategoriesViewModelImpl(
    null,
    topBarViewData = topBarUseCase.getTopBar(
        title = navigationData.categoryName,
        context = TopBarContext.PRODUCTS
    ),
    navigationDelegateProvider = navigationDelegateProvider,
    cancellableManager = cancellableManager,
    onShareTapped = {}
) {

    // distinctUntilChanged skips equal consecutive states so the list and error view are not
    // rebuilt needlessly, and shared lets both consumers below observe one upstream instead of
    // each subscribing on its own.
    private val data = useCase.subCategories(navigationData)
        .asPublisher()
        .distinctUntilChanged()
        .shared()

    // Must be declared before searchBox, because searchBox binds
    // searchTermSuggestions::showSearchTermSuggestions and property initializers run in
    // declaration order.
    override val searchTermSuggestions: SearchTermSuggestionViewModel = SearchTermSuggestionViewModelImpl(
        this::onSearch, searchTermSuggestionUseCase, cancellableManager
    )

    // The translated text and the category name are joined with no separator, so any spacing has
    // to come from the translation.
    override val searchBox: SearchBoxViewModelImpl = SearchBoxViewModelImpl(
        placeholder = i18N.get(KWordTranslation.SEARCH_FOR_PRODUCT_IN_CATEGORY_PLACEHOLDER)
                + navigationData.categoryName,
        onSearch = this::onSearch,
        onScanTapped = this::onScanTapped,
        onSearchTermChanged = searchTermSuggestionUseCase::onSearchTermChanged,
        showSearchTermSuggestions = searchTermSuggestions::showSearchTermSuggestions,
        cancellableManager = cancellableManager
    )


    // Searches are scoped to the current category and its parent chain rather than the whole
    // catalogue.
    internal fun onSearch(searchTerm: String) {
        navigationDelegateProvider()?.navigateToProductList(
            ProductListNavigationData(
                origin = ProductListOrigin.Search(
                    searchTerm = searchTerm,
                    categoryName = navigationData.categoryName,
                    categoryHierarchicalNames = navigationData.parentCategories
                )
            )
        )
    }

    // The result key lets handleBackData recognise the scanner's answer when this screen resumes.
    internal fun onScanTapped() {
        navigationDelegateProvider()?.openScanner(NavigationDataForResult(resultKey = resultKeyScan))
    }


    companion object {
        /**
         * Must stay identical to the key compared in handleBackData, or scan results are ignored.
         */
        const val resultKeyScan = "productCategoriesScanResult"
    }

    override val content: VMDListViewModelImpl<ProductSubCategoryContent> = list(data.map<DataState<List<ProductCategoryViewData>, Throwable>, List<ProductSubCategoryContent>> { dataState ->
        val list = dataState.value()
        // Pending wins over any cached value, so a reload shows the skeleton again; a non-pending
        // state without a value, such as an error, yields an empty list.
        if (dataState.isPending(false)) buildLoadingList()
        else list?.let { buildContent(it) } ?: emptyList()
    })

    init {
        // A fresh error view model is created only for an error state; every other state maps to
        // null, which clears the error.
        bindErrorViewModel(data.map<DataState<List<ProductCategoryViewData>, Throwable>, ErrorViewModel?> { dataState ->
            ErrorViewModelImpl(
                cancellableManager = cancellableManager,
                icon = CommonImageResource.ERROR_BOX_ICON,
                message = i18N.get(KWordTranslation.CATEGORY_FETCH_ERROR)
            ).takeIf { dataState.isError(false) }
        })
    }

    private fun buildLoadingList() = mutableListOf<ProductSubCategoryContent>().apply {
        add(buildHeader())
        // The style cases below assume exactly eight rows, so index 0 is FIRST and index 7 is
        // LAST; changing the count means changing 7 too.
        repeat(8) { index ->
            add(
                ProductSubCategoryContent.SubCategory(
                    identifier = "SubCategory$index",
                    isLoading = true,
                    leftLabel = Loadable.randomEmptyString(10, 40),
                    rightLabel = Loadable.emptyString(10),
                    style = when (index) {
                        0 -> ListItemStyle.FIRST
                        7 -> ListItemStyle.LAST
                        else -> ListItemStyle.MIDDLE
                    },
                    actionBlock = {}
                )
            )
        }
    }.toList()

    // The header is shared by the loading and loaded lists, and the name is upper-cased only for
    // one banner value.
    private fun buildHeader() = ProductSubCategoryContent.Header(
        identifier = "Header",
        isLoading = false,
        image = ProductCategoryHelper.getCategoryImage(navigationData.rootCategoryId),
        text = navigationData.categoryName.uppercaseIf(banner == Banner.THRIFTY_FOODS),
        style = navigationData.style
    )

    private fun buildContent(viewDataList: List<ProductCategoryViewData>) =
        mutableListOf<ProductSubCategoryContent>().apply {
            add(buildHeader())
            // This row always takes FIRST, so real sub-category rows start at MIDDLE; counts 3 and
            // 5 give a right label of "(8)".
            add(
                ProductSubCategoryContent.SubCategory(
                    identifier = "AllProducts",
                    isLoading = false,
                    leftLabel = i18N.get(KWordTranslation.ALL_PRODUCTS),
                    rightLabel = "(${viewDataList.sumBy { it.productCount }})",
                    style = ListItemStyle.FIRST,
                    actionBlock = ::onAllProductsTapped,
                )
            )
            // Identifiers are list indices, and only the last sub-category gets LAST; with an
            // empty list only the header and the all-products row with "(0)" remain, and no row is
            // LAST.
            addAll(viewDataList.mapIndexed { index, subCategory ->
                ProductSubCategoryContent.SubCategory(
                    identifier = index.toString(),
                    isLoading = false,
                    leftLabel = subCategory.name,
                    rightLabel = "(${subCategory.productCount})",
                    style = if (index == viewDataList.lastIndex) ListItemStyle.LAST else ListItemStyle.MIDDLE,
                    actionBlock = { onCategoryTapped(subCategory) }
                )
            })
        }.toList()

    // The category identifier, not its display name, is passed as the name of the product-list
    // origin.
    private fun onAllProductsTapped() {
        navigationDelegateProvider()?.navigateToProductList(
            ProductListNavigationData(
                origin = ProductListOrigin.Category(
                    name = navigationData.categoryId,
                    hierarchicalNames = navigationData.parentCategories
                )
            )
        )
    }

    private fun onCategoryTapped(subCategory: ProductCategoryViewData) {
        // The chain is the parents plus the current category: from a top-level screen, [] plus A
        // gives size 1 and opens another sub-category screen; one level deeper, [A] plus B gives
        // size 2 and opens the product list, so nesting stops at two levels.
        val parentCategories = navigationData.parentCategories + navigationData.categoryId
        if (parentCategories.size >= 2) {
            navigationDelegateProvider()?.navigateToProductList(
                ProductListNavigationData(
                    origin = ProductListOrigin.Category(
                        name = subCategory.name,
                        hierarchicalNames = parentCategories
                    )
                )
            )
        } else {
            // The child's name serves as both its identifier and its title, and the root id and
            // style carry over unchanged.
            navigationDelegateProvider()?.navigateToSubCategory(
                ProductSubCategoryNavigationData(
                    rootCategoryId = navigationData.rootCategoryId,
                    categoryId = subCategory.name,
                    categoryName = subCategory.name,
                    parentCategories = parentCategories,
                    style = navigationData.style
                )
            )
        }
    }

    // Any other result key is ignored; decodeFromString throws if the scanner's payload is not a
    // valid serialized CartLineItem.
    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        if (resultKey == resultKeyScan) {
            handleScanResult(
                Json.decodeFromString(
                    CartLineItem.serializer(), resultSerializedData
                )
            )
        }
    }

    private fun handleScanResult(cartLineItem: CartLineItem) {
        // Navigation happens only in onSuccess, because the display name depends on the locale; if
        // the locale lookup fails, nothing opens.
        Promise.from(localeUseCase.currentLocale())
            .onSuccess { locale ->
                navigationDelegateProvider()?.navigateToProductDetails(
                    navigationData = ProductDetailsNavigationData(
                        productId = cartLineItem.productId,
                        productName = cartLineItem.fullDisplayName(locale),
                        sectionType = SectionTypeCommon.PRODUCT_BROWSING,
                        origin = ProductDetailsOrigin.Default
                    )
                )
            }
    }
}
