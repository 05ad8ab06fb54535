/*
 * Read-only view of a cart shipment update: culture, shipping provider, fulfillment method,
 * location, schedule mode and times, and shipping address.
 */
package com.pelranex.model.carts;

import com.pelranex.model.Address;

public interface UpdateCartShipmentRequest {
    String cultureName();
    String shippingProviderId();
    String fulfillmentMethodName();
    String fulfillmentLocationId();
    String fulfillmentLocationType();
    String fulfillmentScheduleMode();
    String fulfillmentScheduledTimeBeginDate();
    String fulfillmentScheduledTimeEndDate();
    Address shippingAddress();
}
