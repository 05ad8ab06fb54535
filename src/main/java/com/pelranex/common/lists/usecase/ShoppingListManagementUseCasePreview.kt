/*
 * Implements the list-management operations with no backing store: every call that yields a list
 * resolves at once with one fixed ShoppingList built at construction, and the calls that yield
 * Unit resolve at once with Unit. No argument is read and no state changes between calls, so
 * callers always see the same two-item list with five keywords and a price of 1.0 per product,
 * whatever they asked for.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartKeyword
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.CartLineItemPropertyBag
import com.pelranex.common.lists.model.CartProductSummary
import com.pelranex.common.lists.model.CartProductSummaryPropertyBag
import com.pelranex.common.lists.model.CartPropertyBag
import com.pelranex.common.lists.model.CartShipment
import com.pelranex.common.lists.model.ProductPriceEntry
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.model.PropertyBagIntegerValue
import com.pelranex.common.lists.model.ShoppingList

/**
 * Needs no constructor arguments, so it can be created wherever a ShoppingListManagementUseCase is
 * expected without wiring other dependencies. Its line items are stored with floorPlanOrder 2 then
 * 1, so list order and floor-plan order disagree.
 */
class ShoppingListManagementUseCasePreview : ShoppingListManagementUseCase {

    /**
     * One shared list serves every method: the second line item has a null image file, so a
     * preview exercises the missing-image path as well.
     */
    private val testShoppingList: ShoppingList =
        ShoppingList(
            cartCommon = CartCommon(
                id = "1234",
                name = "CartName",
                propertyBag = CartPropertyBag(
                    keywords = listOf(
                        CartKeyword("Keyword 1"),
                        CartKeyword("Keyword 2"),
                        CartKeyword("Keyword 3"),
                        CartKeyword("Keyword 4"),
                        CartKeyword("Keyword 5")
                    )
                ),
                shipments = listOf(
                    CartShipment(
                        lineItems = listOf(
                            CartLineItem(
                                quantity = 1,
                                placedQuantity = 1,
                                productId = "1",
                                productSummary = CartProductSummary(
                                    displayName = "Some product 1",
                                    propertyBag = CartProductSummaryPropertyBag(
                                        productImageFile = "0006366712508.JPG",
                                        brandName = "Some brand name 1",
                                        size = "100 ml",
                                        additionalInformation = ""
                                    )
                                ),
                                propertyBag = CartLineItemPropertyBag(
                                    isWeightedProduct = PropertyBagBooleanValue(false),
                                    floorPlanOrder = PropertyBagIntegerValue(2),
                                    categoryId = "08-00-00",
                                    categoryDisplayName = "Alcoholic Beverages"
                                )
                            ),
                            CartLineItem(
                                quantity = 1,
                                placedQuantity = 1,
                                productId = "2",
                                productSummary = CartProductSummary(
                                    displayName = "Some product 2",
                                    propertyBag = CartProductSummaryPropertyBag(
                                        productImageFile = null,
                                        brandName = "Some brand name 2",
                                        additionalInformation = "Additional information 2",
                                        size = "300g"
                                    )
                                ),
                                propertyBag = CartLineItemPropertyBag(
                                    isWeightedProduct = PropertyBagBooleanValue(false),
                                    floorPlanOrder = PropertyBagIntegerValue(1),
                                    categoryId = "70-00-00",
                                    categoryDisplayName = "Bakery"
                                )
                            )
                        )
                    )
                )
            ),
            prices = listOf(
                ProductPriceResponse(
                    productId = "1",
                    productPriceEntries = listOf(ProductPriceEntry("Default", 1.0))
                ),
                ProductPriceResponse(
                    productId = "2",
                    productPriceEntries = listOf(ProductPriceEntry("Default", 1.0))
                )
            )
        )


    /**
     * Ignores name and screen: the promise resolves with the fixed list, whose name stays CartName
     * and whose id stays 1234, so a caller cannot check that the requested name was used.
     */
    override fun createShoppingList(name: String, screen: Screen): Promise<ShoppingList> {
        return Promise.resolve(testShoppingList)
    }

    /**
     * Resolves with the same instance as createShoppingList, because both return the one
     * testShoppingList reference.
     */
    override fun createDefaultShoppingList(): Promise<ShoppingList> {
        return Promise.resolve(testShoppingList)
    }

    /**
     * Neither argument is applied; for example, renaming list 1234 to Weekly still resolves with a
     * list named CartName.
     */
    override fun renameShoppingList(shoppingListId: String, newName: String): Promise<ShoppingList> {
        return Promise.resolve(testShoppingList)
    }

    /**
     * Resolves with Unit without removing anything, so the fixed list is still returned by every
     * later call.
     */
    override fun deleteShoppingList(shoppingListId: String): Promise<Unit> {
        return Promise.resolve(Unit)
    }

    /**
     * Returns the fixed list unchanged, whatever id is passed.
     */
    override fun setShoppingListAsFavorite(shoppingListId: String): Promise<ShoppingList> {
        return Promise.resolve(testShoppingList)
    }

    /**
     * Resolves at once with Unit, so callers waiting on a refresh complete immediately without any
     * reload taking place.
     */
    override fun refreshShoppingLists(): Promise<Unit> {
        return Promise.resolve(Unit)
    }
}
