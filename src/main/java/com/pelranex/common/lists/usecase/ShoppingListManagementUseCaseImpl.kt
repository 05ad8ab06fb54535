/*
 * Creates, renames, deletes and refreshes shopping lists, and keeps one list marked as favorite.
 * Each public operation is a Promise chain: it checks the name against the repository's current
 * lists, starts a repository transaction, executes it with the changed ShoppingList, then tracks
 * analytics. Favorite handling ties the methods together. A new list becomes favorite when no
 * favorite exists, deleting the favorite promotes a remaining list, and a refresh runs a check
 * that reduces the lists to one favorite.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bridge.SCRATCHUUIDFactoryBridge
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.helper.Logger.Lists.printList
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartPropertyBag
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.ShoppingListTransaction
import com.pelranex.common.lists.model.ShoppingListTransactionData
import com.pelranex.common.lists.model.copyWithDisplayName
import com.pelranex.common.lists.model.copyWithIsFavorite
import com.pelranex.common.lists.repository.CompleteShoppingListRepository
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.localization.KWordTranslation
import org.koin.core.annotation.Factory

@Factory
internal class ShoppingListManagementUseCaseImpl(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val shoppingListRepository: ShoppingListRepository,
    private val completeShoppingListRepository: CompleteShoppingListRepository,
    private val uuidFactoryBridge: SCRATCHUUIDFactoryBridge,
    private val dateFormatter: DateFormatter,
    private val analyticsRepository: AnalyticsRepository,
    private val i18N: I18N
) : ShoppingListManagementUseCase {

    /**
     * The translated default name goes through the same duplicate-name check as user names, so a
     * second default list is rejected with NameTaken.
     */
    override fun createDefaultShoppingList(): Promise<ShoppingList> =
        verifySameShoppingListName(i18N.t(KWordTranslation.SHOPPING_LIST_DEFAULT_NAME)).onSuccessReturn {
            shoppingListRepository.startCreateTransaction().onSuccessReturn {
                doCreateShoppingList(
                    i18N.t(KWordTranslation.SHOPPING_LIST_DEFAULT_NAME),
                    it,
                    Screen.Undefined
                )
            }
        }

    override fun createShoppingList(name: String, screen: Screen): Promise<ShoppingList> =
        verifySameShoppingListName(name).onSuccessReturn {
            shoppingListRepository.startCreateTransaction().onSuccessReturn {
                doCreateShoppingList(
                    name,
                    it,
                    screen
                )
            }
        }

    /**
     * The new name is compared against every list, including the one being renamed, so renaming a
     * list to its current name also rejects with NameTaken.
     */
    override fun renameShoppingList(shoppingListId: String, newName: String): Promise<ShoppingList> =
        verifySameShoppingListName(newName)
            .onSuccessReturn { shoppingListRepository.startEditTransaction(shoppingListId) }
            .onSuccessReturn {
                // Only the display name changes; the cart's other fields are copied from the
                // transaction's list before the Edit transaction runs.
                it.shoppingList
                    .cartCommon
                    .copyWithDisplayName(newName).let(::ShoppingList).let { list ->
                        printList(list, "Renaming list")
                        shoppingListRepository.executeTransaction(
                            ShoppingListTransactionData.Edit(it, list)
                        )
                    }
            }

    /**
     * Pending repository states are skipped, and a state without a value counts as an empty list,
     * which lets the name through. The match is exact and case-sensitive: "Groceries" and
     * "groceries" can coexist.
     */
    private fun verifySameShoppingListName(name: String): Promise<Unit> =
        shoppingListRepository.shoppingLists
            .filter { !it.isPending() }
            .map { it.value() ?: emptyList() }
            .let { Promise.from(it) }
            .onSuccessReturn { list ->
                if (list.any { it.displayName == name }) {
                    Promise.reject(ShoppingListManagementError.NameTaken)
                } else {
                    Promise.resolve(Unit)
                }
            }

    override fun deleteShoppingList(shoppingListId: String): Promise<Unit> =
        shoppingListUseCase.getFavoriteShoppingListId()
            .first()
            .filterValue()
            .let { Promise.from(it) }
            .onSuccessReturn {
                // Whether the list is the favorite is decided before deletion, because after the
                // delete the list can no longer be compared.
                val isFavoriteList = shoppingListId == it

                shoppingListRepository
                    .startDeleteTransaction(shoppingListId)
                    .onSuccessReturn {
                        printList(it.shoppingList, "Deleting list")
                        shoppingListRepository.executeTransaction(
                            ShoppingListTransactionData.Delete(it)
                        )
                    }
                    .onSuccess {
                        // The analytics label uses the favorite status captured before the delete.
                        analyticsRepository.track("delete_list", if (isFavoriteList) "favorite" else "not_favorite")
                    }.onSuccessReturn {
                        if (isFavoriteList) {
                            // Deleting the favorite leaves no favorite, so another list is
                            // promoted.
                            setNewFavoriteList()
                        } else {
                            Promise.resolve(Unit)
                        }
                    }
            }

    /**
     * Takes the first remaining list in repository order, unlike ensureOnlyOneFavoriteList, which
     * sorts by creation date. With no lists left it resolves without changes.
     */
    private fun setNewFavoriteList(): Promise<Unit> =
        getShoppingLists()
            .onSuccessReturn {
                if (it.isNotEmpty()) {
                    setShoppingListAsFavorite(it.first().shoppingListId).onSuccessReturn {
                        Promise.resolve(Unit)
                    }
                } else {
                    Promise.resolve(Unit)
                }
            }

    /**
     * Loads the complete lists for every id, then writes them all in one EditMultiple transaction.
     */
    override fun setShoppingListAsFavorite(shoppingListId: String): Promise<ShoppingList> =
        getShoppingLists()
            .onSuccessReturn { shoppingLists ->
                completeShoppingListRepository.getCompleteShoppingLists(shoppingLists.map { it.shoppingListId })
                    .filterValue().let { Promise.from(it) }
            }
            .onSuccessReturn { shoppingLists ->
                shoppingListRepository.startEditMultipleTransaction().onSuccessReturn { transaction ->
                    val shoppingListListToUpdateFlag = shoppingLists.map {
                        // Only the matching id gets isFavorite true and every other list is set to
                        // false. If the id matches no list, all lists end up non-favorite.
                        ShoppingList(cartCommon = it.cartCommon.copyWithIsFavorite(it.shoppingListId == shoppingListId))
                    }
                    shoppingListRepository.executeTransaction(
                        ShoppingListTransactionData.EditMultiple(transaction, shoppingListListToUpdateFlag)
                    )
                }
            }.onSuccess {
                analyticsRepository.track("define_default_list")
            }

    override fun refreshShoppingLists(): Promise<Unit> =
        shoppingListRepository.refreshShoppingLists().onSuccess {
            // The favorite check is started but not returned, so the refresh promise resolves
            // without waiting for it.
            ensureOnlyOneFavoriteList()
        }

    /**
     * The cart's name is a random UUID with its dashes removed. For example, a 36-character UUID
     * becomes a 32-character name, and the user-facing name goes into displayName.
     */
    private fun doCreateShoppingList(
        name: String,
        transaction: ShoppingListTransaction.Create,
        screen: Screen,
    ): Promise<ShoppingList> =
        Promise
            .from(shoppingListUseCase.getHasFavoriteShoppingList())
            .onSuccessReturn { hasFavoriteShoppingList ->
                CartCommon(
                    name = uuidFactoryBridge.randomUUID().replace("-", ""),
                    propertyBag = CartPropertyBag(
                        displayName = name
                    )
                ).let {
                    // A list is marked favorite only when no favorite exists yet, so the first
                    // list created becomes the favorite.
                    if (hasFavoriteShoppingList) it else it.copyWithIsFavorite(true)
                }.let(::ShoppingList).let {
                    printList(it, "Creating list")
                    shoppingListRepository.executeTransaction(ShoppingListTransactionData.Create(transaction, it))
                }
            }.onSuccess {
                analyticsRepository.track("create_list", screen = screen)
            }

    // Keeps the newest favorite when several exist, or marks the newest list as favorite when none is
    private fun ensureOnlyOneFavoriteList() {
        getShoppingLists().onSuccessReturn { shoppingLists ->
            val sortedShoppingLists = shoppingLists.sortedByDescending {
                // Lists with no created date give a null key, which sorts below any date, so they
                // come last in this descending order.
                it.cartCommon.created?.let(dateFormatter::parse)
            }
            sortedShoppingLists.filter {
                it.isFavorite
            }.let {
                when {
                    // With favorites created at times 3, 1 and 2, the sort gives 3, 2, 1, and the
                    // list created at 3 keeps the flag while setShoppingListAsFavorite clears the
                    // others.
                    it.size > 1 ->
                        setShoppingListAsFavorite(it.first().shoppingListId).onSuccessReturn {
                            Promise.resolve(Unit)
                        }
                    // The isNotEmpty guard keeps first() from throwing when there are no lists at
                    // all.
                    it.isEmpty() && shoppingLists.isNotEmpty() ->
                        setShoppingListAsFavorite(sortedShoppingLists.first().shoppingListId).onSuccessReturn {
                            Promise.resolve(Unit)
                        }
                    else -> Promise.resolve(Unit)
                }
            }
        }
    }

    /**
     * filterValue drops states without a value, so the promise gets the first available list of
     * lists.
     */
    private fun getShoppingLists() =
        shoppingListRepository
            .shoppingLists
            .filterValue()
            .let { Promise.from(it) }
}
