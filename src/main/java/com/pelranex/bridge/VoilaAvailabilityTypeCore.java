/*
 * Five availability states, written to JSON by constant name in VoilaAvailabilityCoreMapper.
 */
package com.pelranex.bridge;

public enum VoilaAvailabilityTypeCore {
    FAVORITE_STORE_POSTAL_CODE,
    USER_POSTAL_CODE,
    NOT_AVAILABLE,
    SELECT_STORE,
    NEAR_MATCH_AVAILABLE
}
