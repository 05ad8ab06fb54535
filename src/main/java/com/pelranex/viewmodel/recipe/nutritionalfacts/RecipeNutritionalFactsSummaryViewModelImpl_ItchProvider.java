/*
 * Supplies the dependency-injection scope with a new RecipeNutritionalFactsSummaryViewModelImpl on
 * each get(), looking up the LocalizedStringSource and ViewModelComponentFactory bound without
 * qualifiers and passing them to the constructor in that order.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;

public final class RecipeNutritionalFactsSummaryViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeNutritionalFactsSummaryViewModelImpl> {
    @Override
    public RecipeNutritionalFactsSummaryViewModelImpl get() {
        // Both lookups use empty qualifiers, so the scope must hold unqualified bindings for these
        // two types.
        return new RecipeNutritionalFactsSummaryViewModelImpl(scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory.class), ItchQualifierValues.empty()));
    }
}
