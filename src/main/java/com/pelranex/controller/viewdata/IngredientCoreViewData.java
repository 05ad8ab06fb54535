/*
 * Serializable ingredient data: a nullable UPC, SKU, id, price and image, a non-null boxed UPC
 * quantity, plus a description, an IngredientType, keywords and a boxed Boolean in-flyer flag.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.model.mealplanner.recipe.IngredientType;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface IngredientCoreViewData extends Serializable {
    @Nullable String getUpc();
    @Nonnull Double getUpcQuantity();
    @Nullable String getRawSku();
    @Nullable String getIngredientId();
    String getDescription();
    @Nullable String getPrice();
    @Nullable String getImageUrl();
    IngredientType getIngredientType();
    String getKeywords();
    Boolean getIsInFlyer();
}
