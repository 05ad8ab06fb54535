/*
 * Defines a stateless function object that narrows a repository InternalTransaction to
 * BulkAddProducts, so later steps get that subtype directly and can use its fields without another
 * type check.
 */
package com.pelranex.common.lists.repository

private object ShoppingListRepositoryImplStartBulkAddProductsTransactionCast :
    (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListRepositoryImpl.InternalTransaction.BulkAddProducts {
    override fun invoke(it: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListRepositoryImpl.InternalTransaction.BulkAddProducts {
        // Unchecked cast: a non BulkAddProducts transaction throws ClassCastException, so upstream
        // must select by type.
        return it as ShoppingListRepositoryImpl.InternalTransaction.BulkAddProducts
    }
}
