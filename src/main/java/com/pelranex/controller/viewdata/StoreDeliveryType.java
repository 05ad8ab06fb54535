/*
 * Lists three delivery options a store can have, one of which is no delivery.
 */
package com.pelranex.controller.viewdata;

public enum StoreDeliveryType {
    STORE,
    VOILA,
    NO_DELIVERY
}
