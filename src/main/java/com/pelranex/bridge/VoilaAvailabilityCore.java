/*
 * Read-only pair of a VoilaAvailabilityTypeCore and a display string, both declared non-null.
 */
package com.pelranex.bridge;

import javax.annotation.Nonnull;

public interface VoilaAvailabilityCore {
    @Nonnull
    VoilaAvailabilityTypeCore getType();

    @Nonnull
    String getDisplayInfo();
}
