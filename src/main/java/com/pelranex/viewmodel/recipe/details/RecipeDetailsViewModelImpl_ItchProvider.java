/*
 * Builds a fresh RecipeDetailsViewModelImpl on every get() call by asking the inherited scope for
 * each constructor dependency in turn. Nine of the ten dependencies are looked up by type alone
 * with empty qualifiers. The SCRATCHDispatchQueue is looked up under the UiComponent qualifier.
 */
package com.pelranex.viewmodel.recipe.details;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.AnalyticsService;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;
import com.pelranex.viewmodel.recipe.cells.RecipeSummaryViewModelFactory;

public final class RecipeDetailsViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RecipeDetailsViewModelImpl> {


    @Override
    public RecipeDetailsViewModelImpl get() {
        // Arguments are passed by position, so their order here must match the parameter order of
        // the RecipeDetailsViewModelImpl constructor.
        return new RecipeDetailsViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RecipeSummaryViewModelFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RecipeDetailsUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(FavouriteRecipesUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(BulkAddToCartUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(VoilaDialogCommonUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
