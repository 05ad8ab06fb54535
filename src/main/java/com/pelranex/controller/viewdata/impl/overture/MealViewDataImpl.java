/*
 * Turns a planned meal into recipe view data. The superclass receives the meal's recipe, while the
 * cooked flag and the meal id are captured once when the object is built.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.model.mealplanner.recipe.Meal;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class MealViewDataImpl extends RecipeViewDataImplOverture implements MealViewDataCore
{
    private final Boolean isCooked;
    /**
     * Holds the meal's id, which getMealId returns.
     */
    private final String rowKey;

    public MealViewDataImpl(Meal meal)
    {
        super(meal.recipe());
        this.isCooked = meal.isCooked();
        this.rowKey = meal.id();
    }

    @Nonnull
    @Override
    public String getMealId()
    {
        return rowKey;
    }

    @Nonnull
    @Override
    public Boolean getIsCooked()
    {
        return isCooked;
    }
}
