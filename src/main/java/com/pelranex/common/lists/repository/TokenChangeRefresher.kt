/*
 * Acts as a flow collector that ignores the emitted string and calls refreshShoppingLists on the
 * repository for every value it receives.
 */
package com.pelranex.common.lists.repository

import kotlinx.coroutines.flow.FlowCollector

class TokenChangeRefresher(private val repository: ShoppingListRepositoryImpl) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        repository.refreshShoppingLists()
    }
}
