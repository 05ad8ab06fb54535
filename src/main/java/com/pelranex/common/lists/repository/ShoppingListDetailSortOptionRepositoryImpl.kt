/*
 * Stores the shopping list detail sort choice in key-value storage as an enum ordinal and exposes
 * it through a behavior subject. Subscribers get the saved option at once and every later change
 * made through update. A_TO_Z is the default when nothing has been stored yet.
 */
package com.pelranex.common.lists.repository

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import org.koin.core.annotation.Factory

@Factory
class ShoppingListDetailSortOptionRepositoryImpl(
    private val keyValueStorage: SCRATCHKeyValueStorageBridge,
) : ShoppingListDetailSortOptionRepository {
    private val publisher: BehaviorSubject<ShoppingListSortOption> = Publishers.behaviorSubject(getSavedSortOption())
    override val sortOption: BehaviorSubject<ShoppingListSortOption> = publisher

    override fun update(sortOption: ShoppingListSortOption) {
        keyValueStorage.setInt(PERSISTED_SORTFIELD_KEY, sortOption.ordinal)
        // Publishes the value read back from storage rather than the argument, so subscribers see
        // what storage returns.
        publisher.value = getSavedSortOption()
    }

    private fun getSavedSortOption(): ShoppingListSortOption =
        ShoppingListSortOption.values()[keyValueStorage.getInt(PERSISTED_SORTFIELD_KEY, DEFAULT.ordinal)]

    companion object {
        private const val PERSISTED_SORTFIELD_KEY = "ShoppingListPreferredSortField"
        private val DEFAULT = ShoppingListSortOption.A_TO_Z
    }
}
