/*
 * Serializable snapshot of the placed order as the receipt needs it. The class-level annotation
 * makes every getter non-null by default, and the fulfillment dates are kept as strings.
 */
package com.pelranex.presenter.receipt.viewData;

import com.pelranex.model.Address;
import com.pelranex.model.carts.FulfillmentMethod;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.io.Serializable;

@ReturnValuesAreNonnullByDefault
public interface OrderConfirmationViewData extends Serializable {
    String getOrderNumber();

    double getTotal();

    FulfillmentMethod getFulfillmentMethod();

    String getFulfillmentBeginDate();

    String getFulfillmentEndDate();

    Address getAddress();
}
