/*
 * Lists three product availability states: available, near match and unavailable.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

public enum VoilaProductAvailabilityCommonToCore {
    AVAILABLE,
    NEAR_MATCH,
    UNAVAILABLE
}
