package com.pelranex.model;

import javax.annotation.Nonnull;

public interface SubstitutionOption {
    /**
     * The value of the substitution option.
     * @return the value.
     */
    @Nonnull
    String value();
    /**
     * Display name of the substitution option.
     * @return the display name.
     */
    @Nonnull
    String displayName();
}
