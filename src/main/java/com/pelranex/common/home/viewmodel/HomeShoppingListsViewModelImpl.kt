/*
 * Turns a stream of loading, error or shopping-list data into the rows of the home screen's
 * shopping-list section, along with a title and a "view all" button. The incoming publisher is
 * wrapped so that a tapped favorite can be shown at once, and the result is shared and mapped into
 * row content bound at construction. Pending data gives two placeholder rows, errors give one
 * error row, and an empty result gives a create-list prompt. Taps on rows and buttons go through
 * the navigation delegate, which is looked up at tap time, and through analytics and the
 * list-management use case.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelDSL
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.pelranex.common.analytics.Screen
import com.pelranex.common.analytics.trackViewShoppingList
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.helper.TemporaryOverridePublisher
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.usecase.HomeShoppingListViewDataItem
import com.pelranex.common.home.usecase.HomeShoppingListsViewData
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import org.reactivestreams.Publisher

/**
 * The base class gets an empty list, so the section holds no rows until the data publisher emits;
 * navigationDelegateProvider is a function, and every tap handler skips navigation when it returns
 * null.
 */
internal class HomeShoppingListsViewModelImpl(
    cancellableManager: CancellableManager,
    private val navigationDelegateProvider: () -> HomeNavigationDelegate?,
    data: Publisher<DataState<HomeShoppingListsViewData, Throwable>>,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    i18N: I18N,
    analyticsUseCase: AnalyticsUseCase
) : BaseHomeShoppingListsViewModelImpl(listOf(), cancellableManager), HomeShoppingListsViewModel {

    /**
     * Both this title and the error and empty-state titles are upper-cased after translation, so
     * the translated strings need not be in capitals.
     */
    override val title = i18N[KWordTranslation.HOME_SCREENS_LIST_TITLE].uppercase()
    /**
     * Tracks the tap with the "home_lists" context before opening the full shopping-lists route.
     */
    override val button = buttonWithText(
        text = i18N[KWordTranslation.HOME_SCREENS_LIST_BUTTON_TEXT],
        onButtonTapped = {
            analyticsUseCase.track("view_all_button", "home_lists")
            
            navigationDelegateProvider()?.navigateToDeepLink(RouteBuilder.shoppingLists())
        }
    )

    /**
     * Equal consecutive states from the source are dropped before the override wrapper sees them,
     * so repeated identical emissions do not rebuild the rows.
     */
    private val temporaryOverridePublisher = TemporaryOverridePublisher(data.distinctUntilChanged())
    /**
     * Shared so the single mapping below and any later subscribers read the same upstream
     * subscription instead of each starting their own.
     */
    private val dataPublisher = temporaryOverridePublisher.getPublisher().shared()

    init {

        bindShoppingLists(
            dataPublisher.map {
                // Each emission replaces the whole row list: Pending gives two loading rows, Error
                // gives one row with identifier "error", Data with Value gives one row per list
                // keyed by its id, and Data with Empty gives one row with identifier "empty".
                when (it) {
                    is DataState.Pending -> buildLoadingLists()
                    is DataState.Error -> listOf(
                        HomeShoppingListContent.Error(
                            identifier = "error",
                            image = VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON),
                            title = i18N[KWordTranslation.HOME_SCREENS_LOAD_LIST_ERROR_TITLE].uppercase(),
                            description = i18N[KWordTranslation.HOME_SCREENS_LOAD_LIST_ERROR_DESCRIPTION]
                        )
                    )
                    is DataState.Data -> when (val data = it.value) {
                        is HomeShoppingListsViewData.Value -> data.shoppingLists.map { viewData ->
                            HomeShoppingListContent.Value(
                                identifier = viewData.id,
                                isLoading = false,
                                name = viewData.name,
                                rightText = i18N.t(
                                    KWordTranslation.SHOPPING_LIST_ITEMS_COUNT,
                                    viewData.itemCount,
                                    "value" to viewData.itemCount.toString()
                                ).uppercase(),
                                button = buttonWithImage(
                                    imageResource = if (viewData.favorite) CommonImageResource.FAVORITE_SHOPPING_LIST
                                    else CommonImageResource.NOT_FAVORITE_SHOPPING_LIST,
                                    onButtonTapped = {
                                        onFavoriteTapped(viewData)
                                    }
                                ),
                                actionBlock = {
                                    analyticsUseCase.trackViewShoppingList(Screen.Home, viewData.itemCount)
                                    navigationDelegateProvider()?.navigateToDeepLink(
                                        RouteBuilder.shoppingList(
                                            viewData.id,
                                            viewData.name,
                                            viewData.itemCount
                                        )
                                    )
                                }
                            )
                        }
                        is HomeShoppingListsViewData.Empty -> listOf(
                            HomeShoppingListContent.Empty(
                                identifier = "empty",
                                image = VMDImageDescriptor.Local(CommonImageResource.ICON_CREATE_LIST),
                                title = i18N[KWordTranslation.SHOPPING_LIST_CREATE_LIST_TITLE].uppercase(),
                                description = i18N[KWordTranslation.SHOPPING_LIST_CREATE_LIST_DESCRIPTION],
                                button = buttonWithText(
                                    text = i18N[KWordTranslation.SHOPPING_LIST_CREATE_LIST_BUTTON],
                                    onButtonTapped = {
                                        navigationDelegateProvider()?.showInputDialog(
                                            InputDialogNavigationData(
                                                dialogId = dialogIdCreateList,
                                                title = i18N[KWordTranslation.SHOPPING_LIST_CREATE_TITLE],
                                                hint = i18N[KWordTranslation.SHOPPING_LIST_CREATE_HINT]
                                            )
                                        )
                                    }
                                )
                            )
                        )
                    }
                }
            }
        )
    }

    private fun onFavoriteTapped(viewData: HomeShoppingListViewDataItem) {
        // Temporarily show the tapped list as the only favorite while the change is saved
        temporaryOverridePublisher.overrideValue {
            // The lambda gets the current state, which may be null, and mapData touches only the
            // Data case, so Pending and Error states pass through unchanged.
            it?.mapData { data ->
                when (data) {
                    is HomeShoppingListsViewData.Value -> data.copy(shoppingLists = data.shoppingLists.map { item ->
                        item.copy(
                            favorite = item.id == viewData.id
                        )
                    })
                    // An Empty state has no items to mark, so it is returned as is.
                    HomeShoppingListsViewData.Empty -> data
                }
            }
        }
        // Called after the override is set, so the new favorite icon shows before the use case
        // call starts.
        shoppingListManagementUseCase.setShoppingListAsFavorite(viewData.id)
    }

    /**
     * Two fixed placeholder rows with isLoading set, empty text and no-op handlers; their constant
     * identifiers keep them distinct from real list ids and from each other.
     */
    private fun buildLoadingLists(): List<HomeShoppingListContent.Value> = listOf(
        HomeShoppingListContent.Value(
            identifier = "loadingList1",
            isLoading = true,
            name = "",
            rightText = "",
            button = buttonWithImage(
                imageResource = CommonImageResource.NOT_FAVORITE_SHOPPING_LIST,
                onButtonTapped = {}
            ),
            actionBlock = {}
        ),
        HomeShoppingListContent.Value(
            identifier = "loadingList2",
            isLoading = true,
            name = "",
            rightText = "",
            button = buttonWithImage(
                imageResource = CommonImageResource.NOT_FAVORITE_SHOPPING_LIST,
                onButtonTapped = {}
            ),
            actionBlock = {}
        ),
    )

    companion object {
        // Passed as dialogId when the create-list input dialog is shown from the empty state, so a
        // handler for the dialog's result can tell which dialog it came from.
        private const val dialogIdCreateList = "createListDialog"
    }

}
