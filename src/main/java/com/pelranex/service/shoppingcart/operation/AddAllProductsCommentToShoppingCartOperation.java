/*
 * Fetches the product comments for the cart's customer and returns the cart with those comments
 * injected. start requests the comments through the product HTTP factory and chains a weak-parent
 * function that calls back into this operation. That callback runs CartUtil.injectProductsComment
 * and wraps the result in a resolved promise. The final promise's outcome is forwarded as this
 * shallow operation's result.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.model.Cart;
import com.pelranex.model.ProductComment;
import com.pelranex.util.CartUtil;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class AddAllProductsCommentToShoppingCartOperation extends SCRATCHShallowOperation<Cart> {

    private final Cart cart;

    private final ProductHttpOperationFactory productHttpOperationFactory;

    public AddAllProductsCommentToShoppingCartOperation(final Cart cart,
                                                        final ProductHttpOperationFactory productHttpOperationFactory) {
        this.cart = cart;
        this.productHttpOperationFactory = productHttpOperationFactory;
    }

    @Override
    public void start() {
        // Comments are looked up by customer id only, not by cart name.
        final SCRATCHPromise<List<ProductComment>> commentsPromise = productHttpOperationFactory.getComments(cart.customerId());
        // The injection step runs only when the comments request succeeds; this operation is
        // passed as the function's weak parent.
        final SCRATCHPromise<Cart> promise = commentsPromise.onSuccessReturn(new InjectProductsCommentToShoppingCartConsumer(this, cart));
        // The outcome of the whole chain becomes this operation's result; the forwarding
        // subscription is held in subscriptionManager.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(promise, this, subscriptionManager);
    }

    /**
     * The injection is synchronous, so an already-resolved promise is returned only to fit the
     * chaining API.
     */
    private SCRATCHPromise<Cart> injectProductsCommentToShoppingCart(List<ProductComment> listOfComments) {
        Cart cartWithProductsComment = CartUtil.injectProductsComment(listOfComments, cart);
        return SCRATCHPromise.resolved(cartWithProductsComment);
    }

    /**
     * Keeps its own reference to the cart, so defaultValue can resolve to the original cart
     * without comments, without going through the parent.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class InjectProductsCommentToShoppingCartConsumer
            extends SCRATCHFunctionWithWeakParent<List<ProductComment>, SCRATCHPromise<Cart>, AddAllProductsCommentToShoppingCartOperation> {
        private final Cart cart;

        public InjectProductsCommentToShoppingCartConsumer(final AddAllProductsCommentToShoppingCartOperation weakParent,
                                                           final Cart cart) {
            super(weakParent);
            this.cart = cart;
        }

        @Override
        protected SCRATCHPromise<Cart> apply(List<ProductComment> productComments, AddAllProductsCommentToShoppingCartOperation weakParent) {
            // Delegates to the parent, which injects into its own cart field. The cart stored here
            // is read only by defaultValue.
            return weakParent.injectProductsCommentToShoppingCart(productComments);
        }

        @Override
        protected SCRATCHPromise<Cart> defaultValue() {
            return SCRATCHPromise.resolved(cart);
        }
    }
}
