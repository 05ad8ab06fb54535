/*
 * Prints shopping lists to standard output under a shared tag. Each call first prints a header
 * holding the tag and the caller's context. It then prints one line per list with its name, id,
 * completion flag, keyword and product counts, and favourite flag.
 */
package com.pelranex.common.helper

import com.pelranex.common.lists.model.ShoppingList

object Logger {

    object Lists {

        const val tag = "ShoppingLists"

        /**
         * An empty list prints only the header line.
         */
        fun printLists(list: List<ShoppingList>, context: String = "") {
            println("$tag - $context")
            list.forEach { shoppingList ->
                printSingleList(shoppingList)
            }
        }

        fun printList(
            shoppingList: ShoppingList,
            context: String = "",
        ) {
            println("$tag - $context")
            printSingleList(shoppingList)
        }

        /**
         * Spaces after the tag indent list lines under their header, and keywords and products
         * appear only as counts.
         */
        private fun printSingleList(shoppingList: ShoppingList) {
            println(
                "$tag -   " +
                    "${shoppingList.displayName}, " +
                    "${shoppingList.shoppingListId}, " +
                    "isComplete=${shoppingList.isComplete}, " +
                    "${shoppingList.keywords.size} keywords, " +
                    "${shoppingList.productIds.size} products, " +
                    "isFavorite ${shoppingList.isFavorite}"
            )
        }
    }
}
