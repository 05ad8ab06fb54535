/*
 * Cart mutation applied before an order completes. It stamps the cart with the store's name,
 * number and email as the order location. It then returns a new CartImpl built from CartUtil's
 * result of adding the fidelity card number.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.util.CartUtil;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class UpdateMandatoryDataBeforeOrderCompletionOperation extends MutateCartOperation {

    private final StoreDetailOverture store;
    private final String airMilesCardNumber;

    public UpdateMandatoryDataBeforeOrderCompletionOperation(StoreDetailOverture storeDetail, String airMilesCardNumber) {
        store = storeDetail;
        this.airMilesCardNumber = airMilesCardNumber;
    }

    @Override
    public CartImpl modifyCart(@Nonnull CartImpl cart) {
        CartImpl.OrderLocationImpl orderLocation = CartImpl.OrderLocationImpl
                .builder()
                .name(store.name())
                .number(store.number())
                .email(store.email())
                .build();

        cart.setOrderLocation(orderLocation);
        // The order location is set on the incoming cart first, so CartUtil works on a cart that
        // already carries it.
        return new CartImpl(CartUtil.getCartByAddingFidelityCardNumber(cart, airMilesCardNumber));
    }
}
