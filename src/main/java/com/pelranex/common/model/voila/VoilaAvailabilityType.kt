/*
 * Five field-less constants that VoilaAvailability carries as its type.
 */
package com.pelranex.common.model.voila

enum class VoilaAvailabilityType {
    FAVORITE_STORE_POSTAL_CODE,
    USER_POSTAL_CODE,
    NOT_AVAILABLE,
    SELECT_STORE,
    NEAR_MATCH_AVAILABLE
}
