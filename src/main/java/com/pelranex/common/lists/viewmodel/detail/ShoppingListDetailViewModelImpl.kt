/*
 * Drives the shopping list detail screen. It subscribes once to the list's data-state stream from
 * the use case, shares it, and fans it out to the loading flag, the header's transfer flag, an
 * error toast and a rebuilt, animated list of content rows. Each rebuild runs on the background
 * queue and turns sections, products and keywords into row view models whose callbacks come back
 * into this class, which forwards edits to the use case and shows a localized toast on failure.
 * The addNewKeywordIsHidden subject ties together the keyword header button, the add-keyword row,
 * keyword row styles and scroll-to-bottom. Scanner, transfer-dialog and share-sheet results return
 * through handleBackData, keyed by the companion constants.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithTextImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.localImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.text
import com.pelranex.common.analytics.AnalyticsTransfer
import com.pelranex.common.analytics.trackTransferItems
import com.pelranex.common.extensions.animated
import com.pelranex.common.extensions.mapWithoutDataState
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.usecase.ShoppingListDetailUseCase
import com.pelranex.common.lists.usecase.ShoppingListDuplicateKeywordsException
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModelCache
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListAddKeywordViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListKeywordViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListProductViewModelImpl
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailKeywordViewData
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailProductViewData
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailViewData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.localization.KWordTranslation.ADD_PRODUCT_TO_CART_ERROR
import com.pelranex.common.localization.KWordTranslation.CALLBACK_ERROR_ADD_KEYWORD_TO_CART
import com.pelranex.common.localization.KWordTranslation.CALLBACK_ERROR_DELETE_SHOPPING_LIST_ITEM
import com.pelranex.common.localization.KWordTranslation.CALLBACK_ERROR_MOVING_KEYWORDS
import com.pelranex.common.localization.KWordTranslation.CALLBACK_ERROR_UPDATE_CART_ITEM_COUNT
import com.pelranex.common.localization.KWordTranslation.CANCEL
import com.pelranex.common.localization.KWordTranslation.GET_CART_DETAILS_ERROR
import com.pelranex.common.localization.KWordTranslation.SHOPPING_CART_WARNING_KEYWORDS_PRE_TRANSFER
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_DETAILS_TOTAL_ESTIMATED_COST
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_DETAIL_ADD_KEYWORD
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_DETAIL_EDIT_TO_SAME_KEYWORD_ERROR
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_DETAIL_KEYWORD_HEADER
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_DETAIL_PRODUCT_HEADER
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_DETAIL_TRANSFER_TO_CART
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_EMPTY_DESCRIPTION
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_IN_VOILA
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_ITEMS_COUNT
import com.pelranex.common.localization.KWordTranslation.SHOPPING_LIST_TRANSFER_TO_CART
import com.pelranex.common.localization.KWordTranslation.YES
import com.pelranex.common.model.SectionTypeCommon
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.productdetails.ProductDetailsOrigin
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.impl.SearchTermSuggestionViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import com.pelranex.common.model.share.ShareResult
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named
import org.reactivestreams.Publisher

/**
 * The share callback is built inside the superclass constructor arguments, so it can only use
 * constructor parameters, not properties. It fetches sharing data and opens the share sheet under
 * the share result key, so the outcome comes back to handleBackData. navigationDelegate is a
 * provider that is called again at each use. When it returns null, every navigation or toast call
 * in this class is skipped.
 */
@Factory
@PublishedSubClass(superClass = BaseScreenViewModelImpl::class)
class ShoppingListDetailViewModelImpl(
    private val navigationData: ShoppingListDetailNavigationData,
    private val navigationDelegate: () -> ShoppingListDetailNavigationDelegate?,
    private val i18n: I18N,
    private val shoppingListUseCase: ShoppingListDetailUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val searchTermSuggestionUseCase: SearchTermSuggestionUseCase,
    private val timerFactory: TimerFactory,
    private val currencyFormatter: CurrencyFormatter,
    topBarUseCase: TopBarUseCase,
    cancellableManager: CancellableManager,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
    @Named("DISPATCH_QUEUE_BACKGROUND") private val backgroundDispatchQueue: TrikotDispatchQueue
) : BaseShoppingListDetailViewModelImpl(
    isLoadingInitialValue = false,
    scrollToBottomInitialValue = false,
    showBlockingLoadingIndicatorInitialValue = false,
    topBarViewData = topBarUseCase.getTopBar(navigationData.name, TopBarContext.SHOPPING_LIST),
    navigationDelegateProvider = navigationDelegate,
    cancellableManager = cancellableManager,
    onShareTapped = {
        shoppingListUseCase.sharingData(navigationData.id).onSuccess { sharedData ->
            navigationDelegate()?.openShareSheetForShoppingList(
                sharedData,
                NavigationDataForResult(share)
            )
        }
    }
),
    ShoppingListDetailViewModel {

    // Tapping a suggestion runs onSearch, the same path as pressing return in the header. This
    // property must stay above header, because header's bound reference to
    // showSearchTermSuggestions captures this object when header is constructed.
    override val searchTermSuggestions: SearchTermSuggestionViewModel =
        SearchTermSuggestionViewModelImpl(
            onClick = ::onSearch,
            searchTermSuggestionUseCase = searchTermSuggestionUseCase,
            cancellableManager = cancellableManager
        )
    //region SubViewModels
    override val header = ShoppingListHeaderViewModelImpl(
        currentSortOption = shoppingListUseCase.savedSortOption,
        i18n = i18n,
        cancellableManager = cancellableManager,
        onTapReturn = ::onSearch,
        onSortMenuOptionChanged = ::onSortMenuOptionChanged,
        onOpenTransfer = ::openTransfer,
        onOpenScanner = ::openScanner,
        onSearchTermChanged = searchTermSuggestionUseCase::onSearchTermChanged,
        showSearchTermSuggestions = searchTermSuggestions::showSearchTermSuggestions
    )

    // Holds the screen's rows, fed in init through bindElementsAnimated. onMoveKeyword reads its
    // elements by position, so indexes coming from the UI refer to this whole list, not only to
    // keywords.
    override val content = ListViewModelAnimatableImpl<ShoppingListContent>(
        cancellableManager = cancellableManager
    )

    // Every product row built by makeProduct gets this same cache. The cache is tied to the
    // screen's cancellableManager, not the per-build one, so it outlives individual content
    // rebuilds.
    private val stepperViewModelCache = StepperViewModelCache(cancellableManager = cancellableManager)

    // Starts true, so the add-keyword row is hidden. The keyword header button sets it false.
    // hideAddNewKeyword, onDisappear and a blank add attempt set it back to true. It also drives
    // keyword row styles, the keyword view models' isEditDone, and scroll-to-bottom through its
    // negation.
    internal val addNewKeywordIsHidden: BehaviorSubject<Boolean> = Publishers.behaviorSubject(true)
    //endregion

    private var contentCancellableManager = CancellableManager()

    // Result keys and dialog identifiers passed to navigation and matched again in handleBackData.
    // Changing a value here changes both sides together.
    companion object {
        const val addProductFromScan = "addProductFromScan"
        const val share = "share"
        // Action id of the confirm button in the transfer dialog. handleBackData transfers only
        // when the selected action equals this, so the cancel button's different id does nothing.
        const val transferConfirmActionId = "yes"
        const val transferConfirmationDialogId = "transferConfirmation"
        // Key in the dialog's extraData that carries the destination's list id back. The transfer
        // then uses that id rather than navigationData.id.
        const val shoppingListIdKey = "shoppingListId"
    }

    init {
        // distinctUntilChanged drops repeated equal states, and shared lets the subscribers below
        // reuse one upstream subscription instead of each starting its own.
        val dataState = shoppingListUseCase.shoppingList(
            id = navigationData.id
        )
            .distinctUntilChanged()
            .shared()

        // True while the state is pending. The same publisher feeds both the base class loading
        // flag and the header.
        val isLoading = dataState.map { it.isPending() }
        bindIsLoading(isLoading)

        // The second publisher is true when the list value has a transferAction.
        // makeTransferButton uses the same field to decide whether the transfer row exists.
        header.bind(
            isLoading,
            dataState.mapWithoutDataState { it.transferAction != null }
        )

        // Pending states are skipped, so existing rows stay on screen during a reload instead of
        // being rebuilt from a missing value. When value() yields null, buildContent falls back to
        // navigationData.itemCount and builds only the total, keyword header, add-keyword row and
        // warning. The rebuild runs on the background queue and is delivered on the UI queue. A
        // rebuilt list equal to the previous one is dropped before it reaches the view.
        content.bindElementsAnimated(
            dataState
                .filter { it !is DataState.Pending }
                .map { buildContent(it.value()) }
                .subscribeOn(backgroundDispatchQueue)
                .observeOn(uiThreadDispatchQueue)
                .animated()
                .distinctUntilChanged()
        )

        // Shows the cart-details toast for each error state that gets through. Because the source
        // is distinct, a repeated equal error state produces only one toast.
        dataState.filter { it.isError() }.subscribe(cancellableManager) {
            showError(GET_CART_DETAILS_ERROR)
        }

        // Requests a scroll to the bottom when the add-keyword row becomes visible, so the field
        // that opens at the end of the list comes into view.
        bindScrollToBottom(addNewKeywordIsHidden.map { !it })
    }

    // Writing true collapses the add-keyword row. Any keyword style publishers bound to the
    // subject recompute, so the last keyword becomes LAST again.
    override fun hideAddNewKeyword() {
        addNewKeywordIsHidden.value = true
    }

    //region Events
    override fun onDisappear() {
        // The explicit supertype qualifier chooses the base class implementation among the
        // supertypes. The add-keyword row is then closed so it is not still open when the screen
        // is shown again.
        super<BaseShoppingListDetailViewModelImpl>.onDisappear()
        hideAddNewKeyword()
    }

    // Both indexes are positions in content.elements, which also hold the total, product headers,
    // products and keyword header. They are converted to a keyword-list position by offset, so the
    // rows before the keywords cancel out. Example: a keyword at element 5 that is keyword 1 and
    // is dropped at element 7 becomes position 1 + 7 − 5 = 3. A non-keyword element at
    // keywordIndex does nothing. The current list is read once through first before moving.
    override fun onMoveKeyword(keywordIndex: Int, newIndex: Int) {
        (content.elements[keywordIndex] as? ShoppingListContent.Keyword)?.let { keyword ->
            shoppingListUseCase
                .shoppingList(navigationData.id)
                .filterValue()
                .first()
                .subscribe(cancellableManager) { shoppingList ->
                    val keywordText = keyword.viewModel.value.text
                    // Finds the keyword in the latest list by its displayed text, because the use
                    // case moves keywords by text and position, not by row.
                    val currentIndex = shoppingList.keywords.indexOfFirst {
                        it.value == keywordText
                    }
                    // On failure only a toast is shown. The order on screen comes from the next
                    // list emission, not from a local change.
                    shoppingListUseCase.moveKeyword(
                        shoppingListId = navigationData.id,
                        keyword = keywordText,
                        newPosition = currentIndex + newIndex - keywordIndex
                    ).onError {
                        // Uses the shared toast path in showError.
                        showError(CALLBACK_ERROR_MOVING_KEYWORDS)
                    }
                }
        }
    }

    // finished is handed to finally, so the pull-to-refresh indicator can be stopped once the
    // refresh settles.
    override fun onRefresh(finished: () -> Unit) {
        shoppingListUseCase
            .refresh(navigationData.id)
            .finally(finished)
    }

    // Dispatches results by the key given when the navigation was started. Unknown keys are
    // ignored.
    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        when (resultKey) {
            // The scanner returns a serialized CartLineItem, which is added to this list. A failed
            // add shows a fixed toast rather than the error's own text.
            addProductFromScan -> {
                shoppingListUseCase
                    .addProduct(
                        navigationData.id,
                        CartLineItem.fromJson(resultSerializedData)
                    )
                    .onError {
                        navigationDelegate()?.showLegacyToastErrorMessage(i18n.get(ADD_PRODUCT_TO_CART_ERROR))
                    }
            }
            // Only the confirm action transfers. The list id is read from the dialog's extraData,
            // and if the key is missing nothing happens.
            transferConfirmationDialogId -> {
                val dialogResultData = DialogResultData.fromJson(resultSerializedData)
                if (dialogResultData.selectedActionId == transferConfirmActionId) {
                    dialogResultData.extraData[shoppingListIdKey]?.let {
                        doTransferToCart(it)
                    }
                }
            }
            // Share results are only tracked. The chosen destination's raw value is recorded as
            // the method, with the list name as title.
            share -> {
                analyticsUseCase.track(
                    name = share,
                    elementName = "shopping_list",
                    method = ShareResult.fromJson(resultSerializedData).destination.rawValue,
                    title = navigationData.name
                )
            }
        }
    }
    //endregion

    //region Model to ViewModels
    private fun buildContent(shoppingList: ShoppingListDetailViewData? = null): List<ShoppingListContent> {
        // Cancels the subscriptions of the previous build's keyword view models, such as their
        // style bindings to addNewKeywordIsHidden, before new ones are made. A fresh manager is
        // then used for this build. Product and add-keyword rows use the screen's manager instead.
        contentCancellableManager.cancel()
        contentCancellableManager = CancellableManager()

        // Row order: total cost, then product sections (or a default header plus the empty
        // placeholder), keyword header, keywords, add-keyword row, warning, and an optional
        // transfer button.
        return mutableListOf<ShoppingListContent>().also { elements ->
            elements.add(
                makeTotalEstimatedCost(
                    itemCount = shoppingList?.totalQuantity ?: navigationData.itemCount,
                    totalPrice = shoppingList?.totalPrice
                )
            )

            // A null sections list adds no product rows, not even a header. Only an empty list
            // shows the default header and the empty placeholder.
            shoppingList?.sections?.let { sections ->
                if (sections.isEmpty()) {
                    elements.add(
                        makeHeader(
                            i18n.get(SHOPPING_LIST_DETAIL_PRODUCT_HEADER)
                        )
                    )
                    elements.add(makeEmpty())
                } else {
                    // Each section gets a header using its name, or the default product header
                    // text when the name is null, followed by its styled product rows.
                    sections.forEach { section ->
                        elements.add(
                            makeHeader(
                                section.name ?: i18n.get(SHOPPING_LIST_DETAIL_PRODUCT_HEADER)
                            )
                        )
                        elements.addAll(
                            section.products.mapIndexed { index, product ->
                                makeProduct(
                                    product = product,
                                    listId = navigationData.id,
                                    style = when {
                                        // SINGLE is checked first so a lone product is not styled
                                        // FIRST. Three products give FIRST, MIDDLE, LAST.
                                        section.products.size == 1 -> ListItemStyle.SINGLE
                                        index == 0 -> ListItemStyle.FIRST
                                        index == section.products.lastIndex -> ListItemStyle.LAST
                                        else -> ListItemStyle.MIDDLE
                                    }
                                )
                            }
                        )
                    }
                }
            }

            elements.add(
                makeKeywordHeader()
            )
            // Keyword styles are publishers rather than fixed values, because the add-keyword row
            // sits under the last keyword whenever it is shown. With three keywords, hidden gives
            // FIRST, MIDDLE, LAST and shown gives FIRST, MIDDLE, MIDDLE. With one keyword, hidden
            // gives SINGLE and shown gives FIRST.
            shoppingList?.keywords?.let { keywords ->
                elements.addAll(keywords.mapIndexed { index, keyword ->
                    makeKeyword(
                        keyword,
                        style = addNewKeywordIsHidden.map {
                            when {
                                keywords.size == 1 && it -> ListItemStyle.SINGLE
                                index == 0 -> ListItemStyle.FIRST
                                index == keywords.lastIndex && it -> ListItemStyle.LAST
                                else -> ListItemStyle.MIDDLE
                            }
                        },
                        contentCancellableManager = contentCancellableManager
                    )
                })
            }

            // The add-keyword row is SINGLE only when the keyword list exists and is empty.
            // Otherwise, including a null list, it is LAST.
            elements.add(
                makeNewKeyword(if (shoppingList?.keywords?.isEmpty() == true) ListItemStyle.SINGLE else ListItemStyle.LAST)
            )
            // The keyword warning row is added on every build, whatever the list holds.
            elements.add(
                makeKeywordWarning()
            )

            // Added only when the list has a transferAction, matching the flag given to the header
            // in init.
            shoppingList?.transferAction?.let { elements.add(makeTransferButton(it)) }
        }
    }

    // The scanned item comes back through handleBackData under addProductFromScan.
    internal fun openScanner() {
        navigationDelegate()?.openScanner(navigationDataForResult = NavigationDataForResult(addProductFromScan))
    }

    // Asks the use case where the list would transfer and tracks the transfer for either
    // destination. A cart destination opens a confirmation dialog, whose confirm result returns
    // through handleBackData. The other destination opens directly. Nothing happens unless the
    // destination call succeeds.
    internal fun openTransfer() {
        shoppingListUseCase.transferDestination(navigationData.id)
            .onSuccess { destination ->
                analyticsUseCase.trackTransferItems(
                    AnalyticsTransfer.ShoppingList,
                    when (destination) {
                        is ShoppingListTransferDestination.Cart -> AnalyticsTransfer.ShoppingCart
                        is ShoppingListTransferDestination.Voila -> AnalyticsTransfer.Voila
                    }
                )
                // The destination's shoppingListId travels in extraData so that doTransferToCart
                // later receives it from the dialog result.
                if (destination is ShoppingListTransferDestination.Cart) {
                    navigationDelegate()?.showDialog(
                        DialogNavigationData(
                            dialogId = transferConfirmationDialogId,
                            imageResource = CommonImageResource.SHOPPING_LIST_TRANSFER_ICON,
                            title = i18n.get(SHOPPING_LIST_TRANSFER_TO_CART),
                            message = i18n.get(SHOPPING_LIST_DETAIL_TRANSFER_TO_CART),
                            buttons = listOf(
                                DialogButtonNavigationData(
                                    title = i18n.get(YES),
                                    actionId = transferConfirmActionId,
                                    buttonStyle = PelranexButtonStyle.ACCENT
                                ),
                                DialogButtonNavigationData(
                                    title = i18n.get(CANCEL),
                                    actionId = "",
                                    buttonStyle = PelranexButtonStyle.NEGATIVE
                                )
                            ),
                            extraData = mapOf(
                                shoppingListIdKey to destination.shoppingListId
                            )
                        )
                    )
                } else if (destination is ShoppingListTransferDestination.Voila) {
                    // This destination carries its own navigation data and needs no confirmation.
                    navigationDelegate()?.openVoilaTransfer(destination.navigationData)
                }
            }
    }

    private fun doTransferToCart(shoppingListId: String) {
        // The blocking indicator is raised both on this view model and through the delegate.
        // finally lowers both whether the transfer succeeds or fails.
        showBlockingLoadingIndicator = true
        navigationDelegate()?.setBlockingLoadingVisible(isVisible = true)

        shoppingListUseCase.transferShoppingListToCart(shoppingListId)
            .finally {
                navigationDelegate()?.setBlockingLoadingVisible(isVisible = false)
                showBlockingLoadingIndicator = false
            }
            .onSuccess { cart ->
                navigationDelegate()?.navigateToShoppingCart(
                    CartNavigationData(
                        warningMessage = cart.warningMessage?.let {
                            // The cart's warning message is treated as a translation key. When it
                            // is null, the cart screen gets no warning.
                            i18n.get(it)
                        }
                    )
                )
            }
            .onError {
                // The error's own message is preferred. The generic unknown-error text is used
                // only when the message is null.
                navigationDelegate()?.showLegacyToastErrorMessage(message = it.message ?: i18n.get(KWordTranslation.GENERIC_UNKNOWN_ERROR))
            }
    }

    // Opens product details from the list with add-to-cart hidden and not in keyword-replacement
    // mode. listId is the id passed in by buildContent.
    private fun navigateToProductDetail(product: ShoppingListDetailProductViewData, listId: String) {
        navigationDelegate()?.navigateToProductDetails(
            ProductDetailsNavigationData(
                productId = product.productId,
                productName = product.name,
                sectionType = SectionTypeCommon.SHOPPING_LIST,
                origin = ProductDetailsOrigin.ShoppingList(
                    shoppingListId = listId,
                    isReplacingKeyword = false,
                    hideAddToCart = true,
                    null
                ),
                validityPeriod = ValidityPeriodCommon.CURRENT
            )
        )
    }

    // Called by the product rows' steppers. On failure a toast is shown, and the displayed
    // quantity follows the next list emission.
    internal fun onUpdateProductQuantity(productId: String, newQuantity: Int) {
        shoppingListUseCase.updateQuantity(navigationData.id, productId, newQuantity).onError {
            showError(CALLBACK_ERROR_UPDATE_CART_ITEM_COUNT)
        }
    }

    private fun onToggleChecked(itemId: String, isNewlyChecked: Boolean) {
        // Shared by product and keyword rows. Analytics are recorded only on success, and a
        // failure is not reported to the user.
        shoppingListUseCase.toggleChecked(navigationData.id, itemId, isNewlyChecked)
            .onSuccess {
                analyticsUseCase.track(
                    name = "item_checked_unchecked_in_list",
                    method = if (isNewlyChecked) "check" else "uncheck"
                )
            }
    }

    internal fun onSwapForProduct(keyword: String) {
        // Tracks the replacement, then opens a product search for the keyword flagged
        // isReplacingKeyword, unlike onSearch.
        analyticsUseCase.track(
            name = "list_replace_keyword",
            title = keyword
        )
        navigationDelegate()?.navigateToProductList(
            ProductListNavigationData(
                origin = ProductListOrigin.ShoppingList(
                    searchTerm = keyword,
                    shoppingListId = navigationData.id,
                    isReplacingKeyword = true
                )
            )
        )
    }

    internal fun onDeleteKeyword(keyword: String) {
        // On failure only a toast is shown; the row stays as the stream reports it.
        shoppingListUseCase.deleteKeyword(navigationData.id, keyword)
            .onError {
                showError(CALLBACK_ERROR_DELETE_SHOPPING_LIST_ITEM)
            }
    }

    internal fun onAddKeyword(keyword: String) {
        // A blank keyword that the use case rejects is treated as dismissing the field: the row is
        // hidden with a tween animation and no toast appears. For a non-blank keyword, a duplicate
        // gets its own message and any other failure gets the generic add error.
        shoppingListUseCase.addKeyword(navigationData.id, keyword).onError {
            if (keyword.isNotBlank()) {
                if (it is ShoppingListDuplicateKeywordsException) {
                    showError(SHOPPING_LIST_DETAIL_EDIT_TO_SAME_KEYWORD_ERROR)
                } else {
                    showError(CALLBACK_ERROR_ADD_KEYWORD_TO_CART)
                }
            } else withAnimation(VMDAnimation.Tween()) {
                addNewKeywordIsHidden.value = true
            }
        }
    }

    internal fun onEditKeyword(oldKeyword: String, newKeyword: String) {
        // Every edit failure shows the same-keyword message, whatever the error's type.
        shoppingListUseCase.editKeyword(navigationData.id, oldKeyword, newKeyword).onError {
            showError(SHOPPING_LIST_DETAIL_EDIT_TO_SAME_KEYWORD_ERROR)
        }
    }

    internal fun onSortMenuOptionChanged(sortOption: ShoppingListSortOption) {
        // Persisted through the use case, which also gives the header its initial savedSortOption.
        // The list order then comes from the stream.
        shoppingListUseCase.updateSortOption(sortOption)
    }

    // Reached from the header's return key and from suggestion taps. After navigating it writes
    // the term into the search field, so a tapped suggestion shows up as typed text.
    internal fun onSearch(searchTerm: String) {
        navigationDelegate()?.navigateToProductList(
            ProductListNavigationData(
                origin = ProductListOrigin.ShoppingList(
                    searchTerm = searchTerm,
                    shoppingListId = navigationData.id,
                    isReplacingKeyword = false
                )
            )
        )
        header.searchTextField.setText(searchTerm)
    }

    // Common toast path for the localized error keys used throughout this class.
    internal fun showError(key: KWordTranslation) {
        navigationDelegate()?.showLegacyToastErrorMessage(i18n.get(key))
    }
    //endregion

    //region ViewModel builders
    private fun makeTotalEstimatedCost(
        itemCount: Int,
        totalPrice: Double? = null
    ) = ShoppingListContent.TotalEstimatedCost(
        title = text(i18n.get(SHOPPING_LIST_DETAILS_TOTAL_ESTIMATED_COST)),
        value = text(
            listOf(
                i18n.t(
                    SHOPPING_LIST_ITEMS_COUNT,
                    itemCount,
                    "value" to itemCount.toString()
                ),
                totalPrice?.let {
                    // Combines the pluralized item count with the formatted price, joined by " /
                    // ". When totalPrice is null, filterNotNull drops it and only the count text
                    // remains.
                    currencyFormatter.format(it)
                }
            ).filterNotNull().joinToString(" / ")
        )
    )

    // The identifier is derived from the title, which lets the animated list match header rows
    // across rebuilds.
    private fun makeHeader(title: String) =
        ShoppingListContent.SectionHeader(
            identifier = "header-$title",
            title = text(title),
            button = null
        )

    // Uses the screen's cancellableManager and a fixed identifier. Visibility comes from
    // addNewKeywordIsHidden, and onAdd routes to onAddKeyword.
    private fun makeNewKeyword(style: ListItemStyle): ShoppingListContent.SectionAddKeyword {
        return ShoppingListContent.SectionAddKeyword(
            identifier = "add-keyword",
            viewModel = ShoppingListAddKeywordViewModelImpl(
                i18n = i18n,
                onAdd = ::onAddKeyword,
                cancellableManager = cancellableManager,
                isHiddenPublisher = addNewKeywordIsHidden,
                style = style
            )
        )
    }

    // The header's button sets addNewKeywordIsHidden to false. That shows the add row, restyles
    // the last keyword and triggers scroll-to-bottom.
    private fun makeKeywordHeader() =
        ShoppingListContent.SectionHeader(
            identifier = "header-keyword",
            title = text(i18n.get(SHOPPING_LIST_DETAIL_KEYWORD_HEADER)),
            button = buttonWithTextImage(
                text = i18n.get(SHOPPING_LIST_DETAIL_ADD_KEYWORD),
                image = CommonImageResource.INCREMENT_ICON,
                onClicked = {
                    addNewKeywordIsHidden.value = false
                }
            )
        )

    // Placeholder shown under the default product header when the list has no sections.
    private fun makeEmpty() =
        ShoppingListContent.Empty(
            image = localImage(CommonImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT),
            description = text(i18n.get(SHOPPING_LIST_EMPTY_DESCRIPTION))
        )

    // The identifier comes from productId. Quantity, check and detail callbacks return into this
    // class, and the stepper cache is shared across rows.
    private fun makeProduct(
        product: ShoppingListDetailProductViewData,
        listId: String,
        style: ListItemStyle
    ): ShoppingListContent.Product = ShoppingListContent.Product(
        identifier = "product-${product.productId}",
        viewModel = ShoppingListProductViewModelImpl(
            viewData = product,
            i18n = i18n,
            timerFactory = timerFactory,
            currencyFormatter = currencyFormatter,
            navigateToProductDetail = {
                navigateToProductDetail(product, listId)
            },
            onUpdateQuantity = ::onUpdateProductQuantity,
            onToggleChecked = ::onToggleChecked,
            cancellableManager = cancellableManager,
            style = style,
            stepperViewModelCache = stepperViewModelCache
        )
    )

    private fun makeKeyword(
        keyword: ShoppingListDetailKeywordViewData,
        style: Publisher<ListItemStyle>,
        contentCancellableManager: CancellableManager
    ): ShoppingListContent.Keyword {
        // Bound to this build's contentCancellableManager, so its subscriptions end at the next
        // rebuild. isEditDone receives the same addNewKeywordIsHidden subject.
        val viewModel = ShoppingListKeywordViewModelImpl(
            keyword = keyword,
            i18n = i18n,
            onDelete = ::onDeleteKeyword,
            onEdit = ::onEditKeyword,
            onToggleChecked = ::onToggleChecked,
            onSwapForProduct = ::onSwapForProduct,
            cancellableManager = contentCancellableManager,
            isEditDone = addNewKeywordIsHidden
        )
        // Attaches the style publisher from buildContent, so the row restyles whenever the
        // add-keyword row is shown or hidden.
        viewModel.bindStyle(style)
        // The identifier is built from the keyword view data's string form.
        return ShoppingListContent.Keyword(
            identifier = "keyword-$keyword",
            viewModel = viewModel
        )
    }

    // Fixed warning row with a fixed identifier and the same text on every build.
    private fun makeKeywordWarning() =
        ShoppingListContent.KeywordWarning(
            identifier = "warning-keyword",
            keywordWarningImg = localImage(CommonImageResource.ERROR_BOX_ICON),
            keywordWarningText = text(i18n.get(SHOPPING_CART_WARNING_KEYWORDS_PRE_TRANSFER))
        )

    // Both actions call openTransfer, which chooses the flow from the use case's destination, not
    // from this action value.
    private fun makeTransferButton(transferDestination: ShoppingListTransferAction) =
        ShoppingListContent.Transfer(
            viewModel = when (transferDestination) {
                // Cart transfer button with the transfer icon and the transfer-to-cart label.
                ShoppingListTransferAction.TRANSFER_TO_CART -> {
                    buttonWithTextImage(
                        text = i18n.get(SHOPPING_LIST_TRANSFER_TO_CART),
                        image = CommonImageResource.SHOPPING_LIST_TRANSFER_ICON,
                        onClicked = ::openTransfer,
                    )
                }
                // The other destination gets a text-only button with no image.
                ShoppingListTransferAction.TRANSFER_TO_VOILA -> {
                    buttonWithTextImage(
                        text = i18n.get(SHOPPING_LIST_IN_VOILA),
                        onClicked = ::openTransfer
                    )
                }
            }
        )
    //endregion
}
