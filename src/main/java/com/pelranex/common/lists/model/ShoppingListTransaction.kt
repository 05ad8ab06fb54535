/*
 * Lists the operations that can be performed on shopping lists. Create carries no list,
 * EditMultiple carries several, and every other case wraps the one list it acts on.
 */
package com.pelranex.common.lists.model

sealed class ShoppingListTransaction {
    data object Create : ShoppingListTransaction()
    /**
     * As data classes, two cases of the same kind are equal when their wrapped lists are equal.
     */
    data class Edit(val shoppingList: ShoppingList) : ShoppingListTransaction()
    data class EditMultiple(val shoppingLists: List<com.pelranex.common.lists.model.ShoppingList>) :
        ShoppingListTransaction()

    data class Delete(val shoppingList: ShoppingList) : ShoppingListTransaction()
    data class Complete(val shoppingList: ShoppingList) : ShoppingListTransaction()
    data class BulkAddProducts(val shoppingList: ShoppingList) : ShoppingListTransaction()
    data class BulkAddProductsWithDetails(val shoppingList: ShoppingList) :
        ShoppingListTransaction()

    data class AddProduct(val shoppingList: ShoppingList) : ShoppingListTransaction()
}
