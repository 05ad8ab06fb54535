/*
 * Function object that turns a ShoppingList into its log summary, which is the summary of its
 * cartCommon.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.ShoppingList

internal object ShoppingListLogValue : (ShoppingList) -> CharSequence {
    override fun invoke(p1: ShoppingList): CharSequence =
        p1.logValue
}
