/*
 * Serializable read-only description of a store for delivery, with its main address, delivery fee
 * as text, identifiers and a home phone number.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface NearestStoreForDelivery extends Serializable {
    Address addressMain();

    String deliveryFee();

    /**
     * A boxed Double, so the distance can be null where a primitive could not.
     */
    Double distanceInKm();

    String id();

    String name();

    String number();

    PhoneNumberHome phoneNumberHome();

    interface Address {
        String city();

        String displayPostalCode();

        String line();

        String postalCode();

        String province();
    }

    interface PhoneNumberHome {
        String number();
    }
}
