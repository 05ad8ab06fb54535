/*
 * Treats nutritional facts as valid only when the calorie string is non-blank, numeric per
 * StringUtils and above zero; parseDouble runs only after both earlier checks pass.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.util.StringUtils;

public abstract class BaseRecipeNutritionalFactsViewData implements RecipeNutritionalFactsViewData {
    @Override
    public boolean isValid() {
        final String calories = getCalories();
        return SCRATCHStringUtils.isNotBlank(calories) && StringUtils.isNumeric(calories) && Double.parseDouble(calories) > 0;
    }
}
