/*
 * Sets a new quantity on the line items in a cart's first shipment whose product id matches, then
 * dispatches the resulting cart as the operation's success. setCart must be called before the
 * operation runs, because internalRun reads the cart field.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartProductQuantityOperation extends Operation<Cart> implements CartSerialOperation {

    private final String productId;
    private final int newQuantity;
    /**
     * Null until setCart is called.
     */
    private Cart cart;

    public UpdateCartProductQuantityOperation(String productId, int newQuantity) {
        this.productId = productId;
        this.newQuantity = newQuantity;
    }

    @Override
    public void internalRun() {
        Cart updatedCart = new CartImpl(cart);

        // Only the first shipment is examined. If there are no shipments, or the first one has no
        // line items, the cart is dispatched without changes.
        if(SCRATCHCollectionUtils.isNotEmpty(updatedCart.shipments()) && SCRATCHCollectionUtils.isNotEmpty(updatedCart.shipments().get(0).lineItems())) {
            List<Cart.Shipment.LineItemDetail> updatedDetails = new ArrayList<>();

            // Order is kept and unmatched items pass through as they are. For example, A×1, B×2
            // with productId B and newQuantity 5 gives A×1, B×5, and an unknown id leaves both
            // unchanged.
            for(Cart.Shipment.LineItemDetail detail : updatedCart.shipments().get(0).lineItems()) {
                if(detail.productId().equals(productId)) {
                    CartImpl.ShipmentImpl.LineItemDetailImpl updatedDetail = new CartImpl.ShipmentImpl.LineItemDetailImpl(detail);
                    updatedDetail.setQuantity(newQuantity);
                    updatedDetails.add(updatedDetail);
                } else updatedDetails.add(detail);
            }

            updatedCart = CartUtil.getCartByReplacingLineItems(updatedCart, updatedDetails);
        }

        dispatchSuccess(updatedCart);
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
