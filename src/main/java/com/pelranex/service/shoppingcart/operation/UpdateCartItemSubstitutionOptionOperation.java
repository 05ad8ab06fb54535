/*
 * Sets a new substitution option on every line item whose product id matches, across all
 * shipments. Each shipment and line item is rebuilt as a new Impl copy. Only matching items
 * receive a new property bag, and the new shipment list replaces the old one on the cart passed
 * in. If no item matches, the cart gets rebuilt lists with the same contents.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartItemSubstitutionOptionOperation extends MutateCartOperation {
    private static final String TAG = UpdateCartItemSubstitutionOptionOperation.class.getName();
    private final String productId;
    private final String newSubstitutionOption;

    public UpdateCartItemSubstitutionOptionOperation(String productId, String newSubstitutionOption) {
        this.productId = productId;
        this.newSubstitutionOption = newSubstitutionOption;
    }

    @Override
    public CartImpl modifyCart(CartImpl cart) {
        List<Cart.Shipment> shipments = new ArrayList<>();

        // Every shipment is visited, so a product present in two shipments gets the new option in
        // both.
        for (Cart.Shipment shipment : cart.shipments()) {
            CartImpl.ShipmentImpl updatedShipment = new CartImpl.ShipmentImpl(shipment);

            List<Cart.Shipment.LineItemDetail> lineItems = new ArrayList<>();
            for (Cart.Shipment.LineItemDetail item : shipment.lineItems()) {
                CartImpl.ShipmentImpl.LineItemDetailImpl updatedItem = new CartImpl.ShipmentImpl.LineItemDetailImpl(item);

                // The comparison calls equals on the item's productId, so each line item must have
                // a non-null product id.
                if (item.productId().equals(productId)) {
                    // The new bag is built from the item's existing bag, so substitution is the
                    // only property that changes.
                    CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl lineItemPropertyBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl(item.propertyBag());
                    lineItemPropertyBag.setSubstitution(newSubstitutionOption);

                    updatedItem.setPropertyBag(lineItemPropertyBag);
                }

                lineItems.add(updatedItem);
            }

            updatedShipment.setLineItems(lineItems);
            shipments.add(updatedShipment);
        }

        // The base class hands in a new CartImpl, and that instance is changed in place and
        // returned.
        cart.setShipments(shipments);
        return cart;
    }
}
