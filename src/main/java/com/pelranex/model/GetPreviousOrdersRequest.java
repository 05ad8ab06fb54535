/*
 * Serializable read-only request: scope and location ids, a query, order status strings, and a
 * created-date range given as start and end strings.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface GetPreviousOrdersRequest extends Serializable {

    String scopedId();

    String fulfillmentLocationId();

    Query query();

    CreatedDateRange createdDateRange();

    List<String> orderStatus();

    interface CreatedDateRange extends Serializable {
        String start();
        String end();
    }
}
