/*
 * Checks the cart-editing rules that shopping lists are built on, using carts made by two helpers
 * that put every line item into one shipment. Single and bulk additions merge lines by product id,
 * while quantity edits and removals rebuild the list from its first shipment only. Item counts mix
 * line quantities with keywords. Further tests cover when a list counts as complete, how the
 * favorite list is picked from several, and how guest lists are renamed before they join an
 * account's lists.
 */
package com.pelranex.common.lists

import com.dralanor.trikot.kword.DefaultI18N
import com.pelranex.common.lists.daemon.renameDuplicateItem
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartKeyword
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.CartLineItemPropertyBag
import com.pelranex.common.lists.model.CartPropertyBag
import com.pelranex.common.lists.model.CartShipment
import com.pelranex.common.lists.model.CartShipmentSummary
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.model.PropertyBagIntegerValue
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.model.copyWithDisplayName
import com.pelranex.common.lists.model.copyWithIsFavorite
import com.pelranex.common.lists.model.copyWithProductAdded
import com.pelranex.common.lists.model.copyWithProductQuantityUpdated
import com.pelranex.common.lists.model.copyWithProductsAdded
import com.pelranex.common.lists.model.copyWithoutProduct
import com.pelranex.common.lists.model.productCount
import com.pelranex.common.lists.model.shoppingListItemCount
import com.pelranex.common.lists.repository.favoriteShoppingListOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShoppingListRulesTest {
    /**
     * Gives a line item a property bag only when a floor-plan order is passed, so items made
     * without one have a null bag; the completeness test depends on that.
     */
    private fun item(id: String, quantity: Int, floorPlanOrder: Int? = null) = CartLineItem(
        productId = id,
        quantity = quantity,
        propertyBag = floorPlanOrder?.let { CartLineItemPropertyBag(isWeightedProduct = null, floorPlanOrder = PropertyBagIntegerValue(it)) }
    )

    private fun cart(name: String, vararg items: CartLineItem) =
        CartCommon(name = name, shipments = listOf(CartShipment(lineItems = items.toList())))

    @Test
    fun addingAProductMergesWithTheSameProductAndAppendsANewOne() {
        val list = cart("list", item("milk", 2))

        // The added item's own quantity of 99 is ignored: the passed count 3 is added to the
        // existing 2 milk, giving 5 on the same line.
        val more = list.copyWithProductAdded(item("milk", 99), 3)
        assertEquals(listOf("milk"), more.shipments.single().lineItems.map { it.productId })
        assertEquals(5, more.productCount("milk"))

        // A product not yet in the list is appended after the existing lines, with the passed
        // count as its quantity.
        val other = list.copyWithProductAdded(item("bread", 99), 1)
        assertEquals(listOf("milk" to 2, "bread" to 1), other.shipments.single().lineItems.map { it.productId to it.quantity })
    }

    /**
     * In a bulk add each item adds one unit whatever its own quantity: milk goes from 2 to 3
     * although it carries 7, and the two eggs entries of 12 merge into one line of 2.
     */
    @Test
    fun bulkAddCountsEachItemOnce() {
        val list = cart("list", item("milk", 2))
            .copyWithProductsAdded(listOf(item("milk", 7), item("eggs", 12), item("eggs", 12)))

        assertEquals(listOf("milk" to 3, "eggs" to 2), list.shipments.single().lineItems.map { it.productId to it.quantity })
    }

    /**
     * Both edits return a list with a single shipment holding the first shipment's lines, so the
     * tea in the second shipment is dropped.
     */
    @Test
    fun quantityUpdatesAndRemovalKeepOnlyTheFirstShipment() {
        val list = CartCommon(
            name = "list",
            shipments = listOf(CartShipment(lineItems = listOf(item("milk", 2), item("eggs", 1))), CartShipment(lineItems = listOf(item("tea", 1))))
        )

        val updated = list.copyWithProductQuantityUpdated("milk", 4)
        assertEquals(listOf("milk" to 4, "eggs" to 1), updated.shipments.single().lineItems.map { it.productId to it.quantity })
        assertEquals(listOf("eggs"), list.copyWithoutProduct("milk").shipments.single().lineItems.map { it.productId })
    }

    /**
     * When shipment summaries exist they replace the shipments for counting: the summary
     * quantities 2 + 3 plus 1 keyword give 6, and the 10 milk in the shipments is ignored. Without
     * summaries the shipment quantity counts instead, so 10 + 1 keyword give 11.
     */
    @Test
    fun itemCountReadsSummariesFirstAndCountsKeywords() {
        val list = CartCommon(
            name = "list",
            propertyBag = CartPropertyBag(keywords = listOf(CartKeyword("apples"))),
            shipments = listOf(CartShipment(lineItems = listOf(item("milk", 10)))),
            shipmentSummaries = listOf(CartShipmentSummary(lineItems = listOf(item("milk", 2), item("eggs", 3))))
        )

        assertEquals(6, list.shoppingListItemCount())
        assertEquals(11, ShoppingList(cart("list", item("milk", 10)).copy(propertyBag = list.propertyBag)).itemCount)
    }

    /**
     * A list is complete only if it has no shipment summaries, where even one empty summary
     * counts, and every line item carries a floor-plan order; the eggs line without one makes the
     * second list incomplete.
     */
    @Test
    fun aListIsCompleteOnlyWithoutSummariesAndWithEveryFloorPlanOrder() {
        assertTrue(ShoppingList(cart("list", item("milk", 1, floorPlanOrder = 3))).isComplete)
        assertFalse(ShoppingList(cart("list", item("milk", 1, floorPlanOrder = 3), item("eggs", 1))).isComplete)
        assertFalse(
            ShoppingList(
                cart("list", item("milk", 1, floorPlanOrder = 3)).copy(shipmentSummaries = listOf(CartShipmentSummary()))
            ).isComplete
        )
    }

    /**
     * The list whose cart is flagged wins whatever its position; with none flagged the first list
     * is taken, and an empty input gives NotSet.
     */
    @Test
    fun theFavoriteListIsTheFlaggedOneElseTheFirstOne() = runBlocking {
        val first = ShoppingList(cart("first"))
        val flagged = ShoppingList(cart("second").copyWithIsFavorite(true))

        assertEquals(FavoriteShoppingList.Value(flagged), favoriteShoppingListOf(listOf(first, flagged)))
        assertEquals(FavoriteShoppingList.Value(first), favoriteShoppingListOf(listOf(first, ShoppingList(cart("third")))))
        assertEquals(FavoriteShoppingList.NotSet, favoriteShoppingListOf(emptyList()))
        // The list id is the cart name, and the favorite flag is stored as the
        // active-shopping-list value of the cart's property bag.
        assertEquals("second", flagged.shoppingListId)
        assertEquals(PropertyBagBooleanValue(true), flagged.cartCommon.propertyBag?.isActiveShoppingList)
    }

    /**
     * Only clashes with account list names lead to a rename, and they are compared without regard
     * to case. "Groceries" meets "groceries" and becomes "Copy of Groceries", which meets the
     * account's "Copy of Groceries" in turn and becomes "Copy of Copy of Groceries". The two guest
     * "Party" lists clash only with each other and keep their name.
     */
    @Test
    fun guestListsMovedToTheAccountGetANameNoAccountListHas() {
        val i18N = DefaultI18N().apply { changeLocaleStrings(mapOf("list_copy" to "Copy of {{listName}}")) }
        val guests = listOf(cart("g1").copyWithDisplayName("Groceries"), cart("g2").copyWithDisplayName("Party"), cart("g3").copyWithDisplayName("Party"))
        val remote = listOf(cart("r1").copyWithDisplayName("groceries"), cart("r2").copyWithDisplayName("Copy of Groceries"))

        val renamed = renameDuplicateItem(guests, remote, i18N)

        assertEquals(
            listOf("Copy of Copy of Groceries", "Party", "Party"),
            renamed.map { it.propertyBag?.displayName }
        )
        // Renaming changes only the display name; each cart keeps its name, which is the list id.
        assertEquals(listOf("g1", "g2", "g3"), renamed.map { it.name })
    }
}
