/*
 * Serializable price-list entry: sequence number, primitive price, list id, start date string.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface ProductPriceEntry extends Serializable {
    int sequenceNumber();

    double price();

    String priceListId();

    String startDate();
}
