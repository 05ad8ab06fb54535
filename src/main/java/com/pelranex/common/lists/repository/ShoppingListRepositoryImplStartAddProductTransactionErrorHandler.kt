/*
 * Defines a Throwable callback bound to one repository instance, so errors reach that repository's
 * handler and no other.
 */
package com.pelranex.common.lists.repository

private class ShoppingListRepositoryImplStartAddProductTransactionErrorHandler(
    private val receiver: ShoppingListRepositoryImpl
) :
    (Throwable) -> Unit {
    /**
     * Forwards any failure to the repository's shared transaction error handler.
     */
    override fun invoke(p1: Throwable) = receiver.onTransactionError(p1)
}
