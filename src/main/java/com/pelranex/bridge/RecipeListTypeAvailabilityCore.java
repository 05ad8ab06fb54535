/*
 * Describes whether a recipe list type is available, with progress and remaining days toward
 * availability.
 */
package com.pelranex.bridge;

import javax.annotation.Nonnull;

public interface RecipeListTypeAvailabilityCore {
    @Nonnull
    RecipeListTypeCore getType();

    @Nonnull
    Boolean isAvailable();

    @Nonnull
    Double getProgressToAvailable();

    @Nonnull
    Integer getRemainingDaysUntilAvailable();
}
