/*
 * Turns the shopping-list repository streams into publishers for callers: all lists, the favorite
 * list, the favorite lists, the favorite's id, a has-favorite flag and single lists looked up by
 * id. Most streams are built once per instance in property initializers, and several are made
 * shared, so subscribers to one getter receive the same upstream emissions. Lookups by id and
 * complete-list loading and refresh are passed through per call, with complete lists coming from
 * the second repository.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.helper.mapData
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.repository.CompleteShoppingListRepository
import com.pelranex.common.lists.repository.ShoppingListRepository

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher

import org.koin.core.annotation.Factory

/**
 * Koin's factory scope gives each injection a new instance, so the shared streams below are shared
 * only within one instance.
 */
@Factory
class ShoppingListUseCaseImpl(
    private val shoppingListRepository: ShoppingListRepository,
    private val completeShoppingListRepository: CompleteShoppingListRepository
) : ShoppingListUseCase {

    /**
     * Consecutive equal states are dropped before sharing, so subscribers are not re-notified when
     * the repository repeats an identical state.
     */
    private val shoppingLists: ConcretePublisher<DataState<List<ShoppingList>, Throwable>> =
        shoppingListRepository.shoppingLists
            .distinctUntilChanged()
            .shared()
            .asConcretePublisher()

    private val favoriteShoppingList: ConcretePublisher<DataState<ShoppingList, Throwable>> =
        shoppingListRepository.favoriteShoppingList
            .map { dataState ->
                val list = dataState.value()?.favoriteOrNull()
                // A state with no value, or with no favorite found in it, becomes an error
                // carrying a bare Throwable rather than a null data value.
                if (list == null) DataState.error<ShoppingList, Throwable>(Throwable()) else DataState.data<ShoppingList, Throwable>(list)
            }.asPublisher()
            .shared()
            .asConcretePublisher()

    /**
     * Lists marked isFavorite are kept, so the result may hold zero, one or several lists.
     */
    private val favoriteShoppingLists: ConcretePublisher<DataState<List<ShoppingList>, Throwable>> =
        shoppingListRepository.shoppingLists
            .distinctUntilChanged()
            .mapData { shoppingLists ->
                shoppingLists.filter { it.isFavorite }
            }
            .shared()
            .asConcretePublisher()

    /**
     * This initializer calls a getter backed by favoriteShoppingList, so it must stay declared
     * after that property, or the getter would return a not-yet-initialized field.
     */
    private val favoriteShoppingListId: ConcretePublisher<DataState<String, Throwable>> =
        this.getFavoriteShoppingList()
            // Skip pending states
            .filter { !it.isPending() }
            .mapData { it.shoppingListId }
            .asConcretePublisher()

    /**
     * Emits false both when no list is marked favorite and when the current state carries no
     * value.
     */
    private val hasFavoriteShoppingList: ConcretePublisher<Boolean> =
        shoppingListRepository.shoppingLists
            .map { dataState ->
                dataState.value()?.find { it.isFavorite } != null
            }
            .asConcretePublisher()

    override fun getShoppingLists(): ConcretePublisher<DataState<List<ShoppingList>, Throwable>> = shoppingLists

    override fun getFavoriteShoppingList(): ConcretePublisher<DataState<ShoppingList, Throwable>> = favoriteShoppingList

    override fun getFavoriteShoppingLists(): ConcretePublisher<DataState<List<ShoppingList>, Throwable>> =
        favoriteShoppingLists

    override fun getFavoriteShoppingListId(): ConcretePublisher<DataState<String, Throwable>> =
        favoriteShoppingListId

    override fun getHasFavoriteShoppingList(): ConcretePublisher<Boolean> = hasFavoriteShoppingList

    /**
     * Builds a new, unshared publisher per call; with lists "a" and "b", asking for "c" emits an
     * error state.
     */
    override fun getShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>> =
        shoppingListRepository.shoppingLists
            .map { dataState ->
                val list = dataState.value()?.find { it.shoppingListId == shoppingListId }
                if (list == null) DataState.error<ShoppingList, Throwable>(Throwable()) else DataState.data<ShoppingList, Throwable>(list)
            }
            .asConcretePublisher()

    override fun getCompleteShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>> =
        completeShoppingListRepository.getCompleteShoppingList(shoppingListId).asConcretePublisher()

    /**
     * Returns the repository's promise directly.
     */
    override fun refreshCompleteList(shoppingListId: String): Promise<Unit> =
        completeShoppingListRepository.refresh(shoppingListId)
}
