/*
 * Recipe data plus a non-null meal id and a cooked flag.
 */
package com.pelranex.controller.viewdata;

import javax.annotation.Nonnull;

public interface MealViewDataCore extends RecipeViewDataCore {
    @Nonnull String getMealId();
    @Nonnull Boolean getIsCooked();
}
