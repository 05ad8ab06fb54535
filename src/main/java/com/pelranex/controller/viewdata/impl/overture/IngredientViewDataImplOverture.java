/*
 * Adapts one recipe ingredient into view data. Every getter tolerates a null ingredient and then
 * returns null, except for the in-flyer flag, which returns FALSE, and the UPC quantity, which
 * returns 0.0.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.IngredientCoreViewData;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.util.StringUtils;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class IngredientViewDataImplOverture implements IngredientCoreViewData
{

    private final RecipeOverture.Ingredient ingredient;

    public IngredientViewDataImplOverture(RecipeOverture.Ingredient ingredient)
    {
        this.ingredient = ingredient;
    }

    @Nullable
    @Override
    public String getIngredientId()
    {
        // The ingredient id exposed to views is the ingredient's targetValue.
        return ingredient != null ? ingredient.targetValue() : null;
    }

    @Override
    public String getKeywords()
    {
        if (ingredient != null)
        {
            // Prefers keywords, falls back to the raw description, and returns null when both are
            // empty. In the fallback the description keeps any HTML tags, unlike getDescription.
            if (SCRATCHStringUtils.isNotEmpty(ingredient.keywords()))
            {
                return ingredient.keywords();
            }
            if (SCRATCHStringUtils.isNotEmpty(ingredient.ingredientDescription()))
            {
                return ingredient.ingredientDescription();
            }
        }
        return null;
    }

    @Override
    public String getDescription()
    {
        // HTML tags are removed here, so this text can differ from the keywords fallback.
        return ingredient != null ? StringUtils.stripHtmlTags(ingredient.ingredientDescription()) : null;
    }

    @Override
    public IngredientType getIngredientType()
    {
        return ingredient != null ? ingredient.ingredientType() : null;
    }

    @Override
    public Boolean getIsInFlyer()
    {
        return ingredient != null ? ingredient.isInFlyer() : Boolean.FALSE;
    }

    @Nullable
    @Override
    public String getImageUrl()
    {
        return ingredient != null ? ingredient.imageUrl() : null;
    }

    @Nullable
    @Override
    public String getUpc()
    {
        return ingredient != null ? ingredient.upc() : null;
    }

    @Nullable
    @Override
    public String getRawSku()
    {
        return ingredient != null ? ingredient.rawSku() : null;
    }

    @Nonnull
    @Override
    public Double getUpcQuantity()
    {
        // Returns 0.0 when there is no ingredient so that the @Nonnull contract holds.
        return ingredient != null ? ingredient.upcQuantity() : Double.valueOf(0.0);
    }

    @Nullable
    @Override
    public String getPrice()
    {
        return ingredient != null ? ingredient.price() : null;
    }


}
