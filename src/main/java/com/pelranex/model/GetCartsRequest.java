/*
 * Read-only view of a carts request carrying one culture name.
 */
package com.pelranex.model;

public interface GetCartsRequest {
    String cultureName();
}
