/*
 * Read-only response shape that exposes a single cart.
 */
package com.pelranex.model;

public interface CartResponse {
    Cart cart();
}
