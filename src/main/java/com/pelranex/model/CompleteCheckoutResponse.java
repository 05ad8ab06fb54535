/*
 * Read-only view of a checkout response carrying the resulting order.
 */
package com.pelranex.model;

public interface CompleteCheckoutResponse {

    Order order();

}
