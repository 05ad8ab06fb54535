/*
 * Declares recipes, the single model property of the recipe summary response, for the shared model
 * meta base class, which receives it through propertyFields.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeSummaryResponseOvertureMeta extends SCRATCHBaseModelMeta<RecipeSummaryResponseOvertureImpl> {
    public static final SCRATCHModelProperty<List<RecipeSummaryOverture>> recipes;
    public static final List<? extends SCRATCHModelProperty> propertyFields;

    static {
        // The class literal is the raw List because Java has no literal for
        // List<RecipeSummaryOverture>. The two strings after the name match the getter recipes and
        // the setter setRecipes of the Impl.
        recipes = new SCRATCHModelProperty<>("recipes", "recipes", "setRecipes", List.class);
        propertyFields = Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{recipes}));
    }

    public RecipeSummaryResponseOvertureMeta(RecipeSummaryResponseOvertureImpl instance, boolean secureFlag, boolean changeEventsEnabled) {
        super(instance, secureFlag, changeEventsEnabled, RecipeSummaryResponseOvertureMeta.propertyFields);
    }
}
