/*
 * Read-only view that pairs a VoilaProductAvailabilityCommonToCore value with a near-match mapped
 * identifier, both declared non-null. VoilaProductDetailMatchResultImpl implements it, and
 * VoilaProductDetailMatchResultMapper converts it to and from JSON.
 */
package com.pelranex.bridge;

import com.pelranex.bridge.transfershoppingcarttovoila.VoilaProductAvailabilityCommonToCore;

import javax.annotation.Nonnull;

public interface VoilaProductDetailMatchResult {

    @Nonnull
    VoilaProductAvailabilityCommonToCore getVoilaProductAvailability();

    @Nonnull
    String getVoilaProductDetailNearMatchMappedId();

}
