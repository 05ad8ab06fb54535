/*
 * Adapts one recipe ingredient group into view data with a title and a list of ingredient views. A
 * null group is tolerated: it yields an empty title and an empty list.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.IngredientCoreViewData;
import com.pelranex.controller.viewdata.IngredientGroupCoreViewData;
import com.pelranex.model.overture.RecipeOverture;

import java.util.ArrayList;
import java.util.List;

public class IngredientGroupViewDataImplOverture implements IngredientGroupCoreViewData
{

    private final RecipeOverture.IngredientGroup ingredientGroup;

    public IngredientGroupViewDataImplOverture(RecipeOverture.IngredientGroup ingredientGroup)
    {
        this.ingredientGroup = ingredientGroup;
    }

    @Override
    public String getTitle()
    {
        // A null group, or a null or empty title, yields "" rather than null.
        return ingredientGroup != null && !SCRATCHStringUtils.isNullOrEmpty(ingredientGroup.title()) ?
                ingredientGroup.title() : "";
    }

    @Override
    public List<IngredientCoreViewData> getIngredients()
    {
        // Each call builds a new list of new IngredientViewDataImplOverture wrappers in the
        // group's order. A missing group, or a null or empty ingredient list, gives a new empty
        // list.
        if (ingredientGroup != null && SCRATCHCollectionUtils.isNotEmpty(ingredientGroup.ingredients()))
        {
            List<IngredientCoreViewData> ingredients = new ArrayList<>();
            for (RecipeOverture.Ingredient ingredient : ingredientGroup.ingredients())
            {
                ingredients.add(new IngredientViewDataImplOverture(ingredient));
            }
            return ingredients;
        }
        return new ArrayList<>();
    }


}
