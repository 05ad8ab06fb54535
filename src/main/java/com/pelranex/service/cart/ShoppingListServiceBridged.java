/*
 * Adapts the shopping list use case bridge to the ShoppingListService interface. Reads pass
 * through the bridge's state streams and drop states that carry no data. Fetches wait for the
 * first state that is no longer pending and report only success or errors. Changes wrap the
 * bridge's promises in observables that later carry one result, and the subscriptions to those
 * promises are held in the instance's own subscription manager.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.bridge.ShoppingListUseCaseBridge;
import com.pelranex.model.Cart;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.service.ShoppingListService;

import java.util.List;

/**
 * The shopping lists of the legacy screens, served by the common shopping list use case through
 * its bridge; each change answers once with the updated list or the errors.
 */
public class ShoppingListServiceBridged implements ShoppingListService {
    /**
     * Every call goes through this bridge; the class keeps no lists of its own.
     */
    private final ShoppingListUseCaseBridge shoppingListUseCase;
    /**
     * Every promise subscription that toResult makes is registered here.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    public ShoppingListServiceBridged(ShoppingListUseCaseBridge shoppingListUseCase) {
        this.shoppingListUseCase = shoppingListUseCase;
    }

    /**
     * True once a list holds at least one line item.
     */
    @Override
    public SCRATCHObservable<Boolean> hasAnyContent() {
        // Only the first shipment of each list is checked. A list with no shipments, or whose
        // first shipment has no line items, counts as empty. Example: lists [no shipments, one
        // shipment with 2 items] give true at the second list; an empty list of lists gives false.
        return shoppingLists().map(lists -> {
            for (Cart list : lists) {
                if (SCRATCHCollectionUtils.isNotEmpty(list.shipments())
                        && SCRATCHCollectionUtils.isNotEmpty(list.shipments().get(0).lineItems())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public SCRATCHObservable<List<Cart>> shoppingLists() {
        // Any state whose data is null is dropped, such as one still pending, so subscribers only
        // ever receive loaded lists and never null.
        return shoppingListUseCase.getShoppingLists()
                .filter(state -> state.getData() != null)
                .map(SCRATCHStateData::getData);
    }

    @Override
    public SCRATCHObservable<SCRATCHOptional<Cart>> favouriteShoppingList() {
        // Unlike the other reads, a settled state with no data passes as an empty optional, so
        // subscribers learn that there is no favourite list; only pending states are dropped.
        return shoppingListUseCase.favoriteShoppingList()
                .filter(state -> !state.isPending())
                .map(state -> SCRATCHOptional.ofNullable(state.getData()));
    }

    @Override
    public SCRATCHObservable<Cart> shoppingList(String listId) {
        // Same filtering as shoppingLists, applied to the complete contents of one list.
        return shoppingListUseCase.getCompleteShoppingList(listId)
                .filter(state -> state.getData() != null)
                .map(SCRATCHStateData::getData);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingLists() {
        // Completes with the first settled state; the loaded lists themselves are read through
        // shoppingLists().
        return firstResult(shoppingListUseCase.getShoppingLists());
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> fetchShoppingList(String listId) {
        // Same as fetchShoppingLists but for the complete state of one list.
        return firstResult(shoppingListUseCase.getCompleteShoppingList(listId));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> createShoppingList(String name, String description) {
        return toResult(shoppingListUseCase.createShoppingList(name));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> addProductToList(Cart.Shipment.LineItemDetail product, String listId, int quantity) {
        return toResult(shoppingListUseCase.addProductToList(product, listId, quantity));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> addKeywordsToShoppingList(String listId, List<String> keywords) {
        return toResult(shoppingListUseCase.addKeywordsToShoppingList(listId, keywords));
    }

    @Override
    public SCRATCHPromise<Cart> bulkAddToFavouriteShoppingList(List<UPCQuantityCoreImpl> products) {
        // Returns the bridge's promise as is, unlike the other changes, which toResult wraps in an
        // observable.
        return shoppingListUseCase.addProductsToFavoriteShoppingList(products);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> updateProductQuantityInShoppingList(String listId, String productId, int quantity) {
        return toResult(shoppingListUseCase.updateProductQuantity(listId, productId, quantity));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> addOrUpdateProductQuantityInList(String listId, String productId, int quantity, Cart.Shipment.LineItemDetail lineItemDetail) {
        return toResult(shoppingListUseCase.addOrUpdateProductQuantityInList(listId, productId, quantity, lineItemDetail));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> removeProductFromList(String listId, String productId) {
        return toResult(shoppingListUseCase.removeProductFromList(listId, productId));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> removeKeywordShoppingList(String listId, String keyword) {
        return toResult(shoppingListUseCase.removeKeywordFromShoppingList(listId, keyword));
    }

    /**
     * The first settled state: success without a value, or its errors.
     */
    private static <T> SCRATCHObservable<SCRATCHOperationResult<Void>> firstResult(SCRATCHObservable<SCRATCHStateData<T>> states) {
        // Pending states are dropped before first(), so a loading state does not end the wait.
        // Example: pending, then a state with errors E gives one response holding E; pending, then
        // data gives an empty success.
        return states.filter(state -> !state.isPending())
                .first()
                .map(state -> state.hasErrors()
                        ? new SCRATCHOperationResultResponse<Void>(state.getErrors())
                        : new SCRATCHOperationResultResponse<Void>((Void) null));
    }

    /**
     * Wraps a promise in a behaviour subject that receives exactly one result when the promise
     * settles: the value or the error. Because a behaviour subject replays its latest event, a
     * subscriber that arrives after settling still gets that result.
     */
    private <T> SCRATCHObservable<SCRATCHOperationResult<T>> toResult(SCRATCHPromise<T> promise) {
        final SCRATCHBehaviorSubject<SCRATCHOperationResult<T>> result = SCRATCHObservables.behaviorSubject();
        // The callbacks are attached right away, whether or not anyone has subscribed to the
        // returned subject yet.
        promise.then(value -> result.notifyEvent(new SCRATCHOperationResultResponse<T>(value)),
                        error -> result.notifyEvent(new SCRATCHOperationResultResponse<T>(error)))
                .subscribe(subscriptionManager);
        return result;
    }
}
