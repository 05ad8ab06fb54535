package com.pelranex.viewdata.profile;

import javax.annotation.Nonnull;

/**
 * View data for substitution option.
 */
public interface SubstitutionOptionViewData {

    /**
     * Implementations must never return null from either getter.
     */
    @Nonnull
    String getValue();

    @Nonnull
    String getDisplayName();
}
