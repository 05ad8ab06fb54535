/*
 * Wraps a shopping list's id, display name and item count so they can travel as a JSON string.
 * Build it with fromShoppingList, encode it with toJson, and rebuild it on the receiving side with
 * fromJson.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.pelranex.common.lists.model.ShoppingList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ShoppingListDetailNavigationData(
    val id: String,
    val name: String,
    val itemCount: Int,
) {
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        fun fromShoppingList(shoppingList: ShoppingList): ShoppingListDetailNavigationData {
            return ShoppingListDetailNavigationData(
                id = shoppingList.shoppingListId,
                name = shoppingList.displayName,
                itemCount = shoppingList.itemCount,
            )
        }

        fun fromJson(json: String): ShoppingListDetailNavigationData {
            // This uses the default Json configuration, so a string with unknown keys or a missing
            // field throws instead of producing a partial object.
            return Json.decodeFromString(json)
        }
    }
}
