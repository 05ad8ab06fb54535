/*
 * Connects shopping-list screens to the cart and shopping-list services. It reads per-product
 * quantities from the shopping cart and the favourite list, and changes a product's quantity in
 * either one. A quantity change works in three steps. It first reads the product's current counts
 * and records an optimistic EDIT in shoppingListProductCountChanges, so count reads made in the
 * meantime pass through it. It then sends an add, update or remove request, chosen by whether the
 * target already holds the line item, and drops the EDIT once that request answers. Coupon,
 * substitution and comment operations call the cart service directly. Successful results are
 * published through notifyCartUpdate, and write operations hand back a fresh observable that their
 * asynchronous callbacks later fill with a CallbackResultViewData.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.impl.BaseShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.impl.BaseProductViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailSortFieldViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListProductCountViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.undo.Change;
import com.pelranex.undo.ChangeSetManager;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListControllerOverture extends BaseShoppingListController {

    private static final String TAG = ShoppingListControllerOverture.class.getName();

    /**
     * Pending optimistic count edits, shared by every quantity update running on this controller.
     * doAccept adds one EDIT before it sends a request and removes that same EDIT when the request
     * answers. getInternalProductCounts passes each count list it builds through this set.
     */
    private final ChangeSetManager<ShoppingListProductCountViewData> shoppingListProductCountChanges = new ChangeSetManager<>();

    public ShoppingListControllerOverture(LocalizedStringSource localizedStringSource,
                                          DateFormatter dateFormatter, ValidityPeriodService validityPeriodService,
                                          ShoppingListService shoppingListService,
                                          ShoppingCartService shoppingCartService,
                                          AnalyticsService analyticsService,
                                          SCRATCHKeyValueStorage storage,
                                          TimezoneProvider timezoneProvider,
                                          VoilaAreaUseCaseBridge voilaAreaUseCaseBridge
    ) {
        // All dependencies go to the base class, which provides the service fields used throughout
        // this controller.
        super(localizedStringSource, dateFormatter, validityPeriodService, shoppingListService, shoppingCartService, analyticsService, storage, timezoneProvider, voilaAreaUseCaseBridge);
    }

    @Override
    public ShoppingListDetailViewData createShoppingListDetailViewData(Cart cart) {
        // The sort options are rebuilt on each call. getCartChanges(cart) supplies the changes
        // recorded for this cart, so the detail view opens with getUserPreferredSortField's choice
        // and those changes together.
        return new ShoppingListDetailViewDataImpl(cart, getUserPreferredSortField(cart), createFilterList(), getCartChanges(cart).getChanges(), voilaAreaUseCaseBridge);
    }

    private List<ShoppingListDetailSortFieldViewData> createFilterList() {
        // Insertion order is the order in which the sort options are offered: A to Z, then
        // Categories, then Store layout.
        List<ShoppingListDetailSortFieldViewData> list = new ArrayList<>();

        list.add(new ShoppingListDetailSortFieldViewDataImpl(ShoppingListDetailViewData.SortField.AtoZ));
        list.add(new ShoppingListDetailSortFieldViewDataImpl(ShoppingListDetailViewData.SortField.Categories));
        list.add(new ShoppingListDetailSortFieldViewDataImpl(ShoppingListDetailViewData.SortField.StoreLayout));

        return list;
    }

    /*
     * ***************************************************************************************************************
     * Shopping List API Impl
     * ***************************************************************************************************************
     */


    @Override
    @Nonnull
    public SCRATCHObservable<ShoppingListViewData> getShoppingCart() {
        // map converts each cart emission, so subscribers get new view data every time the service
        // emits a cart.
        return shoppingCartService.shoppingCart()
                .map(ShoppingListViewDataImpl::new);
    }


    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<List<ShoppingListProductCountViewData>>> getProductsCount(List<ProductViewData> productViewDataList) {
        // Each count list is wrapped with the value constructor of CallbackResultViewDataImpl, the
        // same form this class uses for success results.
        return getInternalProductCounts(productViewDataList)
                .map(CallbackResultViewDataImpl::new);
    }

    /**
     * Builds one count entry per requested product, in input order, from the shopping cart and the
     * favourite list read together. Example: a product with 2 units in the cart and none in a
     * present favourite list named Weekly yields cart count 2, favourite count 0 and name Weekly.
     * With no favourite list, the favourite count is 0 and the name is empty.
     */
    private SCRATCHObservable<List<ShoppingListProductCountViewData>> getInternalProductCounts(List<ProductViewData> productViewDataList) {

        SCRATCHObservable<Cart> shoppingCartObs = shoppingCartService.shoppingCart();
        SCRATCHObservable<SCRATCHOptional<Cart>> favouriteListObs = shoppingListService.favouriteShoppingList();

        // Pairing the two sources gives the mapping step a cart and a favourite list side by side
        // in one value.
        SCRATCHObservableCombinePair<Cart, SCRATCHOptional<Cart>> shoppingCartData = new SCRATCHObservableCombinePair<>(shoppingCartObs, favouriteListObs);
        return shoppingCartData.first()
                .map(combinedResponse -> {
                    Cart shoppingCart = combinedResponse.first();
                    SCRATCHOptional<Cart> favouriteListWrapper = combinedResponse.second();

                    List<ShoppingListProductCountViewData> result = new ArrayList<>();

                    // The name is empty when there is no favourite list, or when the list has no
                    // property bag.
                    String favouriteListName = favouriteListWrapper.isPresent() && favouriteListWrapper.get().propertyBag() != null
                            ? favouriteListWrapper.get().propertyBag().displayName()
                            : "";

                    for (ProductViewData productViewData : productViewDataList) {
                        int cartCount = 0;
                        // A null cart counts as zero instead of failing the whole list.
                        if (shoppingCart != null) {
                            cartCount = CartUtil.getCartProductCount(shoppingCart, productViewData.getProductId());
                        }

                        // An absent favourite list likewise leaves its count at zero.
                        int favouriteListCount = 0;
                        if (favouriteListWrapper.isPresent()) {
                            favouriteListCount = CartUtil.getCartProductCount(favouriteListWrapper.get(), productViewData.getProductId());
                        }

                        result.add(new ShoppingListProductCountViewDataImpl(productViewData, cartCount, favouriteListCount, favouriteListName));
                    }

                    // The finished list goes through applyChanges of the pending-edit set, which
                    // doAccept fills while a quantity update is in flight.
                    return shoppingListProductCountChanges.applyChanges(result);
                });
    }

    @Nonnull
    private SCRATCHObservable<CallbackResultViewData<NoResults>> updateProductQuantity(ProductViewData productViewData, int newQuantity, ShoppingListViewData target) {

        // This is the caller's result channel; only UpdateShoppingListQuantityPromiseConsumer ever
        // writes to it.
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> obs = new SCRATCHObservableImpl<>(true);

        // Reads the product's counts once, then lets the consumer record the edit and send the
        // request. The consumer holds this controller only through a weak reference, so if the
        // controller is released first, the returned observable receives nothing.
        SCRATCHPromise.fromSingle(getInternalProductCounts(Collections.singletonList(productViewData)).first())
                .onSuccess(new UpdateShoppingListQuantityPromiseConsumer(productViewData, target, newQuantity, obs, this));
        return obs;
    }

    /**
     * Picks the request from line-item presence and quantity. If the item is present and the
     * quantity is above 0, it updates. If present and the quantity is 0 or less, it removes. If
     * absent and the quantity is above 0, it adds. If absent and the quantity is 0 or less, it
     * sends nothing and the returned observable never emits, which is why doAccept answers that
     * case itself before calling here.
     */
    private SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> performUpdateRequiredAction(Cart cart, boolean isShoppingCart, ProductViewData productViewData, int newQuantity) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> cartItemUpdateObs = new SCRATCHObservableImpl<>(true);

        if (CartUtil.cartContainsLineItem(productViewData, cart)) {
            if (newQuantity > 0) {
                executeUpdateProductQuantity(cart, productViewData, newQuantity, isShoppingCart, cartItemUpdateObs);
            } else {
                executeRemoveProductItemFromCart(cart, productViewData, isShoppingCart, cartItemUpdateObs);
            }
        } else {
            if (newQuantity > 0) {
                // The add path needs a BaseProductViewData to build a line item, so any other
                // ProductViewData type throws ClassCastException here.
                executeAddProductToCart(cart, (BaseProductViewData) productViewData, newQuantity, isShoppingCart, cartItemUpdateObs);
            }
        }
        return cartItemUpdateObs;
    }

    /**
     * Linear scan that matches entries by product id.
     */
    private ShoppingListProductCountViewData getCountsForProduct(List<ShoppingListProductCountViewData> shoppingListProductCountViewDataList,
                                                                 ProductViewData productViewData) {
        for (ShoppingListProductCountViewData shoppingListProductCountViewData : shoppingListProductCountViewDataList) {
            // An entry with a null product id never matches. When no entry matches, null is
            // returned, and doAccept then treats both counts as zero.
            if (shoppingListProductCountViewData.getProduct().getProductId() != null && shoppingListProductCountViewData.getProduct().getProductId().equals(productViewData.getProductId())) {
                return shoppingListProductCountViewData;
            }
        }
        return null;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> updateCartWithProductQuantity(ProductViewData product, int quantity) {

        // The caller's channel, filled either by the forwarded update result or by the no-cart
        // error.
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> callbackObservable = new SCRATCHObservableImpl<>(true);

        SCRATCHObservable<Cart> shoppingCartObs = shoppingCartService.shoppingCart();

        // Only the first cart emission is used, so one call starts at most one quantity update.
        shoppingCartObs
                .first()
                .subscribe((token, shoppingCart) -> {
                    if (shoppingCart != null) {

                        // Wrapping the current cart makes it the update target. doAccept checks
                        // line-item presence against this cart and, on failure, republishes the
                        // cart extracted from this wrapper.
                        ShoppingListViewDataImpl shoppingListViewData = new ShoppingListViewDataImpl(shoppingCart);

                        // Only the first result of the quantity update is forwarded to the
                        // caller's observable.
                        updateProductQuantity(product, quantity, shoppingListViewData)
                                .first()
                                .subscribe((token1, response) -> callbackObservable.notifyEvent(response));

                    } else {
                        // Without a cart there is nothing to update, so the caller gets the
                        // localized error for updating an item count.
                        callbackObservable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CART_ITEM_COUNT)));
                    }
                });

        return callbackObservable;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> applyCouponToShoppingCart(@Nonnull String couponCode) {

        // Filled once by CouponOperationResultConsumer with either an empty success result or an
        // error message.
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        // The consumer runs when the promise succeeds. The SCRATCHOperationResult it receives can
        // still carry errors, and the consumer handles those itself.
        shoppingCartService.applyCouponToShoppingCart(couponCode)
                .onSuccess(new CouponOperationResultConsumer(observable, LocalizedString.CALLBACK_ERROR_APPLY_COUPON, localizedStringSource));

        return observable;
    }

    @FieldsAndParametersAreNonnullByDefault
    private class CouponOperationResultConsumer implements SCRATCHConsumer<SCRATCHOperationResult<Cart>> {

        private final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable;
        private final LocalizedString applyCouponError;
        private final LocalizedStringSource localizedStringSource;

        public CouponOperationResultConsumer(SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable, LocalizedString applyCouponError, LocalizedStringSource localizedStringSource) {
            this.observable = observable;
            this.applyCouponError = applyCouponError;
            this.localizedStringSource = localizedStringSource;
        }

        @Override
        public void accept(SCRATCHOperationResult<Cart> result) {
            handleCouponResult(result, observable, applyCouponError);
        }

        private void handleCouponResult(SCRATCHOperationResult<Cart> result,
                                        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable,
                                        LocalizedString errorLabel) {

            // There are three outcomes. On success, the new cart is published before the caller's
            // observable fires. If the result has errors, the first error's own message is
            // reported. A failure with no errors falls back to the localized label.
            if (result.isSuccess()) {
                Cart updatedShoppingCart = result.getSuccessValue();
                notifyCartUpdate(updatedShoppingCart);
                observable.notifyEvent(new CallbackResultViewDataImpl<>(new NoResultsImpl()));

            } else if (result.hasErrors()) {
                // Only the first error is shown, even when the result holds several.
                observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(result.getErrors().get(0).getMessage()));
            } else {
                // This uses the label passed in, so apply and remove report different messages.
                observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(errorLabel)));
            }
        }
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> removeCouponFromShoppingCart(@Nonnull String couponCode) {
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        // Handled exactly as applying a coupon, with the remove-coupon label as the fallback.
        shoppingCartService.removeCouponFromShoppingCart(couponCode)
                .onSuccess(new CouponOperationResultConsumer(observable, LocalizedString.CALLBACK_ERROR_REMOVE_COUPON, localizedStringSource));

        return observable;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setSubstitutionOption(@Nonnull ShoppingListItemViewData shoppingListItemViewData, @Nullable String substitutionValue) {
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        // Precondition: the item must be a ShoppingListItemProductViewDataImpl, because the line
        // item detail and its product id come from that type. Any other implementation throws
        // ClassCastException.
        ShoppingListItemProductViewDataImpl shoppingListItemProductViewData = (ShoppingListItemProductViewDataImpl) shoppingListItemViewData;

        Cart.Shipment.LineItemDetail lineItemDetail = shoppingListItemProductViewData.getLineItemDetail();
        // Only the first result is handled. The callback receives the controller as its parent
        // instead of capturing this, and then shares handleCartItemUpdate with setComments.
        shoppingCartService.setLineItemSubstitution(lineItemDetail.productId(), substitutionValue).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, ShoppingListControllerOverture>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, @Nonnull ShoppingListControllerOverture parent) {
                parent.handleCartItemUpdate(result, observable);
            }
        });
        return observable;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setComments(@Nonnull ShoppingListItemViewData shoppingListItemViewData, @Nonnull String comments) {
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        ShoppingListItemProductViewDataImpl shoppingListItemProductViewData = (ShoppingListItemProductViewDataImpl) shoppingListItemViewData;

        Cart.Shipment.LineItemDetail lineItemDetail = shoppingListItemProductViewData.getLineItemDetail();
        // The comments are sent for the line item's product id and handled the same way as a
        // substitution change.
        shoppingCartService.setLineItemComments(lineItemDetail.productId(), comments).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, ShoppingListControllerOverture>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, @Nonnull ShoppingListControllerOverture parent) {
                parent.handleCartItemUpdate(result, observable);
            }
        });

        return observable;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<SCRATCHStateData<Cart>> getShoppingCartState() {
        // Passes the service's cart state stream through unchanged.
        return shoppingCartService.shoppingCartState();
    }

    /**
     * Unlike the coupon handler, any failure here maps to the generic localized cart-update error,
     * and messages carried in the result are not shown.
     */
    private void handleCartItemUpdate(SCRATCHOperationResult<Cart> result, SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable) {
        if (result.isSuccess()) {
            notifyCartUpdate(result.getSuccessValue());
            observable.notifyEvent(new CallbackResultViewDataImpl<>(new NoResultsImpl()));
        } else {
            observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CART)));
        }
    }

    private void executeRemoveProductItemFromCart(Cart shoppingCart, ProductViewData productViewData, boolean isShoppingCart, SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> cartItemUpdateObs) {
        // Cart removals go through the cart service. A promise error becomes an erred
        // SCRATCHOperationResult with the error's code and message, so subscribers receive an
        // operation result either way.
        if (isShoppingCart) {
            SCRATCHPromise.fromSingle(shoppingCartService.removeProductFromCart(productViewData.getProductId()).first())
                    .then(
                            cartItemUpdateObs::notifyEvent,
                            error -> cartItemUpdateObs.notifyEvent(SCRATCHOperationResultResponse.createErred(error.getCode(), error.getMessage()))
                    );
        } else {
            // Any list other than the shopping cart is addressed by the cart's name.
            shoppingListService.removeProductFromList(shoppingCart.name(), productViewData.getProductId())
                    .first()
                    .subscribe((token, productDeletionResponse) -> {
                        if (productDeletionResponse.isSuccess()) {
                            SCRATCHLogger.d(TAG, "Product successfully deleted from cart");

                            // On success, the deletion response is forwarded only after a fresh
                            // count read for the product has emitted.
                            getInternalProductCounts(Collections.singletonList(productViewData))
                                    .first()
                                    .subscribe((token12, shoppingListProductCountViewDataList) -> cartItemUpdateObs.notifyEvent(productDeletionResponse));
                        } else {
                            HttpHelper.printErrors(TAG, productDeletionResponse);
                            SCRATCHLogger.e(TAG, "Error deleting product from cart");
                            // Failures are logged and forwarded as they are. doAccept then sees
                            // them as unsuccessful and republishes the target's cart.
                            cartItemUpdateObs.notifyEvent(productDeletionResponse);
                        }
                    });
        }
    }

    private void executeAddProductToCart(Cart shoppingCart, BaseProductViewData productViewData, int newQuantity, boolean isShoppingCart, SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> cartItemUpdateObs) {
        if (isShoppingCart) {
            // A cart add sends only the product id, taken from the converted line item, together
            // with the quantity.
            SCRATCHPromise.fromSingle(shoppingCartService.addProductToCart(productViewData.toLineItemDetail().productId(), newQuantity).first())
                    .then(
                            cartItemUpdateObs::notifyEvent,
                            error -> cartItemUpdateObs.notifyEvent(SCRATCHOperationResultResponse.createErred(error.getCode(), error.getMessage()))
                    );
        } else {
            // A list add sends the whole line item detail and the list's name.
            shoppingListService.addProductToList(productViewData.toLineItemDetail(), shoppingCart.name(), newQuantity)
                    .first()
                    .subscribe((token, productAdditionResponse) -> {
                        if (productAdditionResponse.isSuccess()) {
                            SCRATCHLogger.i(TAG, "Product successfully added to cart");

                            getInternalProductCounts(Collections.singletonList(productViewData))
                                    .first()
                                    .subscribe((token1, shoppingListProductCountViewDataList) -> cartItemUpdateObs.notifyEvent(productAdditionResponse));
                        } else {
                            HttpHelper.printErrors(TAG, productAdditionResponse);
                            SCRATCHLogger.e(TAG, "Error adding product to cart");
                            cartItemUpdateObs.notifyEvent(productAdditionResponse);
                        }
                    });
            // This runs right after the list request starts, without waiting for its result, and
            // it publishes the cart as it was passed in.
            notifyCartUpdate(shoppingCart);
        }
    }

    private void executeUpdateProductQuantity(Cart shoppingCart, ProductViewData productViewData, int newQuantity, boolean isShoppingCart, SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> cartItemUpdateObs) {
        if (isShoppingCart) {
            // This path goes through the overridable setShoppingCartItemCount, and promise errors
            // are converted as in the other cart paths.
            SCRATCHPromise.fromSingle(setShoppingCartItemCount(productViewData.getProductId(), newQuantity).first())
                    .then(
                            cartItemUpdateObs::notifyEvent,
                            error -> cartItemUpdateObs.notifyEvent(SCRATCHOperationResultResponse.createErred(error.getCode(), error.getMessage()))
                    );
        } else {
            // List quantity changes go through setShoppingListItemCount, with the target cart
            // passed along.
            setShoppingListItemCount(productViewData.getProductId(), newQuantity, shoppingCart)
                    .first()
                    .subscribe((token, productUpdateResponse) -> {
                        if (productUpdateResponse.isSuccess()) {
                            SCRATCHLogger.d(TAG, "Successfully updated quantity for product with id" + productViewData.getProductId());

                            getInternalProductCounts(Collections.singletonList(productViewData))
                                    .first()
                                    .subscribe((token1, shoppingListProductCountViewDataList) -> cartItemUpdateObs.notifyEvent(productUpdateResponse));
                        } else {
                            HttpHelper.printErrors(TAG, productUpdateResponse);
                            SCRATCHLogger.e(TAG, "Error updating quantity for product with id " + productViewData.getProductId());
                            cartItemUpdateObs.notifyEvent(productUpdateResponse);
                        }
                    });
        }
    }

    /**
     * Protected, so a subclass can change how a cart quantity is sent.
     * executeUpdateProductQuantity is its caller in this class.
     */
    protected SCRATCHObservable<SCRATCHOperationResult<Cart>> setShoppingCartItemCount(String productId, int newQuantity) {
        return shoppingCartService.updateProductQuantity(productId, newQuantity);
    }

    /**
     * Carries one quantity update from the count read through to the caller's callback. It is
     * static and reaches the controller only through SCRATCHWeakReference.
     */
    private static class UpdateShoppingListQuantityPromiseConsumer implements SCRATCHConsumer<List<ShoppingListProductCountViewData>> {
        private final ProductViewData product;
        private final ShoppingListViewData shoppingList;
        private final int quantity;
        private final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable;
        private final SCRATCHWeakReference<ShoppingListControllerOverture> weakParent;

        public UpdateShoppingListQuantityPromiseConsumer(ProductViewData product, ShoppingListViewData shoppingList, int quantity, SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable, ShoppingListControllerOverture weakParent) {
            this.product = product;
            this.shoppingList = shoppingList;
            this.quantity = quantity;
            this.observable = observable;
            this.weakParent = new SCRATCHWeakReference<>(weakParent);
        }

        @Override
        public void accept(List<ShoppingListProductCountViewData> shoppingListProductCountViewDataList) {
            // If the controller is gone, no request is sent and the caller's observable gets no
            // event.
            ShoppingListControllerOverture parent = weakParent.get();
            if (parent != null) {
                doAccept(parent, shoppingListProductCountViewDataList);
            }
        }

        private void doAccept(ShoppingListControllerOverture parent, List<ShoppingListProductCountViewData> shoppingListProductCountViewDataList) {
            // The favourite list name is fetched first so the optimistic count entry carries it.
            parent.getFavouriteCartViewData().first().subscribe((token, favouriteCartOperationResult) -> {
                // An unsuccessful lookup leaves the name empty.
                String favouriteListName = favouriteCartOperationResult.isSuccess() ? favouriteCartOperationResult.getResult().getName() : "";
                ShoppingListProductCountViewData counts = parent.getCountsForProduct(shoppingListProductCountViewDataList, product);

                // The target list takes the requested quantity, and the other list keeps its
                // current count, or 0 when no counts were found. Example: with counts of cart 1
                // and favourites 2, setting the shopping cart to 3 gives cart 3 and favourites 2,
                // while the same request on the favourite list gives cart 1 and favourites 3.
                int shoppingCartCount = shoppingList.isShoppingCart() ? quantity : counts != null ? counts.getShoppingCartCount() : 0;
                int favouriteListCount = !shoppingList.isShoppingCart() ? quantity : counts != null ? counts.getFavouriteListCount() : 0;
                ShoppingListProductCountViewDataImpl shoppingListProductCountViewData = new ShoppingListProductCountViewDataImpl(product, shoppingCartCount, favouriteListCount, favouriteListName);
                Change<ShoppingListProductCountViewData> change = new Change<>(shoppingListProductCountViewData, Change.ChangeType.EDIT);
                // Removing a product that the target does not hold needs no request. Success is
                // reported at once and no EDIT is recorded, since performUpdateRequiredAction
                // would emit nothing for this case. The casts here assume the target is a
                // ShoppingListViewDataImpl.
                if (quantity <= 0 && !CartUtil.cartContainsLineItem(product, ((ShoppingListViewDataImpl) shoppingList).getCart())) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<>(new NoResultsImpl()));
                    return;
                }
                // The EDIT is recorded before the request is sent, so count reads made meanwhile
                // pass through it.
                parent.shoppingListProductCountChanges.add(change);

                ShoppingListViewDataImpl dataImpl = (ShoppingListViewDataImpl) shoppingList;
                parent.performUpdateRequiredAction(dataImpl.getCart(), dataImpl.isShoppingCart(), product, quantity)
                        .first()
                        .subscribe((token1, operationResult) -> {
                            // The EDIT is removed first, whatever the outcome, so later count
                            // reads no longer pass through it.
                            parent.shoppingListProductCountChanges.remove(change);

                            // On success, the caller is told first and then the returned cart is
                            // published.
                            if (operationResult.isSuccess())  {
                                observable.notifyEvent(new CallbackResultViewDataImpl<>(new NoResultsImpl()));
                                parent.notifyCartUpdate(operationResult.getSuccessValue());
                            } else {
                                // On failure, the caller gets a plain failure message and
                                // listeners get the cart taken from the target view data again.
                                observable.notifyEvent(new CallbackResultViewDataImpl<>("fail"));
                                parent.notifyCartUpdate(CartUtil.extractCartFromShoppingList(shoppingList));
                            }
                        });


            });
        }
    }

}
