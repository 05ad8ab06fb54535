/*
 * Defines a stateless function object that narrows a repository InternalTransaction to
 * BulkAddProductsWithDetails, so later steps get that subtype directly and can use its fields
 * without another type check.
 */
package com.pelranex.common.lists.repository

private object ShoppingListRepositoryImplStartBulkAddProductsWithDetailsTransactionCast :
    (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListRepositoryImpl.InternalTransaction.BulkAddProductsWithDetails {
    override fun invoke(it: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListRepositoryImpl.InternalTransaction.BulkAddProductsWithDetails {
        // Unchecked cast: a different InternalTransaction subtype throws ClassCastException, so
        // upstream must ensure BulkAddProductsWithDetails.
        return it as ShoppingListRepositoryImpl.InternalTransaction.BulkAddProductsWithDetails
    }
}
