/*
 * Builds a new MealPlannerRecipeListViewModelImpl on each get() call by resolving its thirteen
 * constructor dependencies from the inherited scope. Each dependency is looked up by its type
 * through ItchType.of, and every lookup uses empty qualifiers except the one for the dispatch
 * queue.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.AnalyticsService;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.viewmodel.mealplanner.recipelist.provider.MealPlannerRecipeListContentProvider;

public final class MealPlannerRecipeListViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerRecipeListViewModelImpl> {
    @Override
    public MealPlannerRecipeListViewModelImpl get() {
        // Arguments are positional, so their order must stay in step with the
        // MealPlannerRecipeListViewModelImpl constructor, and adding or reordering a parameter
        // there means editing this list. The SCRATCHDispatchQueue is requested with the
        // UiComponent qualifier, so the view model receives the queue bound under that qualifier,
        // while the other twelve come from unqualified bindings.
        return new MealPlannerRecipeListViewModelImpl(scope.get(ItchType.of(MealPlannerRecipeListContentProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(MyMealsForPeriodUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(FavouriteRecipesUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(BulkAddToCartUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(VoilaDialogCommonUseCase.class), ItchQualifierValues.empty()));
    }
}
