/*
 * Read-only view of a time slot's expiration date, which may be null.
 */
package com.pelranex.service.ecom.checkout.impl;

import javax.annotation.Nullable;

public interface CurrentTimeSlotExpirationResponseOverture {


    @Nullable
    String expirationDate();

}
