/*
 * Gives the injection scope a new RecipeNutritionalFactsViewModelImpl on each get(), built from
 * the LocalizedStringSource and ViewModelComponentFactory bound in the scope without qualifiers.
 * Both must be resolvable there before the model can be created.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;

public final class RecipeNutritionalFactsViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeNutritionalFactsViewModelImpl> {
    @Override
    public RecipeNutritionalFactsViewModelImpl get() {
        return new RecipeNutritionalFactsViewModelImpl(scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory.class), ItchQualifierValues.empty()));
    }
}
