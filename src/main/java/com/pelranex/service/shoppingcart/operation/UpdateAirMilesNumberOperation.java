package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;
import com.pelranex.util.CartUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateAirMilesNumberOperation extends MutateCartOperation {
    @Nullable
    private final String airMilesCardNumber;

    /**
     * An operation to modify a cart, setting its fidelity card number to an AirMiles number
     *
     * @param airMilesCardNumber an AirMiles card number, or null to clear the fidelity card number
     */
    public UpdateAirMilesNumberOperation(@Nullable String airMilesCardNumber) {
        this.airMilesCardNumber = airMilesCardNumber;
    }

    @Override
    public CartImpl modifyCart(@Nonnull CartImpl cart) {
        // The result is copied again into a CartImpl, because the utility's return is used through
        // the Cart interface.
        return new CartImpl(CartUtil.getCartByAddingFidelityCardNumber(cart, airMilesCardNumber));
    }
}
