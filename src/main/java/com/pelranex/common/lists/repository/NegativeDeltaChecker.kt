/*
 * Pairs each current list with the earlier list sharing its shoppingListId and uses the
 * repository's crashReportingService as its only output.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList

/**
 * Detects and logs negative deltas (current list has fewer items than the previous one).
 * Should not mutate data; only report.
 */
internal class NegativeDeltaChecker(private val repository: ShoppingListRepositoryImpl) :
    (List<ShoppingList>, List<ShoppingList>) -> Unit {
    override operator fun invoke(
        previousLists: List<ShoppingList>,
        currentLists: List<ShoppingList>
    ) {
        // Lists without a matching id in previousLists are skipped, so new lists never produce a
        // report.
        currentLists.forEach { currentList ->
            previousLists.find { it.shoppingListId == currentList.shoppingListId }?.let { previousList ->
                val delta =
                    currentList.productAndKeywordCount - previousList.productAndKeywordCount
                // A drop of one is tolerated: going from 5 to 4 gives -1 and passes, while going
                // from 5 to 3 gives -2 and is reported.
                if (delta < -1) {
                    ("Shopping list negative delta detected, current: ${currentList.logValue}, previous: ${previousList.logValue}").also {
                        // Sends the message twice, once as a plain non-fatal taking 0 as its first
                        // argument and once wrapped in ShoppingListNegativeDeltaException.
                        repository.crashReportingService.logNonFatal(0, it)
                        repository.crashReportingService.logNonFatal(
                            ShoppingListNegativeDeltaException(
                                it
                            )
                        )
                    }
                }
            }
        }
    }
}
