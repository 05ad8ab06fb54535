/*
 * Supplies a new RecipeDetailsMealPlannerPeriodLabelViewModelImpl on each get() call, building it
 * from a LocalizedStringSource and a Stylesheet that the enclosing scope resolves by type.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.viewmodel.stylesheet.Stylesheet;

public final class RecipeDetailsMealPlannerPeriodLabelViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeDetailsMealPlannerPeriodLabelViewModelImpl> {
    @Override
    public RecipeDetailsMealPlannerPeriodLabelViewModelImpl get() {
        // Both dependencies are looked up again on every call with empty qualifiers, so the
        // scope's unqualified bindings are used; the argument order matches the constructor's
        // parameters.
        return new RecipeDetailsMealPlannerPeriodLabelViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(Stylesheet.class), ItchQualifierValues.empty()));
    }
}
