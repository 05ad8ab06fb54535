/*
 * Declares the shopping-list operations that callers depend on. Read-side state such as content
 * presence, all lists, the optional favourite list or one list by id comes back as observables.
 * Fetches and per-list edits (create, add, update or remove products and keywords) return
 * observables of operation results, and edits carry the resulting Cart. The bulk add to the
 * favourite list returns a promise of that Cart.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;
import com.pelranex.model.UPCQuantityCoreImpl;

import java.util.List;

public interface ShoppingListService {

    /**
     * As an interface field this is implicitly public static final with a constant value, so
     * callers compile it in and must be rebuilt if it changes.
     */
    int DUPLICATE_KEYWORD_ERROR_CODE = 1;

    SCRATCHObservable<Boolean> hasAnyContent();

    SCRATCHObservable<List<Cart>> shoppingLists();

    SCRATCHObservable<SCRATCHOptional<Cart>> favouriteShoppingList();

    SCRATCHObservable<Cart> shoppingList(String listId);

    SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingLists();

    SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingList(String listId);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> createShoppingList(String name, String description);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> addProductToList(Cart.Shipment.LineItemDetail product, String listId, int quantity);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> addKeywordsToShoppingList(String listId, List<String> keywords);

    /**
     * Unlike the other mutators, this one takes no list id and returns a promise rather than an
     * observable result.
     */
    SCRATCHPromise<Cart> bulkAddToFavouriteShoppingList(List<UPCQuantityCoreImpl> products);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> updateProductQuantityInShoppingList(String listId, String productId, int quantity);

    /**
     * Takes the same arguments as updateProductQuantityInShoppingList plus a LineItemDetail.
     */
    SCRATCHObservable<SCRATCHOperationResult<Cart>> addOrUpdateProductQuantityInList(String listId, String productId, int quantity, Cart.Shipment.LineItemDetail lineItemDetail);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> removeProductFromList(String listId, String productId);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> removeKeywordShoppingList(String listId, String keyword);

}
