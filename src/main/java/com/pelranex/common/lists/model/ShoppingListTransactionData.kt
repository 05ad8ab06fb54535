/*
 * Pairs each kind of shopping-list transaction with the data it needs, as a sealed hierarchy so
 * that a `when` over it can cover every case. Each subclass holds the like-named
 * ShoppingListTransaction subtype in `transaction`, along with that kind's payload.
 */
package com.pelranex.common.lists.model

import com.pelranex.common.model.Locale
import com.pelranex.common.products.model.ProductDetails

sealed class ShoppingListTransactionData {
    data class Create(
        val transaction: ShoppingListTransaction.Create,
        val newShoppingList: ShoppingList
    ) : ShoppingListTransactionData()

    data class Edit(
        val transaction: ShoppingListTransaction.Edit,
        val updatedShoppingList: ShoppingList
    ) : ShoppingListTransactionData()

    /**
     * Carries only the transaction, with no list snapshot and no locale, unlike its siblings.
     */
    data class Delete(
        val transaction: ShoppingListTransaction.Delete
    ) : ShoppingListTransactionData()

    data class Complete(
        val transaction: ShoppingListTransaction.Complete,
        val locale: Locale
    ) : ShoppingListTransactionData()

    data class AddProduct(
        val transaction: ShoppingListTransaction.AddProduct,
        val cartLineItem: CartLineItem,
        val quantity: Int,
        val locale: Locale
    ) : ShoppingListTransactionData()

    /**
     * Takes bare UPCQuantity entries, whereas BulkAddProductsWithDetails carries full
     * ProductDetails for each product.
     */
    data class BulkAddProducts(
        val transaction: ShoppingListTransaction.BulkAddProducts,
        val locale: Locale,
        val productList: List<UPCQuantity>
    ) : ShoppingListTransactionData()

    data class BulkAddProductsWithDetails(
        val transaction: ShoppingListTransaction.BulkAddProductsWithDetails,
        val locale: Locale,
        val productList: List<ProductDetails>
    ) : ShoppingListTransactionData()

    /**
     * Holds several updated lists, so one transaction can cover more than one list.
     */
    data class EditMultiple(
        val transaction: ShoppingListTransaction.EditMultiple,
        val shoppingListsUpdated: List<ShoppingList>
    ) : ShoppingListTransactionData()
}
