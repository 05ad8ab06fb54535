/*
 * Cart mutation that writes the comment as the order note in the cart's property bag and replaces
 * the cart's customer. modifyCart edits the given cart in place and returns that same instance.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import javax.annotation.Nullable;

public class UpdateCustomerDetailsAndCommentOperation extends MutateCartOperation {

    @Nullable
    private final Cart.Customer customer;
    @Nullable
    private final String comments;

    public UpdateCustomerDetailsAndCommentOperation(@Nullable Cart.Customer customer, @Nullable String comments) {
        this.customer = customer;
        this.comments = comments;
    }

    @Override
    public CartImpl modifyCart(CartImpl cart) {
        CartImpl.CartPropertyBagImpl cartPropertyBag;
        // Copies an existing bag so its other properties are kept, or starts a new bag when the
        // cart has none.
        if (cart.propertyBag() != null) {
            cartPropertyBag = new CartImpl.CartPropertyBagImpl(cart.propertyBag());
        } else {
            cartPropertyBag = new CartImpl.CartPropertyBagImpl();
        }
        // A null comment goes through defaultString rather than being stored as null.
        cartPropertyBag.setOrderNote(SCRATCHStringUtils.defaultString(comments));
        cart.setPropertyBag(cartPropertyBag);

        // A given customer is copied and typed "Registered"; a null customer clears the cart's
        // customer.
        if (customer != null) {
            CartImpl.CustomerImpl customerToUpdate = new CartImpl.CustomerImpl(customer);
            customerToUpdate.setType("Registered");
            cart.setCustomer(customerToUpdate);
        } else {
            cart.setCustomer(null);
        }

        return cart;
    }
}
