/*
 * Defines a stateless function object that narrows a repository InternalTransaction to AddProduct,
 * so later steps get that subtype directly and can read its fields.
 */
package com.pelranex.common.lists.repository

private object ShoppingListRepositoryImplStartAddProductTransactionCast :
    (ShoppingListRepositoryImpl.InternalTransaction) -> ShoppingListRepositoryImpl.InternalTransaction.AddProduct {
    override fun invoke(it: ShoppingListRepositoryImpl.InternalTransaction): ShoppingListRepositoryImpl.InternalTransaction.AddProduct {
        // Unchecked cast: any other InternalTransaction subtype here throws ClassCastException, so
        // callers must filter first.
        return it as ShoppingListRepositoryImpl.InternalTransaction.AddProduct
    }
}
