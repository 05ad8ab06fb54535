/*
 * Flattens a placed Order into the receipt's snapshot: the order number, the cart total, and the
 * fulfillment method, scheduled begin and end, and address of the cart's first shipment only. All
 * fields are final and set once in the constructor, and equality and hashing cover all six of
 * them.
 */
package com.pelranex.presenter.receipt.viewData.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.Order;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.Objects;

@ReturnValuesAreNonnullByDefault
@FieldsAndParametersAreNonnullByDefault
public class OrderConfirmationViewDataImpl implements OrderConfirmationViewData {

    private final String orderNumber;
    private final double total;
    private final FulfillmentMethod fulfillmentMethod;
    private final String fulfillmentBeginDate;
    private final String fulfillmentEndDate;
    private final Address address;

    public OrderConfirmationViewDataImpl(Order order) {
        this.orderNumber = order.orderNumber();
        Cart orderCart = order.cart();
        this.total = orderCart.total();
        // Any shipments after the first are ignored, so a multi-shipment order shows only the
        // first one's schedule and address.
        Cart.Shipment shipment = SCRATCHCollectionUtils.first(orderCart.shipments());
        this.fulfillmentMethod = shipment.fulfillmentMethod();
        this.fulfillmentBeginDate = shipment.fulfillmentScheduledTimeBeginDate();
        this.fulfillmentEndDate = shipment.fulfillmentScheduledTimeEndDate();
        this.address = shipment.address();
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Override
    public double getTotal() {
        return total;
    }

    @Override
    public FulfillmentMethod getFulfillmentMethod() {
        return fulfillmentMethod;
    }

    @Override
    public String getFulfillmentBeginDate() {
        return fulfillmentBeginDate;
    }

    @Override
    public String getFulfillmentEndDate() {
        return fulfillmentEndDate;
    }

    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The getClass check means a subclass instance is never equal to a plain instance, even
        // when all fields match.
        if (o == null || getClass() != o.getClass())
            return false;
        OrderConfirmationViewDataImpl that = (OrderConfirmationViewDataImpl) o;
        // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, which agrees with the boxed
        // Double that Objects.hash uses for the total.
        return Double.compare(that.total, total) == 0 &&
                orderNumber.equals(that.orderNumber) &&
                fulfillmentMethod.equals(that.fulfillmentMethod) &&
                fulfillmentBeginDate.equals(that.fulfillmentBeginDate) &&
                fulfillmentEndDate.equals(that.fulfillmentEndDate) &&
                address.equals(that.address);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal snapshots hash alike.
        return Objects.hash(orderNumber, total, fulfillmentMethod, fulfillmentBeginDate, fulfillmentEndDate, address);
    }
}
