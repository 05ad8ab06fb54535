/*
 * Sets or clears the customer on a cart as a cart-mutation step.
 */
package com.pelranex.service.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.shoppingcart.operation.MutateCartOperation;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCustomerDetailsOperation extends MutateCartOperation{
    @Nullable
    private final Cart.Customer customer;

    public UpdateCustomerDetailsOperation(@Nullable Cart.Customer customer) {
        this.customer = customer;
    }

    @Override
    public CartImpl modifyCart(CartImpl cart) {
        // A given customer is rebuilt with type "Registered" before it is set, and null removes
        // the customer. The cart passed in is changed and that same instance is returned.
        if(customer != null)  {
            CartImpl.CustomerImpl updatedCustomer = new CartImpl.CustomerImpl(customer);
            updatedCustomer.setType("Registered");
            cart.setCustomer(updatedCustomer);
        } else cart.setCustomer(null);

        return cart;
    }
}
