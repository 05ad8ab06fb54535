/*
 * A sealed Throwable hierarchy whose only case, NameTaken, is a singleton data object.
 */
package com.pelranex.common.lists.usecase

sealed class ShoppingListManagementError: Throwable() {
    data object NameTaken: ShoppingListManagementError()
}
