/*
 * Read-only view of display data: a show flag and a description, both declared non-null.
 */
package com.pelranex.bridge;

import javax.annotation.Nonnull;

public interface VoilaDisplayCore {

    @Nonnull
    Boolean shouldShow();

    @Nonnull
    String description();

}
