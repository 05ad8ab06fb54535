/*
 * Records the gift-of-the-week details in the cart's property bag, keeping other bag properties.
 * Each detail is stored as a string.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartGiftOperation extends MutateCartOperation {

    private final String key;
    /**
     * Stored with String.valueOf, so a coupon number of 3 becomes "3".
     */
    private final int couponNumber;
    /**
     * Stored with String.valueOf(double), so 50 becomes "50.0" and 12.5 becomes "12.5".
     */
    private final double minimumAmountRequired;
    private final String type;

    public UpdateCartGiftOperation(String key, int couponNumber, double minimumAmountRequired, String type) {
        this.key = key;
        this.couponNumber = couponNumber;
        this.minimumAmountRequired = minimumAmountRequired;
        this.type = type;
    }

    @Override
    public CartImpl modifyCart(CartImpl cart) {
        CartImpl.CartPropertyBagImpl cartPropertyBag;
        // An existing bag is copied so unrelated properties survive. A cart without a bag starts
        // from an empty one.
        if (cart.propertyBag() != null){
            cartPropertyBag = new CartImpl.CartPropertyBagImpl(cart.propertyBag());
        } else {
            cartPropertyBag = new CartImpl.CartPropertyBagImpl();
        }
        cartPropertyBag.setGiftOfTheWeek(key);
        cartPropertyBag.setGiftOfTheWeekCouponNumber(String.valueOf(couponNumber));
        cartPropertyBag.setGiftOfTheWeekMinimalAmount(String.valueOf(minimumAmountRequired));
        cartPropertyBag.setGiftOfTheWeekType(type);

        cart.setPropertyBag(cartPropertyBag);
        return cart;
    }
}
