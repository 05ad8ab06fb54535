/*
 * Lists the two places items can be transferred to: the cart or the shopping list.
 */
package com.pelranex.common.mealplanner.model

enum class TransferDestination {
    CART,
    SHOPPING_LIST
}
