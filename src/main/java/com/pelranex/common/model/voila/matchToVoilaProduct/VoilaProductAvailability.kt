/*
 * Three supply outcomes, declared from full availability down to none.
 */
package com.pelranex.common.model.voila.matchToVoilaProduct

/** How Voila can supply one product: as it is, as a near match, or not at all. */
enum class VoilaProductAvailability {
    AVAILABLE,
    NEAR_MATCH,
    UNAVAILABLE
}
