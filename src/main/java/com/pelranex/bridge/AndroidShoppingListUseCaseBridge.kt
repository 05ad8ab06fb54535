/*
 * Implements the shopping-list bridge on Android by passing every call to one of four common use
 * cases and converting their results into core Cart types. Read calls return DataState streams,
 * which mapSingleCart and mapMultipleCart turn into SCRATCH observables of SCRATCHStateData
 * holding Cart values. Mutating calls return common promises, which toCartPromise turns into
 * SCRATCH promises of Cart. The use cases are taken from the service locator only when they are
 * first needed.
 */
package com.pelranex.bridge

import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListProductUseCase
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import com.pelranex.model.Cart
import com.pelranex.model.UPCQuantityCoreImpl
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.extensions.toObservable
import org.reactivestreams.Publisher

class AndroidShoppingListUseCaseBridge : ShoppingListUseCaseBridge {

    /**
     * Each use case is created at most once per bridge, on first access. So
     * ServiceLocatorHolder.serviceLocator must be set before any bridge method runs, though not
     * before the bridge is constructed.
     */
    private val shoppingListUseCase: ShoppingListUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createShoppingListUseCase()
    }

    private val shoppingListProductUseCase: ShoppingListProductUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createShoppingListProductUseCase()
    }

    private val shoppingListKeywordUseCase: ShoppingListKeywordUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createShoppingListKeywordUseCase()
    }

    private val shoppingListManagementUseCase: ShoppingListManagementUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createShoppingListManagementUseCase()
    }

    /**
     * Read methods return streams rather than promises, and every emission is converted. The
     * multi-list variant keeps the order of the lists.
     */
    override fun getShoppingLists() =
        shoppingListUseCase.getShoppingLists().mapMultipleCart()

    override fun favoriteShoppingList() =
        shoppingListUseCase.getFavoriteShoppingList().mapSingleCart()

    override fun getCompleteShoppingList(id: String) =
        shoppingListUseCase.getCompleteShoppingList(id).mapSingleCart()

    override fun addKeywordsToShoppingList(shoppingListId: String, keywords: List<String>) =
        shoppingListKeywordUseCase.addKeywordsToShoppingList(shoppingListId, keywords).toCartPromise()

    override fun removeKeywordFromShoppingList(shoppingListId: String, keyword: String) =
        shoppingListKeywordUseCase.removeKeywordFromShoppingList(shoppingListId, keyword).toCartPromise()

    /**
     * The analytics screen is fixed here: creating a list always reports Screen.ShoppingCart,
     * while the product-adding methods below report Screen.ProductDetail whatever screen the
     * caller is on.
     */
    override fun createShoppingList(name: String) =
        shoppingListManagementUseCase.createShoppingList(name, Screen.ShoppingCart).toCartPromise()

    override fun addProductToList(
        lineItem: Cart.Shipment.LineItemDetail,
        shoppingListId: String,
        quantity: Int,
    ) = shoppingListProductUseCase.addProductToList(lineItem.toCommonType(), shoppingListId, quantity, Screen.ProductDetail).toCartPromise()

    override fun removeProductFromList(shoppingListId: String, productId: String) =
        shoppingListProductUseCase.removeProductFromList(shoppingListId, productId).toCartPromise()

    /**
     * Each UPC quantity is converted on its own, and an empty input list is passed on as an empty
     * list.
     */
    override fun addProductsToFavoriteShoppingList(products: List<UPCQuantityCoreImpl>) =
        shoppingListProductUseCase.addProductsToFavoriteShoppingList(products.map { it.toCommonType() }).toCartPromise()

    override fun addOrUpdateProductQuantityInList(
        shoppingListId: String,
        productId: String,
        quantity: Int,
        lineItem: Cart.Shipment.LineItemDetail,
    ) = shoppingListProductUseCase.addOrUpdateProductQuantityInList(shoppingListId, productId, quantity, lineItem.toCommonType(), Screen.ProductDetail).toCartPromise()

    override fun updateProductQuantity(shoppingListId: String, productId: String, quantity: Int) =
        shoppingListProductUseCase.updateProductQuantity(shoppingListId, productId, quantity).toCartPromise()
}

/**
 * mapData rewrites only the ShoppingList carried by the state into a Cart. The following map then
 * converts the whole DataState, whatever its kind, to SCRATCHStateData before it is wrapped as a
 * SCRATCHObservable.
 */
internal fun Publisher<DataState<ShoppingList, Throwable>>.mapSingleCart(): SCRATCHObservable<SCRATCHStateData<Cart>> = this
    .mapData { shoppingList: ShoppingList ->
        shoppingList.toCoreCart()
    }
    .map {
        it.toSCRATCHStateData()
    }
    .toObservable()

/**
 * Works like mapSingleCart, except that every ShoppingList in an emitted list becomes a Cart at
 * the same position.
 */
internal fun Publisher<DataState<List<ShoppingList>, Throwable>>.mapMultipleCart(): SCRATCHObservable<SCRATCHStateData<List<Cart>>> = this
    .mapData { shoppingLists: List<ShoppingList> ->
        shoppingLists.map { shoppingList: ShoppingList -> shoppingList.toCoreCart() }
    }
    .map {
        it.toSCRATCHStateData()
    }
    .toObservable()

/**
 * The `!!` makes a resolved null throw NullPointerException inside the mapping instead of reaching
 * toCoreCart.
 */
internal fun Promise<ShoppingList>.toCartPromise(): SCRATCHPromise<Cart> = this
    .toSCRATCHPromise()
    .map { shoppingList -> shoppingList!!.toCoreCart() }
