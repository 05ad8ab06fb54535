/*
 * Drives the screen where the user picks which recipe list to show. initialize reads the current
 * list type and a result key from the route, sets the picker title and an empty radio group, then
 * subscribes to the available recipe lists. Each list update rebuilds the group with one radio
 * button per available list, with the current list selected. Tapping a different list closes the
 * screen through the navigation delegate, returning a route that names the tapped list under the
 * saved result key.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.picker;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.RecipeListTypeAvailabilityCore;
import com.pelranex.bridge.RecipeListTypeCore;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.routes.RouteParams;
import com.pelranex.routes.Routes;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase;
import com.pelranex.viewmodel.shoppinglist.list.recipes.ShoppingListAvailableRecipeListsUseCase;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
@Deprecated
public class MealPlannerRecipeListPickerViewModelImpl extends MealPlannerRecipeListPickerViewModelBase implements InitializableViewModel<SCRATCHRoute> {

    private final LocalizedStringSource stringSource;

    private final AnalyticsController analyticsController;

    private final ShoppingListAvailableRecipeListsUseCase shoppingListAvailableRecipeListsUseCase;

    private final ViewModelsFactory viewModelFactory;

    /**
     * Set in initialize from the route. It is compared with each list type to choose the selected
     * button and to ignore taps on the list already shown.
     */
    @Nonnull
    private RecipeListTypeCore currentList;

    /**
     * Key under which the chosen route is handed back to the caller through close.
     */
    @Nonnull
    private String resultKey;

    public MealPlannerRecipeListPickerViewModelImpl(final LocalizedStringSource stringSource,
                                                    final AnalyticsController analyticsController,
                                                    final ShoppingListAvailableRecipeListsUseCase shoppingListAvailableRecipeListsUseCase,
                                                    final ViewModelsFactory viewModelFactory) {
        this.stringSource = stringSource;
        this.analyticsController = analyticsController;
        this.shoppingListAvailableRecipeListsUseCase = shoppingListAvailableRecipeListsUseCase;
        this.viewModelFactory = viewModelFactory;
    }


    @Override
    public void initialize(SCRATCHRoute route) {
        // Enum.valueOf throws if the parameter is absent or names no RecipeListTypeCore constant,
        // so the route must carry an exact constant name such as CURRENT.
        currentList = RecipeListTypeCore.valueOf(route.getParam("recipeListType"));
        resultKey = route.getParam("resultKey");

        // An empty group is created first so getRadioButtonGroup is non-null before the first list
        // arrives; later updates replace its buttons.
        RadioButtonGroupViewModel.Context context = new RadioButtonGroupViewModel.Context().withRadioButtons(Collections.<RadioButtonViewModelBase>emptyList());
        final RadioButtonGroupViewModel radioButtonGroup = viewModelFactory.getViewModel(RadioButtonGroupViewModel.class, context);

        startTransaction()
                .pickerTitle(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_SECTION_PICKER_TITLE)))
                .radioButtonGroup(radioButtonGroup)
                .apply();

        // The subscription is held by this view model's subscription manager. It passes this back
        // to the callback as impl, so the lambda reaches the view model through its argument.
        shoppingListAvailableRecipeListsUseCase.getAvailableRecipeLists()
                .subscribe(subscriptionManager(), this, (recipeTypeList, impl) -> impl.onRecipeTypeList(recipeTypeList));
    }

    private void onRecipeTypeList(List<RecipeListTypeAvailabilityCore> recipeTypeList) {
        // Unavailable lists are dropped and the rest keep the order the use case supplied. For
        // example, if PAST is unavailable while CURRENT, NEXT and FAVORITES are available, the
        // group gets three buttons in that order.
        List<RadioButtonViewModelBase> radioButtons = Stream.of(recipeTypeList)
                .filter(RecipeListTypeAvailabilityCore::isAvailable)
                .map(this::buildRadioButton)
                .toList();

        RadioButtonGroupViewModel.Context context = new RadioButtonGroupViewModel.Context().withRadioButtons(radioButtons);
        ((RadioButtonGroupViewModelImpl)getRadioButtonGroup()).update(context);
    }

    private RadioButtonViewModelBase buildRadioButton(RecipeListTypeAvailabilityCore recipeType) {
        // Enum constants are singletons, so == is a correct identity test here.
        boolean selected = currentList == recipeType.getType();
        return ViewModelHelper.RadioButton.create(getTitle(recipeType.getType()), selected, buildTapAction(recipeType.getType()));
    }

    private Action buildTapAction(RecipeListTypeCore recipeListType) {
        // The action holds this view model and receives it in perform, routing the tap to
        // onItemTapped with the list type captured for this particular button.
        return new ActionImpl<MealPlannerRecipeListPickerViewModelImpl>(this) {
            @Override
            protected void perform(MealPlannerRecipeListPickerViewModelImpl mealPlannerRecipeListPickerViewModel) {
                mealPlannerRecipeListPickerViewModel.onItemTapped(recipeListType);
            }
        };
    }

    private void onItemTapped(RecipeListTypeCore item) {
        MealPlannerRecipeListPickerNavigationDelegate navigationDelegate = getNavigationDelegate();
        // A tap on the list already shown, or a tap with no delegate attached, does nothing and
        // the screen stays open.
        if (currentList != item && navigationDelegate != null) {
            // The result carries the chosen type, which the caller reads as recipeListType.
            SCRATCHRoute result = SCRATCHRoute.builder().addPathSegment(Routes.SECTION_PICKER).addParam(RouteParams.PARAM_RECIPE_LIST_TYPE, item.name()).build();
            navigationDelegate.close(resultKey, result);
        }
    }

    /**
     * Four period types take their text from the matching MealPlannerPeriodCore localized string,
     * while FAVORITES uses its own section title.
     */
    private String getTitle(RecipeListTypeCore recipeType) {
        switch (recipeType) {
            case PREVIEW:
                return stringSource.get(MealPlannerPeriodCore.PREVIEW.getLocalizedString());
            case PAST:
                return stringSource.get(MealPlannerPeriodCore.PAST.getLocalizedString());
            case CURRENT:
                return stringSource.get(MealPlannerPeriodCore.CURRENT.getLocalizedString());
            case NEXT:
                return stringSource.get(MealPlannerPeriodCore.NEXT.getLocalizedString());
            case FAVORITES:
                return stringSource.get(LocalizedString.MEAL_PLANNER_FAVOURITE_RECIPES_SECTION_TITLE);
            default:
                return "";
        }
    }

    @Override
    public void trackScreenView() {
        analyticsController.trackScreenView(Screen.MealPlannerSectionPicker);
    }
}
