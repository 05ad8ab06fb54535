/*
 * Produces a copy of the cart with floor plan orders injected from product category data held by
 * the repository bridge. Root categories and complete categories are each filtered to successful
 * states and unwrapped to their data. The two streams are then combined into a pair, and only the
 * first pair is turned into a promise. On success, a CartImpl built from the constructor's cart
 * and both category lists go to CartUtil.injectFloorPlanOrders. That CartImpl becomes the result
 * forwarded to this shallow operation.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.ProductCategoryRepositoryBackBridge;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;
import com.pelranex.util.CartUtil;

import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class InjectFloorPlansToShoppingCartOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = InjectFloorPlansToShoppingCartOperation.class.getName();
    private final Cart cart;
    private final ProductCategoryRepositoryBackBridge productCategoryRepositoryBackBridge;

    public InjectFloorPlansToShoppingCartOperation(Cart cart, ProductCategoryRepositoryBackBridge productCategoryRepositoryBackBridge) {
        this.cart = cart;
        this.productCategoryRepositoryBackBridge = productCategoryRepositoryBackBridge;
    }

    @Override
    public void start() {
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(injectForPlanInShoppingCartV2(), this, subscriptionManager);
    }

    private SCRATCHPromise<Cart> injectForPlanInShoppingCartV2() {
        SCRATCHLogger.d(TAG, "Injecting floor plans to ShoppingCart");
        // States that are not successes never reach the combined pair. first() keeps a single
        // pair, so later category updates do not rerun the injection after the promise settles.
        return SCRATCHPromise.fromSingle(new SCRATCHObservableCombinePair<>(
                productCategoryRepositoryBackBridge.rootCategories()
                        .filter(SCRATCHStateData::isSuccess)
                        .map(SCRATCHStateData::getData),
                productCategoryRepositoryBackBridge.completeCategories()
                        .filter(SCRATCHStateData::isSuccess)
                        .map(SCRATCHStateData::getData)
        ).first(), subscriptionManager).onSuccessReturn(value -> buildFloorPlanFromCategories(value.first(), value.second()));
    }

    /**
     * Receives value.first() as the root categories and value.second() as the complete categories,
     * matching the order in which the two streams were combined.
     */
    private SCRATCHPromise<Cart> buildFloorPlanFromCategories(List<Category> categories, List<CompleteCategory> completeCategories) {
        SCRATCHLogger.d(TAG, "Building floor plan from categories");
        // The injection runs on a new CartImpl built from the constructor's cart, and that
        // instance is the one returned.
        CartImpl cartImpl = new CartImpl(cart);
        // The utility takes a list of carts, so the single cart is wrapped. It also takes complete
        // categories before root categories, the reverse of this method's parameter order.
        CartUtil.injectFloorPlanOrders(Collections.singletonList(cartImpl), completeCategories, categories);
        return SCRATCHPromise.resolved(cartImpl);
    }
}
