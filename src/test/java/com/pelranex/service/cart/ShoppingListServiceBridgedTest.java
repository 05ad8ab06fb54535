/*
 * Wraps ShoppingListServiceBridged around a ShoppingListUseCaseBridge stub in which only
 * getShoppingLists and removeProductFromList do anything. getShoppingLists returns a behavior
 * subject that the test pushes states into. removeProductFromList returns whatever promise
 * removeAnswer holds at call time, and every other bridge method throws. The tests check how the
 * service turns a promise into a SCRATCHOperationResult and how fetchShoppingLists waits on the
 * list state.
 */
package com.pelranex.service.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.bridge.ShoppingListUseCaseBridge;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.UPCQuantityCoreImpl;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ShoppingListServiceBridgedTest {

    /**
     * A behavior subject replays its latest state to each new subscriber, so a subscription made
     * after a push still sees that state.
     */
    private final SCRATCHBehaviorSubject<SCRATCHStateData<List<Cart>>> lists = SCRATCHObservables.behaviorSubject();
    /**
     * Read on each removeProductFromList call, so a test sets it before calling the service.
     */
    private SCRATCHPromise<Cart> removeAnswer;

    private final ShoppingListServiceBridged service = new ShoppingListServiceBridged(new ShoppingListUseCaseBridge() {
        public SCRATCHObservable<SCRATCHStateData<List<Cart>>> getShoppingLists() { return lists; }
        public SCRATCHObservable<SCRATCHStateData<Cart>> getCompleteShoppingList(String listId) { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> createShoppingList(String name) { throw new UnsupportedOperationException(); }
        public SCRATCHObservable<SCRATCHStateData<Cart>> favoriteShoppingList() { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> addOrUpdateProductQuantityInList(String listId, String upc, Integer quantity, Cart.Shipment.LineItemDetail displayInfo) { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> updateProductQuantity(String listId, String upc, Integer quantity) { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> addKeywordsToShoppingList(String listId, List<String> keywords) { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> addProductsToFavoriteShoppingList(List<UPCQuantityCoreImpl> upcQuantities) { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> addProductToList(Cart.Shipment.LineItemDetail displayInfo, String listId, Integer quantity) { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> removeKeywordFromShoppingList(String listId, String keyword) { throw new UnsupportedOperationException(); }
        public SCRATCHPromise<Cart> removeProductFromList(String listId, String upc) { return removeAnswer; }
    });

    /**
     * Subscribes and returns the last value delivered while subscribe runs. It only captures
     * values that arrive synchronously, and it returns null when nothing has been emitted.
     */
    private static <T> T last(SCRATCHObservable<T> observable) {
        final AtomicReference<T> value = new AtomicReference<>();
        observable.subscribe((token, event) -> value.set(event));
        return value.get();
    }

    @Test
    public void removingAProductAnswersWithTheUpdatedListOrTheError() {
        Cart updated = new CartImpl();
        removeAnswer = SCRATCHPromise.resolved(updated);
        // A resolved promise becomes a success result that carries the very same Cart.
        SCRATCHOperationResult<Cart> success = last(service.removeProductFromList("list", "upc"));
        assertTrue(success.isSuccess());
        assertSame(updated, success.getSuccessValue());

        SCRATCHOperationError error = new SCRATCHError(500, "down");
        removeAnswer = SCRATCHPromise.rejected(error);
        // A rejected promise becomes a failed result whose first error keeps the message.
        SCRATCHOperationResult<Cart> failure = last(service.removeProductFromList("list", "upc"));
        assertFalse(failure.isSuccess());
        assertEquals("down", failure.getErrors().get(0).getMessage());
    }

    @Test
    public void fetchingTheListsWaitsForTheFirstSettledState() {
        // The fetch observable is made before any list state exists. A pending state does not
        // settle it, so last(fetch) is still null.
        SCRATCHObservable<SCRATCHOperationResult<Void>> fetch = service.fetchShoppingLists();
        lists.notifyEvent(SCRATCHStateData.<List<Cart>>createPending());
        assertEquals(null, last(fetch));

        lists.notifyEvent(SCRATCHStateData.<List<Cart>>createWithErrors(
                Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(404, "none")), null));
        // A state with errors settles the fetch, and its result reports those errors.
        assertTrue(last(fetch).hasErrors());
    }
}
