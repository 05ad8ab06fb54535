/*
 * Declares shopping-list operations over Cart values. Queries for all lists, one complete list by
 * id, or the favorite list return observables of state data. Each change instead returns a promise
 * of the resulting Cart. Lists are addressed by listId and products by upc, except where a
 * LineItemDetail supplies the product display data.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.model.Cart;
import com.pelranex.model.UPCQuantityCoreImpl;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under this JSR-305 annotation every parameter below is non-null by default, including the boxed
 * Integer quantities and the keyword and UPC quantity lists.
 */
@ParametersAreNonnullByDefault
public interface ShoppingListUseCaseBridge {

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<List<Cart>>> getShoppingLists();

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<Cart>> getCompleteShoppingList(final String listId);

    @Nonnull
    SCRATCHPromise<Cart> createShoppingList(final String name);

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<Cart>> favoriteShoppingList();

    @Nonnull
    SCRATCHPromise<Cart> addOrUpdateProductQuantityInList(final String listId, final String upc,
                                                          final Integer quantity, final Cart.Shipment.LineItemDetail displayInfo);

    @Nonnull
    SCRATCHPromise<Cart> updateProductQuantity(final String listId, final String upc,
                                               final Integer quantity);

    @Nonnull
    SCRATCHPromise<Cart> addKeywordsToShoppingList(final String listId, final List<String> keywords);

    /**
     * Unlike the other list changes, it takes no listId, only a list of UPC quantities.
     */
    @Nonnull
    SCRATCHPromise<Cart> addProductsToFavoriteShoppingList(final List<UPCQuantityCoreImpl> upcQuantities);

    @Nonnull
    SCRATCHPromise<Cart> addProductToList(final Cart.Shipment.LineItemDetail displayInfo,
                                          final String listId,
                                          final Integer quantity);

    @Nonnull
    SCRATCHPromise<Cart> removeKeywordFromShoppingList(final String listId, final String keyword);

    @Nonnull
    SCRATCHPromise<Cart> removeProductFromList(final String listId, final String upc);
}
