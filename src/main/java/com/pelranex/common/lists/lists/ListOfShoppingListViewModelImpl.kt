/*
 * Builds the shopping-lists screen as one animated list with a shopping-list section and a
 * curated-list section. The list is rebuilt from two inputs: a flag for whether the create field
 * is shown, and the use case's list data passed through a temporary override publisher. Create,
 * rename, favourite, delete and tap actions go either to the use case or to the navigation
 * delegate. Deleting is confirmed through a dialog, and its result comes back through
 * handleBackData, matched by dialog id and action id. A second stream uses the create field's
 * previous and current visibility to pick which item identifier to scroll into view.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.PublishedSubClass
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.ListViewModelAnimatableImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithTextImage
import com.pelranex.common.analytics.Screen
import com.pelranex.common.analytics.trackViewShoppingList
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.animated
import com.pelranex.common.helper.TemporaryOverridePublisher
import com.pelranex.common.lists.curatedlist.CuratedListSummaryViewData
import com.pelranex.common.lists.usecase.ShoppingListManagementError
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory

/**
 * Passes null and an empty onShareTapped to the base class, and gives it an uppercased header
 * title for the top bar. navigationDelegateProvider is called again on every use, so the current
 * delegate is fetched each time. When it returns null, the navigation, toast or dialog call is
 * skipped.
 */
@Factory
@PublishedSubClass(superClass = BaseScreenViewModelImpl::class)
class ListOfShoppingListViewModelImpl(
    private val banner: Banner,
    private val i18n: I18N,
    private val listOfShoppingListUseCase: ListOfShoppingListUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val navigationDelegateProvider: () -> ListOfShoppingListNavigationDelegate?,
    topBarUseCase: TopBarUseCase,
    cancellableManager: CancellableManager)
    : BaseListOfShoppingListViewModelImpl(
    null,
    topBarViewData = topBarUseCase.getTopBar(i18n[KWordTranslation.SHOPPING_LIST_HEADER_TITLE].uppercase()),
    navigationDelegateProvider = navigationDelegateProvider,
    cancellableManager = cancellableManager,
    onShareTapped = {}
), ListOfShoppingListViewModel {

    // Starts as false, so the create field begins hidden. It is combined with the list data, so
    // every change to it rebuilds the content and also drives the scroll-target stream.
    private val createNewShoppingListShown = Publishers.behaviorSubject(false)

    override val content =
        ListViewModelAnimatableImpl<ListOfShoppingListContent>(cancellableManager)

    // distinctUntilChanged keeps equal use-case emissions from rebuilding the list. Wrapping the
    // stream lets onFavouriteButtonTapped push transformed data into it before the use case
    // answers.
    private val temporaryOverridePublisher = TemporaryOverridePublisher(
        listOfShoppingListUseCase.shoppingLists.distinctUntilChanged()
    )

    // Two streams subscribe to this: the content binding and the scroll-target stream started
    // after the create field closes.
    private val shoppingLists =
        temporaryOverridePublisher.getPublisher().shared()

    init {
        // Item order is always: shopping header, shopping-list section, curated header,
        // curated-list section. The result goes through animated() and distinctUntilChanged, so an
        // identical rebuilt list is not re-bound.
        content.bindElementsAnimated(
            createNewShoppingListShown.safeCombine(shoppingLists).map { (showCreateNew, data) ->
                buildList<ListOfShoppingListContent> {
                    // The header's Add button is enabled only when the shopping lists have data.
                    // While they are loading or failed, the create field cannot be opened from the
                    // header.
                    add(makeShoppingListHeader(data.shoppingLists.hasData()))
                    when (val shoppingLists = data.shoppingLists) {
                        is DataState.Pending -> {
                            // Three placeholder rows get distinct identifiers, loading-list-0 to
                            // loading-list-2, so the animated list can tell them apart.
                            addAll(listOf(
                                makeLoadingShoppingList(0),
                                makeLoadingShoppingList(1),
                                makeLoadingShoppingList(2)
                            ))
                        }
                        is DataState.Error -> {
                            add(buildError())
                        }
                        is DataState.Data -> {
                            // A Data state whose value is null falls back to an empty list, so it
                            // shows the empty state instead of rows.
                            val shoppingListsData = (data.shoppingLists.value() ?: listOf())
                            if (shoppingListsData.isEmpty()) {
                                add(buildEmptyShoppingLists())
                            } else {
                                addAll(shoppingListsData.map { shoppingList ->
                                    makeShoppingList(shoppingList)
                                })
                            }
                            // The create row is added only in the Data branch, after the lists.
                            // While pending or failed, it is left out even if the flag is true.
                            if (showCreateNew) {
                                add(makeCreateShoppingList())
                            }
                        }
                    }
                    add(makeCuratedListHeader())
                    // Shows two curated placeholders, loading-curated-list-0 and
                    // loading-curated-list-1, while curated data is pending.
                    if (data.curatedLists.isPending(false)) {
                        addAll(listOf(
                            makeLoadingCuratedList(0),
                            makeLoadingCuratedList(1),
                        ))
                    } else {
                        // Any state that is neither pending nor holding data shows the shared
                        // error item in the curated section.
                        if (data.curatedLists.hasData()) {
                            val curatedListsData = data.curatedLists.value() ?: listOf()
                            if (curatedListsData.isEmpty()) {
                                add(buildEmptyCuratedLists())
                            } else {
                                addAll(curatedListsData.map { curatedList ->
                                    makeCuratedList(curatedList)
                                })
                            }
                        } else {
                            add(buildError())
                        }
                    }
                }.toList()
            }.animated().distinctUntilChanged()
        )

        // Scrolls to the creation field while it is shown; once it closes, scrolls to a newly added list, if any
        bindIdentifierToMakeVisible(createNewShoppingListShown.withPreviousValue().switchMap { (wasShown, isShown) ->
            when {
                // While the field is shown, its row's identifier is emitted so the view scrolls to
                // it.
                isShown -> {
                    just(createListIdentifier)
                }
                // Compares with true because withPreviousValue gives null as the previous value on
                // the first emission. This branch runs only on a change from shown to hidden.
                wasShown == true -> {
                    // Emits the last list's identifier only when a list emission is longer than
                    // the one before it, counting a missing previous value as zero. For example,
                    // going from 2 lists to 3 gives "shopping-list-" plus the third list's id,
                    // while 3 lists to 3 gives null.
                    shoppingLists
                        .map { it.shoppingLists.value().orEmpty() }
                        .withPreviousValue()
                        .map { (previousList, list) ->
                            if (list.size > (previousList?.size ?: 0)) {
                                list.lastOrNull()?.let { it.listIdentifier }
                            } else {
                                null
                            }
                        }
                }
                else -> {
                    // Emitting null leaves no item to scroll to while the field stays hidden.
                    just(null)
                }
            }
        })
    }

    // Closes the create field every time the screen appears, so it never reopens already expanded.
    override fun onAppear() {
        createNewShoppingListShown.value = false
    }

    // The base class handles the result first. Deletion then needs both the delete dialog's id and
    // the confirmation action. The No button's empty action id matches neither, so nothing
    // happens.
    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        super<BaseListOfShoppingListViewModelImpl>.handleBackData(resultKey, resultSerializedData)
        val result = DialogResultData.fromJson(json = resultSerializedData)
        when (resultKey) {
            deleteShoppingListDeleteDialogId -> {
                when (result.selectedActionId) {
                    confirmationId -> {
                        // Reads the list id that onDeleteTapped stored in the dialog's extraData.
                        // If it is missing, the delete is skipped.
                        result.extraData[shoppingListId]?.let { shoppingListId ->
                            listOfShoppingListUseCase.deleteShoppingList(
                                shoppingListId = shoppingListId
                            )
                        }
                    }
                }
            }
        }
    }

    // Refreshing goes entirely to the use case, and new data arrives through the shoppingLists
    // stream.
    override suspend fun refresh() {
        listOfShoppingListUseCase.refresh()
    }

    // Showing the field adds the create row after the lists (only once data is present) and makes
    // the scroll stream target that row.
    internal fun onCreateNewShoppingListTapped() {
        createNewShoppingListShown.value = true
    }

    // A blank name, whether empty or only whitespace, closes the field without calling the use
    // case. On success the field closes, which starts the scroll to a newly added list. On error
    // the field stays open and a toast is shown: name-taken for NameTaken, a generic create error
    // otherwise.
    internal fun onCreateNewShoppingList(name: String) {
        if (name.isBlank()) {
            createNewShoppingListShown.value = false
            return
        }
        listOfShoppingListUseCase.createShoppingList(
            name, Screen.ShoppingLists
        ).onSuccess {
            createNewShoppingListShown.value = false
        }.onError {
            navigationDelegateProvider()?.showLegacyToastErrorMessage(
                i18n[
                    when (it) {
                        is ShoppingListManagementError.NameTaken -> KWordTranslation.CALLBACK_ERROR_CREATE_CART_NAME_TAKEN
                        else -> KWordTranslation.CREATE_CART_ERROR
                    }
                ]
            )
        }
    }

    // Closes the create field, the same as onAppear does.
    override fun hideCreateNewShoppingList() {
        createNewShoppingListShown.value = false
    }

    // Records the view with the list's item count before navigating. The navigation data carries
    // the id, name and item count.
    private fun onShoppingListTapped(viewData: ShoppingListViewDataItem) {
        analyticsUseCase.trackViewShoppingList(Screen.ShoppingLists, viewData.itemCount)
        navigationDelegateProvider()?.navigateToShoppingList(
            ShoppingListDetailNavigationData(viewData.id, viewData.name, viewData.itemCount)
        )
    }

    // Only the curated list's id is passed on to navigation.
    private fun onCuratedListTapped(viewData: CuratedListSummaryViewData) {
        navigationDelegateProvider()?.navigateToCuratedList(
            CuratedListDetailNavigationData(viewData.id)
        )
    }

    // The override sets isFavorite to whether each list's id equals the tapped id. For example,
    // with A and B and B as favourite, tapping A gives A true and B false. When there is no
    // current data, the override yields null. Curated lists are copied unchanged. If the use case
    // fails, only a toast is shown here.
    internal fun onFavouriteButtonTapped(viewData: ShoppingListViewDataItem) {
        // Optimistically shows the tapped list as the only favourite until the real data arrives
        temporaryOverridePublisher.overrideValue { data ->
            data?.copy(
                shoppingLists = data.shoppingLists.mapData { shoppingLists ->
                    shoppingLists.map {
                        it.copy(isFavorite = it.id == viewData.id)
                    }
                },
                curatedLists = data.curatedLists
            )
        }
        listOfShoppingListUseCase.setShoppingListAsFavorite(viewData.id)
            .onError {
                navigationDelegateProvider()?.showLegacyToastErrorMessage(
                    i18n[KWordTranslation.CALLBACK_ERROR_UPDATING_FAVOURITE_SHOPPING_LIST]
                )
            }
    }

    // The dialog carries the list id in extraData under the shoppingListId key, so handleBackData
    // can delete the right list when the dialog returns.
    internal fun onDeleteTapped(viewData: ShoppingListViewDataItem) {
        navigationDelegateProvider()?.showDialog(
            DialogNavigationData(
                dialogId = deleteShoppingListDeleteDialogId,
                imageResource = CommonImageResource.SHOPPING_LIST_DELETE,
                title = i18n[KWordTranslation.SHOPPING_LIST_CONFIRM_DELETE_TITLE],
                message = i18n[KWordTranslation.SHOPPING_LIST_CONFIRM_DELETE_MESSAGE],
                buttons = listOf(
                    DialogButtonNavigationData(
                        title = i18n[KWordTranslation.YES],
                        actionId = confirmationId,
                        buttonStyle = PelranexButtonStyle.ACCENT
                    ),
                    DialogButtonNavigationData(
                        title = i18n[KWordTranslation.NO],
                        actionId = "",
                        buttonStyle = PelranexButtonStyle.NEGATIVE
                    ),
                ),
                extraData = mapOf(
                    shoppingListId to viewData.id
                )
            )
        )
    }

    // Only failures are handled here: each failure shows a toast whose text depends on the error
    // type.
    internal fun onShoppingListRenamed(viewData: ShoppingListViewDataItem, newName: String) {
        listOfShoppingListUseCase.renameShoppingList(
            shoppingListId = viewData.id,
            newName = newName
        ).onError {
            navigationDelegateProvider()?.showLegacyToastErrorMessage(
                i18n[
                    when (it) {
                        is ShoppingListManagementError -> KWordTranslation.CALLBACK_ERROR_CREATE_CART_NAME_TAKEN
                        else -> KWordTranslation.CALLBACK_ERROR_RENAME_SHOPPING_LIST
                    }
                ]
            )
        }
    }

    // The empty state's button opens the create field, the same action as the header's Add button.
    private fun buildEmptyShoppingLists(): ListOfShoppingListContent.EmptyShoppingLists {
        return ListOfShoppingListContent.EmptyShoppingLists(
            identifier = "empty-shopping-lists",
            image = VMDImageDescriptor.Local(CommonImageResource.ICON_CREATE_LIST),
            title = i18n[KWordTranslation.SHOPPING_LIST_CREATE_LIST_TITLE],
            description = i18n[KWordTranslation.SHOPPING_LIST_CREATE_LIST_DESCRIPTION],
            button = buttonWithText(
                text = i18n[KWordTranslation.SHOPPING_LIST_CREATE_LIST_BUTTON].uppercase(),
                action = ::onCreateNewShoppingListTapped
            )
        )
    }

    // Has no button, unlike the empty shopping-list state.
    private fun buildEmptyCuratedLists(): ListOfShoppingListContent.EmptyCuratedLists {
        return ListOfShoppingListContent.EmptyCuratedLists(
            identifier = "empty-curated-lists",
            image = VMDImageDescriptor.Local(CommonImageResource.CURATED_LIST_EMPTY_ICON),
            title = i18n[KWordTranslation.CURATED_LIST_EMPTY_TITLE].uppercase(),
            description = i18n[KWordTranslation.CURATED_LIST_EMPTY_MESSAGE]
        )
    }

    // Used by both sections, always with the identifier "error".
    private fun buildError(): ListOfShoppingListContent.Error {
        return ListOfShoppingListContent.Error(
            identifier = "error",
            image = VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON),
            title = i18n[KWordTranslation.HOME_SCREENS_LOAD_LIST_ERROR_TITLE].uppercase(),
            description = i18n[KWordTranslation.HOME_SCREENS_LOAD_LIST_ERROR_DESCRIPTION]
        )
    }

    // The isButtonEnabled value is set on the button in the trailing block.
    private fun makeShoppingListHeader(isButtonEnabled: Boolean): ListOfShoppingListContent.Header {
        return ListOfShoppingListContent.Header(
            identifier = "header-shopping-lists",
            title = i18n[KWordTranslation.SHOPPING_LIST_HEADER_TITLE].uppercase(),
            button = buttonWithTextImage(
                text = i18n[KWordTranslation.ACTION_ADD],
                image = CommonImageResource.INCREMENT_ICON,
                action = ::onCreateNewShoppingListTapped
            ) {
                isEnabled = isButtonEnabled
            }
        )
    }

    // Has no button, unlike the shopping-list header.
    private fun makeCuratedListHeader(): ListOfShoppingListContent.Header {
        return ListOfShoppingListContent.Header(
            identifier = "header-curated-lists",
            title = i18n[KWordTranslation.CURATED_LIST_HEADER].uppercase()
        )
    }

    // The identifier comes from listIdentifier, the same one the scroll stream emits, so newly
    // added rows can be scrolled to. The row's favourite, rename and delete callbacks lead back to
    // this view model.
    private fun makeShoppingList(viewData: ShoppingListViewDataItem): ListOfShoppingListContent.ShoppingList {
        return ListOfShoppingListContent.ShoppingList(
            identifier = viewData.listIdentifier,
            viewModel = ShoppingListViewModelImpl(
                viewData = viewData,
                onFavourited = ::onFavouriteButtonTapped,
                onRenamed = ::onShoppingListRenamed,
                onDeleted = ::onDeleteTapped,
                i18n = i18n,
                cancellableManager = cancellableManager
            ),
            isLoading = false,
            actionBlock = {
                onShoppingListTapped(viewData)
            }
        )
    }

    // A sponsor block is built only when sponsorLogoUrl is not null. Its label is the same
    // translated text for every list.
    private fun makeCuratedList(viewData: CuratedListSummaryViewData): ListOfShoppingListContent.CuratedList {
        return ListOfShoppingListContent.CuratedList(
            identifier = "curated-list-${viewData.id}",
            background = VMDImageDescriptor.Remote(viewData.imageUrl),
            title = viewData.name,
            sponsor = viewData.sponsorLogoUrl?.let { sponsorLogoUrl ->
                ListOfShoppingListContent.CuratedList.Sponsor(
                    image = VMDImageDescriptor.Remote(sponsorLogoUrl),
                    label = i18n[KWordTranslation.CURATED_LIST_SPONSOR_LABEL],
                )
            },
            isLoading = false,
            actionBlock = {
                onCuratedListTapped(viewData)
            }
        )
    }

    // A placeholder with a name made of spaces, zero items and callbacks that do nothing. Its
    // isLoading is true, so it stands in for a row while data is pending.
    private fun makeLoadingShoppingList(index: Int): ListOfShoppingListContent.ShoppingList {
        return ListOfShoppingListContent.ShoppingList(
            identifier = "loading-list-$index",
            viewModel = ShoppingListViewModelImpl(
                viewData = ShoppingListViewDataItem(
                    id = "",
                    name = "          ",
                    itemCount = 0,
                    isFavorite = false
                ),
                onFavourited = {},
                onRenamed = { _, _ -> },
                onDeleted = {},
                i18n = i18n,
                cancellableManager = cancellableManager
            ),
            isLoading = true,
            actionBlock = {}
        )
    }

    // Uses a local background image instead of a remote one and has no sponsor, since no curated
    // data exists yet.
    private fun makeLoadingCuratedList(index: Int): ListOfShoppingListContent.CuratedList {
        return ListOfShoppingListContent.CuratedList(
            identifier = "loading-curated-list-$index",
            background = VMDImageDescriptor.Local((CommonImageResource.CURATED_LIST_EMPTY_MEAL_PLANNER_BACKGROUND)),
            title = "            ",
            sponsor = null,
            isLoading = true,
            actionBlock = {}
        )
    }

    // Uses createListIdentifier, the same constant the scroll stream emits while the field is
    // shown. Submitting goes to onCreateNewShoppingList.
    private fun makeCreateShoppingList(): ListOfShoppingListContent.CreateShoppingList {
        return ListOfShoppingListContent.CreateShoppingList(
            identifier = createListIdentifier,
            viewModel = CreateShoppingListViewModelImpl(
                i18n = i18n,
                onCreate = ::onCreateNewShoppingList,
                cancellableManager = cancellableManager
            )
        )
    }

    // Produces "shopping-list-" followed by the id. Both makeShoppingList and the scroll stream
    // use it, so their identifiers always match.
    internal val ShoppingListViewDataItem.listIdentifier: String
        get() = "shopping-list-$id"

    companion object {
        /**
         * The key under which the list id travels in the delete dialog's extraData.
         */
        const val shoppingListId = "shoppingListId"
        /**
         * The action id of the Yes button, checked in handleBackData.
         */
        const val confirmationId = "confirmation"
        /**
         * The dialog id for delete confirmation, used both when showing the dialog and when
         * matching its result.
         */
        const val deleteShoppingListDeleteDialogId = "deleteShoppingListDeleteDialog"
        /**
         * The identifier shared by the create row and the scroll target while the create field is
         * shown.
         */
        const val createListIdentifier = "create-shopping-list"
    }
}
