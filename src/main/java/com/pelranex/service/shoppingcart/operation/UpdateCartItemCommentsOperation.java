/*
 * Saves a comment on one product through the product HTTP factory rather than editing the cart
 * locally. On success it dispatches the composed result of fetching the cart again by name through
 * getDefaultCart, so the result is the server's copy of the cart. On failure the error is
 * dispatched as the result. setCart must be called before running.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.model.AddCommentToProductRequestImpl;
import com.pelranex.model.AddCommentToProductResponse;
import com.pelranex.model.Cart;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartItemCommentsOperation extends ComposableOperation<Cart> implements CartSerialOperation {
    private static final String TAG = UpdateCartItemSubstitutionOptionOperation.class.getName();
    private final String productId;
    private final String comments;
    @Nullable
    private Cart cart;

    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory;

    public UpdateCartItemCommentsOperation(String productId, String comments, ProductHttpOperationFactory productHttpOperationFactory, ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory) {
        this.productId = productId;
        this.comments = comments;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.shoppingCartHttpOperationFactory = shoppingCartHttpOperationFactory;
    }

    @Override
    public void internalRun() {
        // Precondition: setCart must come first, because both the customer id and the cart name
        // come from the cart.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        SCRATCHLogger.d(TAG, "Updating comment for product " + productId + " with " + comments);
        // The request carries only the comment. The customer comes from the cart and the product
        // from the constructor.
        productHttpOperationFactory.addCommentToProduct(cart.customerId(),productId, AddCommentToProductRequestImpl.builder()
                .comment(comments)
                .build())
                .onSuccess((AddCommentToProductResponse addCommentResponse) -> {
                    // The cart field is read when the success callback fires, so the cart name
                    // used is whatever cart is set at that moment.
                    dispatchComposedOperationResult(shoppingCartHttpOperationFactory.getDefaultCart(cart.name()));
                }).onError(error -> {
            // The comment request's error is wrapped as this operation's failure result, and the
            // cart is not fetched.
            dispatchResult(new SCRATCHOperationResultResponse<>(error));
        });
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
