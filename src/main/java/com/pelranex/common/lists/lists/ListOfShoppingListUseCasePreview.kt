/*
 * Serves canned shopping-list screen data for a PreviewState chosen at construction, with no
 * backend and no shared mutable state. The shoppingLists stream first emits both parts pending,
 * waits three seconds, then emits the lists that state calls for. Each action resolves at once
 * with fixed values, except refreshShoppingLists, which waits five seconds.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.lists.curatedlist.CuratedListSummaryViewData
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.preview.PreviewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asPublisher
import kotlin.time.Duration.Companion.seconds
import org.reactivestreams.Publisher

class ListOfShoppingListUseCasePreview(state: PreviewState = PreviewState.DATA) : ListOfShoppingListUseCase {

    /**
     * Fixed rows served only in the DATA state; the counts 3 and 100 give one small and one large
     * item count.
     */
    private val lists = listOf(
        ShoppingListViewDataItem(
            id = "1",
            name = "List 1",
            itemCount = 3,
            isFavorite = true,
        ),
        ShoppingListViewDataItem(
            id = "2",
            name = "List 2",
            itemCount = 100,
            isFavorite = false,
        ),
    )

    /**
     * Curated summaries for the DATA state; only the first sets the fourth argument, and the other
     * two pass null there.
     */
    private val curatedLists = listOf(
        CuratedListSummaryViewData(
            "1",
            "Hassle-free Thanksgiving dinner",
            "https://via.placeholder.com/500",
            "https://via.placeholder.com/20",
        ),
        CuratedListSummaryViewData("2", "List 2", "https://via.placeholder.com/500", null),
        CuratedListSummaryViewData("3", "List 3", "https://via.placeholder.com/500", null),
    )

    /**
     * Each subscriber to this cold publisher runs the flow anew: both parts pending, then after
     * three seconds one final value, then completion.
     */
    override val shoppingLists: Publisher<ShoppingListsViewData> = flow<ShoppingListsViewData> {
        emit(
            ShoppingListsViewData(
                stateDataPending(),
                stateDataPending(),
            ),
        )
        // simulate loading
        delay(3.seconds)
        // Any state besides DATA, EMPTY and ERROR leaves both parts pending, so the second
        // emission repeats the first.
        val data = when (state) {
            PreviewState.DATA -> ShoppingListsViewData(stateDataData(lists), stateDataData(curatedLists))
            PreviewState.EMPTY -> ShoppingListsViewData(stateDataData(emptyList()), stateDataData(emptyList()))
            // Both parts fail with a bare Throwable that has no message.
            PreviewState.ERROR -> ShoppingListsViewData(stateDataError(Throwable()), stateDataError(Throwable()))
            else -> ShoppingListsViewData(stateDataPending(), stateDataPending())
        }
        emit(data)
    }.asPublisher()

    /**
     * Returns at once and does not make shoppingLists emit again.
     */
    override suspend fun refresh() {}
    /**
     * Resolves at once with a new ShoppingList whose cart is named "List"; create, rename and
     * favorite below all return the same.
     */
    override fun createShoppingList(name: String, screen: Screen): Promise<ShoppingList> {
        return Promise.resolve(ShoppingList(CartCommon(name = "List")))
    }

    override fun createDefaultShoppingList(): Promise<ShoppingList> {
        return Promise.resolve(ShoppingList(CartCommon(name = "List")))
    }

    override fun renameShoppingList(shoppingListId: String, newName: String): Promise<ShoppingList> {
        return Promise.resolve(ShoppingList(CartCommon(name = "List")))
    }

    override fun deleteShoppingList(shoppingListId: String): Promise<Unit> {
        return Promise.resolve(Unit)
    }

    override fun setShoppingListAsFavorite(shoppingListId: String): Promise<ShoppingList> {
        return Promise.resolve(ShoppingList(CartCommon(name = "List")))
    }

    override fun refreshShoppingLists(): Promise<Unit> {
        // Resolves with Unit when the flow's single emission arrives, five seconds after the
        // promise subscribes.
        return Promise.from(
            flow<Unit> {
                delay(5.seconds) // simulate loading
                emit(Unit)
            }.asPublisher().first(),
        )
    }
}
