/*
 * Serves shopping-list detail data from memory, starting from a fixed cart with two products, five
 * keywords and one price per product. Every mutating call swaps testShoppingList for an edited
 * copy and hands it to applyUpdate, which pushes it into shoppingListPublisher. shoppingList
 * chains refreshPublisher, the sort-option subject and that list subject, so a new sort option or
 * a new list value recomputes the view data. Checked states are written to a preview key-value
 * storage, which is also passed to toViewData. The shoppingListId arguments are not used; all
 * calls share the single in-memory list.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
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
import com.pelranex.common.lists.model.TransferViewDataCommon
import com.pelranex.common.lists.model.checkedKeyForId
import com.pelranex.common.lists.model.copyWithKeywords
import com.pelranex.common.lists.model.copyWithProductAdded
import com.pelranex.common.lists.model.copyWithProductQuantityUpdated
import com.pelranex.common.lists.model.copyWithoutProduct
import com.pelranex.common.lists.model.keywords
import com.pelranex.common.lists.model.toViewData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListTransferDestination
import com.pelranex.common.lists.viewmodel.detail.sortoption.ShoppingListSortOption
import com.pelranex.common.lists.viewmodel.detail.viewdata.ShoppingListDetailViewData
import com.pelranex.common.model.Locale
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.preview.KeyValueStoragePreview
import com.pelranex.common.shared.SharingData
import org.reactivestreams.Publisher

class ShoppingListDetailUseCasePreview : ShoppingListDetailUseCase {
    /**
     * Holds the current list; each mutator replaces it with a copy rather than editing it in
     * place, and it is always set by init before shoppingListPublisher reads it.
     */
    private var testShoppingList: ShoppingList
    /**
     * Starts with Unit so the outer switchMap in shoppingList emits as soon as it is subscribed
     * to.
     */
    private val refreshPublisher = Publishers.behaviorSubject(Unit)
    /**
     * Starts at A_TO_Z, is exposed as savedSortOption and is changed only through
     * updateSortOption.
     */
    private var internalSortOption = Publishers.behaviorSubject(ShoppingListSortOption.A_TO_Z)

    override val savedSortOption: BehaviorSubject<ShoppingListSortOption> = internalSortOption

    init {
        // Seed cart: product "1" has floorPlanOrder 2 and an image file, and product "2" has
        // floorPlanOrder 1 and a null image, so the two sort differently by floor plan than by
        // name.
        val cartCommon = CartCommon(
            id = "1234",
            name = "CartName",
            propertyBag = CartPropertyBag(
                keywords = listOf("Keyword 1", "Keyword 2", "Keyword 3", "Keyword 4", "Keyword 5").map { CartKeyword(it) }
            ),
            shipments = listOf(
                CartShipment(
                    lineItems = listOf(
                        CartLineItem(
                            productId = "1",
                            quantity = 1,
                            currentPrice = 1.0,
                            productSummary = CartProductSummary(
                                displayName = "Some product 1",
                                propertyBag = CartProductSummaryPropertyBag(
                                    productImageFile = "0006366712508.JPG",
                                    brandName = "Some brand name 1",
                                    additionalInformation = "",
                                    size = "100 ml"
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
                            productId = "2",
                            quantity = 1,
                            currentPrice = 1.0,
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
        )

        // One "Default" price entry of 1.0 for each of the two product ids in the cart.
        testShoppingList = ShoppingList(
            cartCommon = cartCommon,
            prices = listOf(
                ProductPriceResponse(productId = "1", productPriceEntries = listOf(
                    ProductPriceEntry(priceListId = "Default", price = 1.0)
                )),
                ProductPriceResponse(productId = "2", productPriceEntries = listOf(
                    ProductPriceEntry(priceListId = "Default", price = 1.0)
                ))
            )
        )
    }

    /**
     * Must stay below init: property initializers and init blocks run top to bottom, and this
     * initial value reads testShoppingList.
     */
    private val shoppingListPublisher =
        Publishers.behaviorSubject<DataState<ShoppingList, Throwable>>(DataState.data(testShoppingList))
    private val keyValueStorage: KeyValueStoragePreview = KeyValueStoragePreview()

    /**
     * Always resolves to a Cart destination that carries the given id.
     */
    override fun transferDestination(shoppingListId: String): Promise<ShoppingListTransferDestination> {
        return Promise.resolve<ShoppingListTransferDestination>(ShoppingListTransferDestination.Cart(shoppingListId))
    }

    override fun transferShoppingListToCart(shoppingListId: String): Promise<TransferViewDataCommon> {
        TODO("Not yet implemented")
    }

    /**
     * The id is ignored. Each emission from an outer subject tears down the inner chain and
     * resubscribes. The list subject is a behavior subject, so it replays its current value and
     * view data comes out right away.
     */
    override fun shoppingList(id: String): Publisher<DataState<ShoppingListDetailViewData, Throwable>> {
        return refreshPublisher.switchMap {
            // For example, updateSortOption(X) makes savedSortOption emit X, and the current list
            // is then mapped again with sortOption X. mapData converts only the ShoppingList
            // inside a data state.
            savedSortOption.switchMap { sortOption ->
                shoppingListPublisher.mapData { shoppingList ->
                    shoppingList.toViewData(
                        sortOption = sortOption,
                        imageBaseUrl = "https://media-cdn.example/media/image/product/fr/medium/",
                        locale = Locale.FR,
                        keyValueStorage = keyValueStorage,
                        isLoggedIn = true,
                        voilaAvailability = VoilaAvailability(type = VoilaAvailabilityType.NOT_AVAILABLE)
                    )
                }
            }
        }
    }

    /**
     * Builds the new cart with copyWithProductQuantityUpdated, stores it, then publishes it.
     */
    override fun updateQuantity(shoppingListId: String, productId: String, newQuantity: Int): Promise<Unit> {
        // In-memory simulation of quantity update
        testShoppingList = testShoppingList.copy(
            cartCommon = testShoppingList.cartCommon.copyWithProductQuantityUpdated(productId = productId, quantity = newQuantity)
        )
        // The promise resolves only after the new list has been pushed to subscribers.
        return applyUpdate(testShoppingList)
    }

    /**
     * Passes quantity 1 to copyWithProductAdded whatever quantity the given lineItem carries.
     */
    override fun addProduct(shoppingListId: String, lineItem: CartLineItem): Promise<Unit> {
        // In-memory simulation of add product
        testShoppingList = testShoppingList.copy(
            cartCommon = testShoppingList.cartCommon.copyWithProductAdded(lineItem = lineItem, quantity = 1)
        )
        return applyUpdate(testShoppingList)
    }

    /**
     * Drops the product with the given id from the cart copy, then publishes the result.
     */
    override fun removeProduct(shoppingListId: String, productId: String): Promise<Unit> {
        // In-memory simulation of remove product
        testShoppingList = testShoppingList.copy(
            cartCommon = testShoppingList.cartCommon.copyWithoutProduct(productId = productId)
        )
        return applyUpdate(testShoppingList)
    }

    override fun addKeyword(shoppingListId: String, keyword: String): Promise<Unit> {
        // Takes the keyword strings, appends the new one at the end and wraps each as a
        // CartKeyword. No duplicate check is made here, so adding "Keyword 1" again gives six
        // entries.
        testShoppingList = testShoppingList.copy(
            cartCommon = testShoppingList.cartCommon.copyWithKeywords(testShoppingList.keywords.toMutableList().also {
                it.add(keyword)
            }.map { CartKeyword(it) })
        )
        return applyUpdate(testShoppingList)
    }

    /**
     * Works on the CartKeyword objects and drops every one whose displayName equals the argument
     * exactly. An absent keyword leaves the list unchanged, but the list is still republished.
     */
    override fun deleteKeyword(shoppingListId: String, keyword: String): Promise<Unit> {
        testShoppingList = testShoppingList.copy(
            cartCommon = testShoppingList.cartCommon.copyWithKeywords(
                testShoppingList.cartCommon.keywords.filterNot { it.displayName == keyword }
            )
        )
        return applyUpdate(testShoppingList)
    }

    override fun editKeyword(shoppingListId: String, oldValue: String, newValue: String): Promise<Unit> {
        TODO("Not yet implemented")
    }

    override fun moveKeyword(shoppingListId: String, keyword: String, newPosition: Int): Promise<Unit> {
        TODO("Not yet implemented")
    }

    /**
     * itemId may name either a product or a keyword, so both are looked up. Each match writes
     * isChecked under the key from checkedKeyForId. With no match nothing is stored, yet the list
     * is still republished so subscribers recompute their view data.
     */
    override fun toggleChecked(shoppingListId: String, itemId: String, isChecked: Boolean): Promise<Unit> {
        val productId = testShoppingList.productIds.firstOrNull { it == itemId }
        productId?.let {
            keyValueStorage.setBoolean(key = testShoppingList.checkedKeyForId(it), value = isChecked)
        }

        val keyword = testShoppingList.keywords.firstOrNull { it == itemId }
        keyword?.let {
            keyValueStorage.setBoolean(key = testShoppingList.checkedKeyForId(it), value = isChecked)
        }

        return applyUpdate(testShoppingList)
    }

    /**
     * Setting the subject already triggers a recompute through savedSortOption. Republishing the
     * list then triggers a second pass with the same sort option.
     */
    override fun updateSortOption(sortOption: ShoppingListSortOption): Promise<Unit> {
        internalSortOption.setValue(sortOption)
        return applyUpdate(testShoppingList)
    }

    /**
     * Fixed title and text, whatever the id.
     */
    override fun sharingData(shoppingListId: String): Promise<SharingData> {
        return Promise.resolve(SharingData("Some shopping list", "this is some test data"))
    }

    /**
     * Resolves at once without emitting on refreshPublisher, so subscribers receive nothing new.
     */
    override fun refresh(shoppingListId: String): Promise<Unit> = Promise.resolve(Unit)

    // Publishes the given list and resolves immediately
    private fun applyUpdate(list: ShoppingList): Promise<Unit> {
        // Replacing the subject's value reaches current subscribers of shoppingList, and later
        // subscribers receive this list as the replayed value.
        shoppingListPublisher.setValue(DataState.data(list))
        return Promise.resolve(Unit)
    }
}
