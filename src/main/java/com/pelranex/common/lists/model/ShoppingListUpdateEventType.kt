/*
 * Maps each list update event kind to its lowercase string value.
 */
package com.pelranex.common.lists.model

enum class ShoppingListUpdateEventType(val value: String) {
    CHECKED("checked"),
    UNCHECKED("unchecked"),
    DELETED("deleted")
}
