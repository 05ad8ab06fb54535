/*
 * Serves one fixed, in-memory shopping list through the ShoppingListUseCase interface. The init
 * block builds that list from a cart and a price list, then seeds a behavior subject with it as a
 * data state. Every other publisher is derived from that subject with mapData or map, so each one
 * emits whenever the subject does. Nothing in the class pushes a new value after construction, so
 * every getter keeps showing the same list. Lookups by id ignore the id, and refresh resolves at
 * once without changing anything.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.dralanor.trikot.streams.reactive.asConcretePublisher
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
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

class ShoppingListUseCasePreview : ShoppingListUseCase {

    /**
     * Single source for every derived publisher below; a behavior subject replays its current
     * value to each new subscriber, so late subscribers still receive the test list.
     */
    private val shoppingListPublisher: BehaviorSubject<DataState<ShoppingList, Throwable>>
    /**
     * Emits a two-element list that holds the same ShoppingList twice, so both entries carry the
     * same id.
     */
    private val shoppingLists: ConcretePublisher<DataState<List<ShoppingList>, Throwable>>
    private val favoriteShoppingList: ConcretePublisher<DataState<ShoppingList, Throwable>>
    private val favoriteShoppingLists: ConcretePublisher<DataState<List<ShoppingList>, Throwable>>
    private val favoriteShoppingListId: ConcretePublisher<DataState<String, Throwable>>
    /**
     * Plain Boolean rather than a DataState, because it is mapped from the whole state and not
     * from the data payload alone.
     */
    private val hasFavoriteShoppingList: ConcretePublisher<Boolean>

    /**
     * Declared var but assigned only in init; the subject captures it once, so reassigning it
     * later would not reach any subscriber.
     */
    private var testShoppingList: ShoppingList

    init {
        // Five keywords go into the cart's property bag rather than onto any line item.
        val testKeywords = listOf(
            CartKeyword(displayName = "Keyword 1"),
            CartKeyword(displayName = "Keyword 2"),
            CartKeyword(displayName = "Keyword 3"),
            CartKeyword(displayName = "Keyword 4"),
            CartKeyword(displayName = "Keyword 5")
        )
        // The items' floor plan orders (2 and 1) put the second item first in store layout order.
        val testLineItems = listOf(
            CartLineItem(
                quantity = 1,
                placedQuantity = 1,
                productSummary = CartProductSummary(
                    displayName = "Some product 1",
                    propertyBag = CartProductSummaryPropertyBag(
                        productImageFile = "0006366712508.JPG",
                        brandName = "Some brand name 1",
                        additionalInformation = "",
                        size = "100 ml"
                    )
                ),
                productId = "1",
                propertyBag = CartLineItemPropertyBag(
                    isWeightedProduct = PropertyBagBooleanValue(false),
                    floorPlanOrder = PropertyBagIntegerValue(2),
                    categoryDisplayName = "Alcoholic Beverages",
                    categoryId = "08-00-00"
                )
            ),
            CartLineItem(
                quantity = 1,
                placedQuantity = 1,
                productSummary = CartProductSummary(
                    displayName = "Some product 2",
                    propertyBag = CartProductSummaryPropertyBag(
                        productImageFile = null,
                        brandName = "Some brand name 2",
                        additionalInformation = "Additional information 2",
                        size = "300g"
                    )
                ),
                productId = "2",
                propertyBag = CartLineItemPropertyBag(
                    isWeightedProduct = PropertyBagBooleanValue(false),
                    floorPlanOrder = PropertyBagIntegerValue(1),
                    categoryDisplayName = "Bakery",
                    categoryId = "70-00-00"
                )
            )
        )
        // A single shipment holds both line items, so anything reading products walks shipments
        // first and then their lineItems.
        val testShipments = listOf(
            CartShipment(
                lineItems = testLineItems
            )
        )
        // Products sit only under shipments.
        val testCart = CartCommon(
            id = "1234",
            name = "CartName",
            propertyBag = CartPropertyBag(
                keywords = testKeywords
            ),
            shipments = testShipments
        )
        // Each price response is matched to a line item by productId; one price entry is given
        // for each of products 1 and 2.
        val testPricing = listOf(
            ProductPriceResponse(
                productId = "1",
                productPriceEntries = listOf(
                    ProductPriceEntry(
                        priceListId = "Default",
                        price = 1.0
                    )
                )
            ),
            ProductPriceResponse(
                productId = "2",
                productPriceEntries = listOf(
                    ProductPriceEntry(
                        priceListId = "Default",
                        price = 1.0
                    )
                )
            )
        )
        // Pairs the cart with its prices; the productIds in testPricing ("1" and "2") match those
        // of the two line items.
        testShoppingList = ShoppingList(
            cartCommon = testCart,
            prices = testPricing
        )

        // Starting from DataState.data means subscribers never see a pending or error state from
        // this class.
        shoppingListPublisher = Publishers.behaviorSubject(
            DataState.data(testShoppingList)
        )

        // mapData rewrites only the data payload, so a list L becomes [L, L] while other states
        // pass through untouched.
        shoppingLists = shoppingListPublisher.mapData {
            return@mapData listOf(it, it)
        }.asConcretePublisher()
        // The identity mapping gives a separate publisher that still emits the very same
        // ShoppingList instance.
        favoriteShoppingList = shoppingListPublisher.mapData {
            it
        }.asConcretePublisher()

        // Built the same way as shoppingLists, so the favorites list also repeats the one list
        // twice.
        favoriteShoppingLists = shoppingListPublisher.mapData {
            return@mapData listOf(it, it)
        }.asConcretePublisher()

        // Reads shoppingListId from the list on each data emission, so the id always follows
        // whatever the subject holds.
        favoriteShoppingListId = shoppingListPublisher.mapData {
            it.shoppingListId
        }.asConcretePublisher()

        // map sees the whole DataState and ignores it, so the result is true whatever state the
        // subject holds.
        hasFavoriteShoppingList = shoppingListPublisher.map { _ ->
            return@map true
        }.asConcretePublisher()
    }

    override fun getShoppingLists(): ConcretePublisher<DataState<List<ShoppingList>, Throwable>> {
        return shoppingLists
    }

    override fun getFavoriteShoppingList(): ConcretePublisher<DataState<ShoppingList, Throwable>> {
        return favoriteShoppingList
    }

    override fun getFavoriteShoppingLists(): ConcretePublisher<DataState<List<ShoppingList>, Throwable>> {
        return favoriteShoppingLists
    }

    override fun getFavoriteShoppingListId(): ConcretePublisher<DataState<String, Throwable>> {
        return favoriteShoppingListId
    }

    override fun getHasFavoriteShoppingList(): ConcretePublisher<Boolean> {
        return hasFavoriteShoppingList
    }

    /**
     * shoppingListId is ignored; any id, including one that matches no list, returns the favorite
     * publisher.
     */
    override fun getShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>> {
        return getFavoriteShoppingList()
    }

    /**
     * Same as getShoppingList: the id is ignored, and no separate complete list exists, so callers
     * get the favorite publisher.
     */
    override fun getCompleteShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>> {
        return getFavoriteShoppingList()
    }

    /**
     * Resolves immediately with Unit and does not touch the subject, so subscribers see no new
     * emission after a refresh.
     */
    override fun refreshCompleteList(shoppingListId: String): Promise<Unit> {
        return Promise.resolve(Unit)
    }
}
