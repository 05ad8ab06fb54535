/*
 * Contract for reading and changing shopping lists and the shopping cart. Most operations return a
 * non-null stream of CallbackResultViewData, so callers subscribe to learn success or failure.
 * Pure state changes carry NoResults, while lookups and additions carry the resulting list or
 * detail view data. The exceptions are the void sort preference, recipe keyword adding that
 * reports through an OnProductClickedListener, cart state and clearing that use the model Cart
 * through state data or a promise, and the synchronous price validity and popup builders.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ShoppingListController {

    /**
     * Returns nothing; the chosen field comes with the detail view data it applies to.
     */
    void setUserPreferredSortField(ShoppingListDetailViewData.SortField sortField, ShoppingListDetailViewData shoppingListDetailViewData);

    /**
     * Answers synchronously and never returns null.
     */
    @Nonnull PriceValidityViewData getPriceValidityViewData(ShoppingListViewData shoppingList);

    @Nonnull SCRATCHObservable<CallbackResultViewData<ShoppingListDetailViewData>> getShoppingListDetail(ShoppingListViewData shoppingListViewData);

    /**
     * Item operations take both the item and the list detail it belongs to.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> deleteShoppingListItem(ShoppingListItemViewData shoppingListItemViewData, ShoppingListDetailViewData shoppingListDetailViewData);

    /**
     * Takes a plain int count with no range stated here.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> setShoppingListItemCount(ShoppingListItemViewData shoppingListItemViewData, ShoppingListDetailViewData shoppingListDetailViewData, int count);

    /**
     * Answers with the favourite cart as list view data.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> getFavouriteCartViewData();

    /**
     * Answers with the updated list view data and not NoResults.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingList(ProductViewData productViewData, ShoppingListViewData shoppingList, int addQuantity);

    /**
     * Adds to the cart from full product view data; the next method does the same from a product
     * id alone.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingCart(ProductViewData productViewData, int addQuantity);

    @Nonnull SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductIdToShoppingCart(@Nonnull String productId, int addQuantity);

    @Nonnull SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> createShoppingList(String name);

    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> setComments(@Nonnull ShoppingListItemViewData shoppingListItemViewData, @Nonnull String comments);

    /**
     * A null substitutionOptionId is accepted, while the item must be non-null.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> setSubstitutionOption(@Nonnull ShoppingListItemViewData shoppingListItemViewData,
                                                                               @Nullable String substitutionOptionId);

    /**
     * Returns nothing; outcome messages go to the required callback.
     */
    void onAddRecipeKeywordsToFavouriteListClicked(List<String> ingredients, String recipeName, String recipeId, @Nonnull OnProductClickedListener callback);

    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> updateCartWithProductQuantity(ProductViewData productViewData, int quantity);

    /**
     * showToast is a caller-chosen flag passed along with the keywords.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> addKeywordsToShoppingList(List<String> ingredients, ShoppingListViewData shoppingListViewData, boolean showToast);

    /**
     * Applying and removing a coupon both take a non-null code and carry no payload.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> applyCouponToShoppingCart(@Nonnull String couponCode);

    @Nonnull SCRATCHObservable<CallbackResultViewData<NoResults>> removeCouponFromShoppingCart(@Nonnull String couponCode);

    /**
     * Returns count view data for the given products as a list.
     */
    @Nonnull SCRATCHObservable<CallbackResultViewData<List<ShoppingListProductCountViewData>>> getProductsCount(List<ProductViewData> productViewData);

    /**
     * Exposes the model Cart wrapped in state data and not in view data.
     */
    @Nonnull SCRATCHObservable<SCRATCHStateData<Cart>> getShoppingCartState();

    /**
     * Marked deprecated; getShoppingCartState also observes the cart.
     */
    @Deprecated
    @Nonnull SCRATCHObservable<ShoppingListViewData> getShoppingCart();

    /**
     * Answers once with the resulting Cart through a promise.
     */
    @Nonnull SCRATCHPromise<Cart> deleteAllProducts(ShoppingListDetailViewData shoppingCartDetailViewData);

    /**
     * Builds the clear-cart confirmation popup data synchronously.
     */
    @Nonnull
    ThemedPopupViewData buildClearAllCartConfirmationData();
}
