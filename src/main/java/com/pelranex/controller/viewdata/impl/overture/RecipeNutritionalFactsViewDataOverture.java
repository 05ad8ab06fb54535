/*
 * Presents a recipe's nutrition values as display strings. Each numeric getter reads one Double
 * from the recipe detail and passes it through format, which turns null into null and otherwise
 * writes at most two decimal places. The serving description is returned as it is.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.impl.BaseRecipeNutritionalFactsViewData;
import com.pelranex.model.overture.RecipeOverture;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.annotation.Nonnull;

public class RecipeNutritionalFactsViewDataOverture extends BaseRecipeNutritionalFactsViewData
{
    /**
     * "#.##" drops trailing zeros and has no grouping separator, with Canadian English symbols for
     * the decimal point. For example, 3.0 gives "3", 12.5 gives "12.5", 0.126 gives "0.13" and
     * 1234.5 gives "1234.5".
     */
    @Nonnull
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.CANADA));

    @Nonnull
    private final RecipeOverture.Detail recipe;

    public RecipeNutritionalFactsViewDataOverture(@Nonnull RecipeOverture.Detail recipe)
    {
        this.recipe = recipe;
    }

    @Override
    public String getDescription()
    {
        // Not numeric, so it bypasses format.
        return recipe.nutritionalServing();
    }

    @Override
    public String getCalories()
    {
        return format(recipe.calories());
    }

    @Override
    public String getFat()
    {
        return format(recipe.fat());
    }

    @Override
    public String getFatPercentage()
    {
        return format(recipe.fatPercentage());
    }

    @Override
    public String getSaturated()
    {
        return format(recipe.saturated());
    }

    @Override
    public String getSaturatedPercentage()
    {
        return format(recipe.saturatedPercent());
    }

    @Override
    public String getTrans()
    {
        return format(recipe.trans());
    }

    @Override
    public String getCholesterol()
    {
        return format(recipe.cholesterol());
    }

    @Override
    public String getSodium()
    {
        return format(recipe.sodium());
    }

    @Override
    public String getSodiumPercentage()
    {
        return format(recipe.sodiumPercent());
    }

    @Override
    public String getCarbohydrates()
    {
        return format(recipe.carbohydrates());
    }

    @Override
    public String getCarbohydratesPercentage()
    {
        return format(recipe.carbohydratesPercent());
    }

    @Override
    public String getFibers()
    {
        return format(recipe.fibers());
    }

    @Override
    public String getFibersPercentage()
    {
        return format(recipe.fibersPercent());
    }

    @Override
    public String getSugars()
    {
        return format(recipe.sugars());
    }

    @Override
    public String getProtein()
    {
        return format(recipe.protein());
    }

    @Override
    public String getVitaminA()
    {
        return format(recipe.vitaminA());
    }

    @Override
    public String getVitaminC()
    {
        return format(recipe.vitaminC());
    }

    @Override
    public String getCalcium()
    {
        return format(recipe.calcium());
    }

    @Override
    public String getIron()
    {
        return format(recipe.iron());
    }

    private String format(Double value)
    {
        // A missing value stays null rather than being shown as "0".
        if (value == null)
        {
            return null;
        }

        return DECIMAL_FORMAT.format(value);
    }
}
