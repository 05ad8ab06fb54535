/*
 * Builds the screen state for one curated list: a header, an estimated total for the chosen
 * products, one row per product, and a section that moves the chosen products to the favorite
 * shopping list. The list flow, the current selection, the favorite-list state and a
 * transfer-in-progress flag are combined. Each combined emission is mapped into a full list of
 * rows, which is bound to the animated content. Tapping a product's select button rewrites the
 * selection flow. Tapping the transfer button flips the transfer flag. Either change makes the
 * combine emit again and rebuilds every row.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.animated
import com.pelranex.common.extensions.launch
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.usecase.PriceViewData
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.viewmodel.detail.component.TintedTextViewModelImpl
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_ERROR_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_ERROR_TITLE
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_TOTAL_ESTIMATED_COST_ITEMS
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_TOTAL_ESTIMATED_LABEL
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_TRANSFER_BUTTON_LABEL
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_TRANSFER_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_TRANSFER_ERROR
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_DETAILS_TRANSFER_SUCCESS
import com.pelranex.common.localization.KWordTranslation.CURATED_LIST_SPONSOR_LABEL
import com.pelranex.common.model.SectionTypeCommon
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.productdetails.ProductDetailsOrigin
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.toast.Toast
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.viewmodels.common.content.TextLoadingContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance on every request, so each screen gets its own selection and transfer
 * state.
 */
@Factory
internal class CuratedListViewModelImpl(
    navigationData: CuratedListDetailNavigationData,
    private val navigationDelegateProvider: () -> CuratedListNavigationDelegate?,
    private val toastHandler: ToastHandler,
    private val curatedListUseCase: CuratedListUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    private val i18n: I18N,
    private val currencyFormatter: CurrencyFormatter,
    coroutineFactory: CoroutineFactory,
    cancellableManager: CancellableManager
) : BaseCuratedListViewModelImpl(HeaderContent.Loading, cancellableManager), CuratedListViewModel {
    /**
     * Holds the rows shown below the header; it is filled only by the binding made in init.
     */
    override val content = ListViewModelAnimatableImpl<CuratedListContent>(cancellableManager)
    /**
     * The products the user has ticked, kept in tap order; it starts empty until the preselect in
     * init replaces it.
     */
    private val selectedProducts = MutableStateFlow<List<CuratedListViewData.Product>>(emptyList())
    /**
     * True while products are being added to the favorite list; it switches the transfer button
     * into its loading form.
     */
    private val isTransferring = MutableStateFlow(false)

    /**
     * Scope used for the transfer and list-creation coroutines started from the transfer button.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * Obtained once, then read both by the preselect coroutine and by the combined content flow in
     * init.
     */
    private val curatedList = curatedListUseCase.curatedList(navigationData.id)

    init {
        // Preselect every product once the list has loaded
        coroutineFactory.buildBackgroundCoroutineScope().launch {
            // Waits for the first state whose products are non-null and takes it, so a later
            // reload does not reset the user's choices; a null result becomes an empty selection.
            selectedProducts.value =
                curatedList.filterValue().filter { it.products != null }.first()?.products
                    .orEmpty()
        }

        // Any of the four sources changing rebuilds the whole row list, so row factories must stay
        // cheap and side-effect free apart from the header binding.
        content.bindElementsAnimated(
            curatedList
                .safeCombine(
                    selectedProducts,
                    curatedListUseCase.favoriteShoppingList,
                    isTransferring
                )
                .map { (curatedListResource, selectedProducts, favoriteListResource, isTransferring) ->
                    when (curatedListResource) {
                        is DataState.Pending -> makeLoadingContent()
                        is DataState.Error -> {
                            // The header is bound only when the error still carries a list value;
                            // otherwise the header bound earlier, or the initial loading header,
                            // stays.
                            curatedListResource.value?.let(::makeHeader)?.just<HeaderContent>()
                                ?.also(::bindHeader)
                            // An error replaces all rows with a single error row.
                            listOf(makeError())
                        }
                        is DataState.Data -> {
                            // Every data emission rebinds the header, including emissions caused
                            // only by selection or transfer changes.
                            bindHeader(makeHeader(curatedListResource.value).just())

                            // Data whose products are null is shown as the loading skeleton rather
                            // than an empty list.
                            curatedListResource.value.products?.let { products ->
                                mutableListOf<CuratedListContent>().apply {
                                    // The total comes first, then the product rows, then one
                                    // transfer row, so the transfer section always ends the list.
                                    add(makeTotalEstimatedCost(products, selectedProducts))
                                    products.forEachIndexed { index, product ->
                                        add(
                                            makeProduct(
                                                product,
                                                selectedProducts,
                                                when {
                                                    // Style follows position: 1 product gives SINGLE; 2
                                                    // give FIRST and LAST; 3 give FIRST, MIDDLE and
                                                    // LAST.
                                                    products.size == 1 -> ListItemStyle.SINGLE
                                                    index == 0 -> ListItemStyle.FIRST
                                                    index == products.lastIndex -> ListItemStyle.LAST
                                                    else -> ListItemStyle.MIDDLE
                                                },
                                                index
                                            )
                                        )
                                    }

                                    // Only the transfer row depends on the favorite list; a
                                    // pending or failed favorite list leaves the product rows
                                    // usable.
                                    when (favoriteListResource) {
                                        is DataState.Pending -> add(makeLoadingTransferSection())
                                        is DataState.Error -> add(makeError())
                                        is DataState.Data -> add(
                                            makeTransferSection(
                                                selectedProducts,
                                                favoriteListResource.value.favoriteOrNull(),
                                                isTransferring
                                            )
                                        )
                                    }
                                }
                            } ?: makeLoadingContent()
                        }
                    }
                }
                .distinctUntilChanged()
                .asPublisher()
                .animated()
        )
    }

    /**
     * A getter, so every read builds a new button; the back action does nothing if no navigation
     * delegate is present.
     */
    override val backButton: VMDButtonViewModel<VMDImageContent>
        get() = buttonWithImage(CommonImageResource.BACK_CLOSE_ICON) {
            navigationDelegateProvider()?.navigateBack()
        }

    /**
     * A fixed skeleton of a total row, three product rows and a transfer row, with loading flags
     * set so the UI can draw placeholders.
     */
    private fun makeLoadingContent(): List<CuratedListContent> = listOf(
        makeLoadingTotalEstimatedCost(),
        makeLoadingProduct(ListItemStyle.FIRST, 0),
        makeLoadingProduct(ListItemStyle.MIDDLE, 1),
        makeLoadingProduct(ListItemStyle.LAST, 2),
        makeLoadingTransferSection()
    )

    /**
     * The fixed identifier keeps the error row stable across emissions; the same builder is used
     * for a failed list and a failed favorite list.
     */
    private fun makeError(): CuratedListContent.Error =
        CuratedListContent.Error(
            identifier = "error",
            image = VMDImageDescriptor.Local(CommonImageResource.CURATED_LIST_DETAILS_NOT_FOUND_ICON),
            title = i18n.get(CURATED_LIST_DETAILS_ERROR_TITLE).uppercase(),
            description = i18n.get(CURATED_LIST_DETAILS_ERROR_DESCRIPTION)
        )

    /**
     * Uses the same identifier as the loaded total, so the row changes in place when data arrives;
     * the blank texts are only shown while loading.
     */
    private fun makeLoadingTotalEstimatedCost(): CuratedListContent.TotalEstimatedCost =
        CuratedListContent.TotalEstimatedCost(
            identifier = "total-estimated-cost",
            isLoading = true,
            text = "                                 ",
            price = "                                "
        )

    /**
     * The item count and plural form come from the selection size. The price sums only products
     * found in the selection, e.g. A 2.50, B 1.00, C 3.00 with A and C selected gives 5.50 and
     * "2".
     */
    private fun makeTotalEstimatedCost(
        products: List<CuratedListViewData.Product>,
        selectedProducts: List<CuratedListViewData.Product>
    ): CuratedListContent.TotalEstimatedCost =
        CuratedListContent.TotalEstimatedCost(
            identifier = "total-estimated-cost",
            isLoading = false,
            text = i18n.get(CURATED_LIST_DETAILS_TOTAL_ESTIMATED_LABEL),
            price = i18n.t(
                CURATED_LIST_DETAILS_TOTAL_ESTIMATED_COST_ITEMS,
                selectedProducts.size,
                "item" to selectedProducts.size.toString(),
                "price" to products.fold(0.0) { total, product ->
                    total + if (selectedProducts.contains(product)) {
                        // A selected product with no price, or no current price, adds nothing to
                        // the total.
                        product.price?.currentPrice ?: 0.0
                    } else {
                        0.0
                    }
                }.let(currencyFormatter::format)
            )
        )

    /**
     * Shares the identifier "transfer-button" with the loaded section so the row updates in place.
     */
    private fun makeLoadingTransferSection(): CuratedListContent.TransferSection =
        CuratedListContent.TransferSection(
            identifier = "transfer-button",
            isLoading = true,
            description = "                                        ",
            button = VMDButtonViewModelImpl<TextLoadingContent>(
                cancellableManager,
                TextLoadingContent(text = "                                                     ")
            )
        )

    /**
     * The selection and favorite list are captured when the row is built; the button action uses
     * these captured values, not the live flows.
     */
    private fun makeTransferSection(
        selectedProducts: List<CuratedListViewData.Product>,
        favoriteShoppingList: ShoppingList?,
        isTransferring: Boolean
    ): CuratedListContent.TransferSection =
        CuratedListContent.TransferSection(
            identifier = "transfer-button",
            isLoading = false,
            button = VMDButtonViewModelImpl(
                cancellableManager = cancellableManager,
                content = TextLoadingContent(
                    text = if (isTransferring) {
                        ""
                    } else {
                        // While transferring, the label is empty and the content is marked
                        // loading; otherwise it shows the selected count in upper case.
                        i18n.t(
                            CURATED_LIST_DETAILS_TRANSFER_BUTTON_LABEL,
                            "value" to selectedProducts.size.toString()
                        ).uppercase()
                    },
                    isLoading = isTransferring
                )
            ).apply {
                // With nothing selected the button is disabled, so a transfer is never started
                // with an empty list.
                isEnabled = selectedProducts.isNotEmpty()
                // Passing whether a favorite list exists decides if a default list must be created
                // first.
                action = {
                    onTransferTapped(selectedProducts, favoriteShoppingList != null)
                }
            },
            description = favoriteShoppingList?.let {
                // Without a favorite list the description is null.
                i18n.t(
                    CURATED_LIST_DETAILS_TRANSFER_DESCRIPTION,
                    "value" to it.displayName
                )
            }
        )

    /**
     * Has two paths: without a favorite list it creates a default list first, and with one it adds
     * the products.
     */
    private fun onTransferTapped(
        selectedProducts: List<CuratedListViewData.Product>,
        hasFavoriteList: Boolean
    ) {
        // No favorite list yet: a default shopping list is created before anything is added.
        if (!hasFavoriteList) {
            // Only the success branch continues; on failure nothing is added and no transfer flag
            // is set.
            coroutineScope.launch {
                shoppingListManagementUseCase.createDefaultShoppingList()
                    .onSuccess { shoppingList ->
                        navigationDelegateProvider()?.let {
                            toastHandler.show(
                                Toast.defaultListCreated(
                                    i18n,
                                    it
                                ), it
                            )
                        }

                        // After the toasts, the same products are transferred through the
                        // favorite-list branch.
                        navigationDelegateProvider()
                            ?.showToast(Toast.defaultListCreated(i18n, navigationDelegateProvider()))
                        // The recursive call now takes the else branch, since creation succeeded.
                        onTransferTapped(selectedProducts, true)
                    }.launch()
            }
        } else {
            // The flag change makes the combined flow re-emit, turning the button into its loading
            // state during the add.
            coroutineScope.launch {
                // Set inside the coroutine, before the use case runs, so the loading state covers
                // the whole add call.
                isTransferring.value = true
                try {
                    curatedListUseCase.addProductsToFavoriteList(selectedProducts)
                    navigationDelegateProvider()?.showLegacyToastSuccessMessage(
                        i18n.get(
                            CURATED_LIST_DETAILS_TRANSFER_SUCCESS
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from the add is shown as an error message instead of reaching
                    // the scope.
                    navigationDelegateProvider()?.showLegacyToastErrorMessage(
                        i18n.get(
                            CURATED_LIST_DETAILS_TRANSFER_ERROR
                        )
                    )
                } finally {
                    // Reset in finally so the button leaves its loading state after both success
                    // and failure.
                    isTransferring.value = false
                }
            }
        }
    }

    /**
     * The index in the identifier keeps rows apart when the same productId appears more than once.
     * The select icon reflects whether the row's product is in the current selection.
     */
    private fun makeProduct(
        viewData: CuratedListViewData.Product,
        selectedProducts: List<CuratedListViewData.Product>,
        style: ListItemStyle,
        index: Int
    ): CuratedListContent.Product = CuratedListContent.Product(
        identifier = "product-${viewData.productId}-$index",
        isLoading = false,
        image = VMDImageDescriptor.Remote(viewData.imageUrl),
        name = (viewData.overriddenName ?: viewData.name).uppercase(),
        brand = viewData.brand,
        size = viewData.size,
        price = viewData.price?.let(::makePrice),
        selectButton = buttonWithImage(
            when {
                // The check uses list equality, so two equal products in the list show the same
                // selected state.
                selectedProducts.contains(viewData) ->
                    CommonImageResource.CURATED_LIST_DETAILS_SELECTED_ICON
                else -> CommonImageResource.CURATED_LIST_DETAILS_UNSELECTED_ICON
            }
        ) { onSelectProductTapped(viewData) },
        actionBlock = { onProductTapped(viewData) },
        style = style
    )

    /**
     * Identifiers "product-0" to "product-2" differ from loaded ones, which include the productId,
     * so loaded rows replace the skeleton rows.
     */
    private fun makeLoadingProduct(
        style: ListItemStyle,
        index: Int
    ): CuratedListContent.Product = CuratedListContent.Product(
        identifier = "product-$index",
        isLoading = true,
        image = VMDImageDescriptor.Remote(""),
        name = "                      ",
        brand = "                     ",
        size = "            ",
        actionBlock = {},
        price = makePrice(
            PriceViewData(
                0.0,
                null,
                null
            )
        ),
        selectButton = buttonWithImage(CommonImageResource.CURATED_LIST_DETAILS_UNSELECTED_ICON) {},
        style = style
    )

    /**
     * The price is tinted when the view data marks it as a sale; the text is the formatted current
     * price.
     */
    private fun makePrice(viewData: PriceViewData) =
        TintedTextViewModelImpl(
            text = currencyFormatter.format(viewData.currentPrice),
            isTinted = viewData.isSale,
            cancellableManager = cancellableManager
        )

    /**
     * The share button and the sponsor block are optional and appear only when their URL is
     * non-null.
     */
    private fun makeHeader(curatedList: CuratedListViewData): HeaderContent.Header =
        HeaderContent.Header(
            title = curatedList.name,
            shareButton = curatedList.shareableUrl?.let {
                // Tapping opens the share sheet with the list name and its share URL, through the
                // delegate if one is present.
                buttonWithImage(CommonImageResource.SHARE_ICON) {
                    navigationDelegateProvider()?.openShareSheetForCuratedList(
                        curatedList.name,
                        curatedList.shareableUrl
                    )
                }
            },
            sponsor = curatedList.sponsorLogoUrl?.let {
                // The sponsor label is always the same localized text; only the logo comes from
                // the list.
                HeaderContent.Header.Sponsor(
                    label = i18n.get(CURATED_LIST_SPONSOR_LABEL),
                    image = VMDImageDescriptor.Remote(it)
                )
            },
            image = VMDImageDescriptor.Remote(curatedList.imageUrl)
        )

    /**
     * Toggles one product by copying the current selection, so the state flow receives a new list
     * and emits again.
     */
    private fun onSelectProductTapped(product: CuratedListViewData.Product) {
        val newSelectedProducts = selectedProducts.value.toMutableList()
        if (newSelectedProducts.contains(product)) {
            // Removes only the first equal entry; the product is then unselected for every equal
            // row.
            newSelectedProducts.remove(product)
        } else {
            newSelectedProducts.add(product)
        }
        // Writing the new list drives the combined flow, which redraws the checkmarks, total,
        // button label and enabled state.
        selectedProducts.value = newSelectedProducts
    }

    /**
     * Opens product details for this product in the current validity period, tagged with the
     * shopping-list section and the default origin.
     */
    private fun onProductTapped(product: CuratedListViewData.Product) {
        navigationDelegateProvider()?.navigateToProductDetails(
            navigationData = ProductDetailsNavigationData(
                productId = product.productId,
                productName = product.name,
                origin = ProductDetailsOrigin.Default,
                sectionType = SectionTypeCommon.SHOPPING_LIST,
                validityPeriod = ValidityPeriodCommon.CURRENT
            )
        )
    }
}
