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

/**
 * Fixed in-memory implementation of ShoppingListUseCase: every getter serves data derived from one
 * hard-coded ShoppingList, and no call performs I/O or changes that list.
 */
class ShoppingListUseCasePreview : ShoppingListUseCase {

    private val shoppingListPublisher: BehaviorSubject<DataState<ShoppingList, Throwable>>
    private val shoppingLists: ConcretePublisher<DataState<List<ShoppingList>, Throwable>>
    private val favoriteShoppingList: ConcretePublisher<DataState<ShoppingList, Throwable>>
    private val favoriteShoppingLists: ConcretePublisher<DataState<List<ShoppingList>, Throwable>>
    private val favoriteShoppingListId: ConcretePublisher<DataState<String, Throwable>>
    private val hasFavoriteShoppingList: ConcretePublisher<Boolean>

    private var testShoppingList: ShoppingList

    init {
        val testKeywords = listOf(
            CartKeyword(textDisplay = "Keyword 1"),
            CartKeyword(textDisplay = "Keyword 2"),
            CartKeyword(textDisplay = "Keyword 3"),
            CartKeyword(textDisplay = "Keyword 4"),
            CartKeyword(textDisplay = "Keyword 5")
        )
        // Both items carry lineNumber 1, and their maxOrderQt values (2 and 1) both stay within
        // the cart's maxOrderAllowed of 2.
        val testLineItems = listOf(
            CartLineItem(
                quantity = 1.0,
                quantityRequested = 1.0,
                productSummary = CartProductSummary(
                    textDisplay = "Some product 1",
                    propertyBag = CartProductSummaryPropertyBag(
                        productImage = "0006366712508.JPG",
                        brandName = "Some brand name 1",
                        promoText = "",
                        contentSize = "100 ml"
                    )
                ),
                refId = "1",
                lineNumber = 1,
                propertyBag = CartLineItemPropertyBag(
                    isPriceAbove = PropertyBagBooleanValue(false),
                    maxOrderQt = PropertyBagIntegerValue(2),
                    category = "Alcoholic Beverages",
                    productDepartment = "08-00-00"
                )
            ),
            CartLineItem(
                quantity = 1.0,
                quantityRequested = 1.0,
                productSummary = CartProductSummary(
                    textDisplay = "Some product 2",
                    propertyBag = CartProductSummaryPropertyBag(
                        productImage = null,
                        brandName = "Some brand name 2",
                        promoText = "Additional information 2",
                        contentSize = "300g"
                    )
                ),
                refId = "2",
                lineNumber = 1,
                propertyBag = CartLineItemPropertyBag(
                    isPriceAbove = PropertyBagBooleanValue(false),
                    maxOrderQt = PropertyBagIntegerValue(1),
                    category = "Bakery",
                    productDepartment = "70-00-00"
                )
            )
        )
        val testShipments = listOf(
            CartShipment(
                lineItems = testLineItems
            )
        )
        // Products sit only under shipments; the top-level lineItems list is empty, so any code
        // reading items must look inside shipments.
        val testCart = CartCommon(
            cartId = "1234",
            cartName = "CartName",
            propertyBag = CartPropertyBag(
                cartKeywords = testKeywords
            ),
            maxOrderAllowed = 2,
            shipments = testShipments,
            lineItems = emptyList()
        )
        // Each price response is matched to a line item by refId; one unit-price entry is given
        // for each of refIds 1 and 2.
        val testPricing = listOf(
            ProductPriceResponse(
                refId = "1",
                items = listOf(
                    ProductPriceEntry(
                        priceType = "Default",
                        unitPrice = 1.0
                    )
                )
            ),
            ProductPriceResponse(
                refId = "2",
                items = listOf(
                    ProductPriceEntry(
                        priceType = "Default",
                        unitPrice = 1.0
                    )
                )
            )
        )
        testShoppingList = ShoppingList(
            commonCart = testCart,
            priceResponses = testPricing
        )

        // Single source for every publisher below; each one is a mapping of this subject, so they
        // all emit together, and only data states reach the mapData transforms.
        shoppingListPublisher = Publishers.behaviorSubject(
            DataState.data(testShoppingList)
        )

        // Emits the same list twice, so list screens get two entries; both share one
        // shoppingListId, which matters to any code keying rows by id.
        shoppingLists = shoppingListPublisher.mapData {
            return@mapData listOf(it, it)
        }.asConcretePublisher()
        favoriteShoppingList = shoppingListPublisher.mapData {
            it
        }.asConcretePublisher()

        favoriteShoppingLists = shoppingListPublisher.mapData {
            return@mapData listOf(it, it)
        }.asConcretePublisher()

        // Derived from the fixed list, so the favorite id always matches the id of the list served
        // by the other getters.
        favoriteShoppingListId = shoppingListPublisher.mapData {
            it.shoppingListId
        }.asConcretePublisher()

        // Ignores the emitted state and always maps to true, even if the subject were to hold an
        // error or pending DataState.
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
     * The shoppingListId argument is ignored; every id resolves to the single fixed list.
     */
    override fun getShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>> {
        return getFavoriteShoppingList()
    }

    /**
     * Same as getShoppingList: the id is ignored and the favorite list is returned.
     */
    override fun getCompleteShoppingList(shoppingListId: String): ConcretePublisher<DataState<ShoppingList, Throwable>> {
        return getFavoriteShoppingList()
    }

    /**
     * Resolves immediately with nothing to refresh, so callers awaiting a refresh never see a
     * failure.
     */
    override fun refreshCompleteList(shoppingListId: String): Promise<Unit> {
        return Promise.resolve(Unit)
    }
}
