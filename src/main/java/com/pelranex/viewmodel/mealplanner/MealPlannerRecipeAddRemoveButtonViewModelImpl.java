/*
 * Drives a single add/remove button for one recipe in the meal planner. After initialize supplies
 * the recipe id, name, period and navigation delegate, the view model combines the period's
 * successfully loaded meals with the ids currently being added and removed. On each combined
 * emission it rebuilds the button's type, title and tap action in one transaction. A tap logs the
 * choice to analytics and runs the add or the remove use case. An operation error becomes an error
 * toast through a weakly held navigation delegate. The view model itself is exposed as the button.
 */
package com.pelranex.viewmodel.mealplanner;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.service.AnalyticsService;
import com.pelranex.usecase.mealplanner.recipe.AddMealToWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerRecipeAddRemoveButtonViewModelImpl extends MealPlannerRecipeAddRemoveButtonViewModelBase implements  InitializableViewModel<MealPlannerRecipeAddRemoveButtonViewModel.Context>{


    /**
     * The use cases and services come from the constructor and never change, while the
     * recipe-specific fields below stay unset until initialize runs.
     */
    private final MyMealsForPeriodUseCase myMealsUseCase;
    private final AddMealToWeekUseCase addMealToWeekUseCase;
    private final RemoveMealFromWeekUseCase removeMealFromWeekUseCase;
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    /**
     * Set by initialize and read whenever an action is built, so they must be filled before the
     * first combined emission reaches buildAddRemoveButton.
     */
    private ScreenNavigationDelegate screenNavigationDelegateProxy;
    private String recipeId;
    @Nullable private String recipeName;
    private MealPlannerPeriodCore period;

    
    public MealPlannerRecipeAddRemoveButtonViewModelImpl( final MyMealsForPeriodUseCase myMealsUseCase,
                                                          final AddMealToWeekUseCase addMealToWeekUseCase,
                                                          final RemoveMealFromWeekUseCase removeMealFromWeekUseCase,
                                                          final LocalizedStringSource localizedStringSource,
                                                          final AnalyticsService analyticsService) {
        super();
        this.myMealsUseCase = myMealsUseCase;
        this.addMealToWeekUseCase = addMealToWeekUseCase;
        this.removeMealFromWeekUseCase = removeMealFromWeekUseCase;
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;

        // The base-class defaults are applied here, before any recipe data exists.
        applyDefaults();
    }

    @Override
    public void initialize(Context context) {

        // Only the recipe id and the period are checked; the recipe name is not, and it may stay
        // null.
        Validate.notNull(context.getRecipeId(),"recipe id is null");
        Validate.notNull(context.getPeriod(),"MealPlannerPeriod is null");

        recipeId = context.getRecipeId();
        recipeName = context.getRecipeName();
        period = context.getPeriod();
        screenNavigationDelegateProxy = context.getScreenNavigationDelegateProxy();
        // Subscribing last means every field read by the consumer and by the actions is already
        // set when the first combined value arrives.
        subscribeToMyMeals(period);
    }
    private void subscribeToMyMeals(final MealPlannerPeriodCore period) {
        // Failed results are dropped and successes are unwrapped to their meal list, so a failed
        // load leaves the button as it was last built.
        SCRATCHObservable<List<MealViewDataCore>> myMealsListObservable = myMealsUseCase.mealsForPeriod(period)
                .filter(SCRATCHFilters.isSuccess())
                .map(SCRATCHMappers.getData());

        // Combines the meal list with the in-progress add and remove id lists, so a change in any
        // of the three can rebuild the button.
        SCRATCHObservable<SCRATCHObservableCombineLatest.LatestValues> combineObservable = new SCRATCHObservableCombineLatest.Builder()
                .append(myMealsListObservable)
                .append(myMealsUseCase.mealsBeingAdded())
                .append(myMealsUseCase.mealsBeingRemoved())
                .buildEx();

        // The consumer receives this view model as its second argument on each emission. It is
        // handed the same meal-list observable instance that went into the combiner, so it can
        // pick that value out of LatestValues.
        combineObservable.subscribe(subscriptionManager(), this, new MyMealsForPeriodConsumer(myMealsListObservable,  myMealsUseCase.mealsBeingAdded(),  myMealsUseCase.mealsBeingRemoved()));
    }

    /**
     * Pending state wins over membership: an id in mealsBeingAdded gives ADDING even if it is also
     * being removed or already listed. Otherwise removal gives DELETING, and only with neither
     * pending does presence in meals choose DELETE over ADD. For example, id r1 not pending and
     * found in meals gives DELETE.
     */
    private MealPlannerActionButtonType getRecipeActionType(final List<MealViewDataCore> meals, List<String> mealsBeingAdded, List<String> mealsBeingRemoved){
        if(mealsBeingAdded.contains(recipeId)) {
            return MealPlannerActionButtonType.ADDING;
        }
        if (mealsBeingRemoved.contains(recipeId)) {
            return  MealPlannerActionButtonType.DELETING;
        }

        MealViewDataCore foundMeal = findMealWithMatchingRecipeId(recipeId, meals);

        return foundMeal != null  ? MealPlannerActionButtonType.DELETE : MealPlannerActionButtonType.ADD;
    }

    /**
     * Null meals yield no match. When several meals share the id, the first one is returned.
     */
    @Nullable
    private MealViewDataCore findMealWithMatchingRecipeId(final @Nonnull String recipeIdToFind,
                                                 final @Nullable List<MealViewDataCore> meals) {
        // equals is called on the searched id, so a meal whose own id is null simply fails to
        // match instead of throwing.
        return Stream.ofNullable(meals).filter(meal -> recipeIdToFind.equals(meal.getId())).findFirst().orElse(null);
    }

    /**
     * The tap action depends only on whether the recipe is in myMeals, not on the pending lists,
     * so while the type is ADDING the action is still an add action.
     */
    private void buildAddRemoveButton(final List<MealViewDataCore> myMeals, final List<String> mealsBeingAdded, final List<String> mealsBeingRemoved) {
        MealPlannerActionButtonType recipeActionType = getRecipeActionType(myMeals, mealsBeingAdded, mealsBeingRemoved);
        String title = buildActionTitle(recipeActionType);
        Action action = buildAction(myMeals);
        // Title, tap action and type are applied together in a single transaction rather than set
        // one by one.
        startTransaction().title(title)
                .tap(action)
                .mealPlannerActionType(recipeActionType)
                .apply();
    }


    /**
     * Only ADD and DELETE map to localized titles; a null type or any other value, including
     * ADDING and DELETING, yields a null title.
     */
    @Nullable
    private String buildActionTitle(@Nullable final MealPlannerActionButtonType actionType) {
        if (actionType == null ) { return null; }
        String title = null;
        switch (actionType) {
            case ADD:
                title = localizedStringSource.get(LocalizedString.MEAL_PLANNER_ADD_BUTTON_TITLE);
                break;
            case DELETE:
                title = localizedStringSource.get(LocalizedString.MEAL_PLANNER_DELETE_BUTTON_TITLE);
                break;
        }
        return title;
    }

    /**
     * A listed meal yields a remove action holding that exact meal entry; with no match, an add
     * action is built from the stored period, recipe id and name.
     */
    @Nonnull
    private Action buildAction(final List<MealViewDataCore> myMeals) {

        MealViewDataCore foundMeal = findMealWithMatchingRecipeId(recipeId, myMeals);

        if(foundMeal != null) {
            return new RemoveRecipeFromMyMealsAction(foundMeal, this);
        }

        return new AddRecipeToMyMealsAction(period, recipeId, recipeName, this);

    }

    /**
     * The view model serves as its own button, so this property returns the same instance every
     * time.
     */
    @Override
    public ButtonViewModel getMealPlannerActionButton() {
        return this;
    }


    /**
     * Holds the matched meal entry, because removal needs both its meal id and its id.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class RemoveRecipeFromMyMealsAction extends ActionImpl<MealPlannerRecipeAddRemoveButtonViewModelImpl> {
        protected SCRATCHWeakReference<ScreenNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);


        private final MealViewDataCore mealViewData;

        public RemoveRecipeFromMyMealsAction(final MealViewDataCore mealViewData, final MealPlannerRecipeAddRemoveButtonViewModelImpl viewModel) {
            super(viewModel);
            // The delegate is captured from the view model when the action is built and held
            // weakly, so a pending request does not keep the screen's delegate reachable.
            setNavigationDelegate(viewModel.screenNavigationDelegateProxy);
            this.mealViewData = mealViewData;
        }
        public void setNavigationDelegate(@Nullable ScreenNavigationDelegate navigationDelegate) {
            this.navigationDelegate =  new SCRATCHWeakReference<>(navigationDelegate);;
        }

        @Override
        protected void perform(MealPlannerRecipeAddRemoveButtonViewModelImpl viewModel) {
            // false marks a removal for analytics; the add action passes true.
            viewModel.analyticsService.trackAddRemoveRecipe(mealViewData.getTitle(), false);
            // Only the failure path is observed here: an error is shown as a toast if the delegate
            // is still reachable.
            viewModel.removeMealFromWeekUseCase.removeMealFromWeek(mealViewData.getMealId(), mealViewData.getId()).onError(new DisplayErrorMessageConsumer(navigationDelegate));
        }
    }

    /**
     * Unpacks the combined values by their source observables and hands the meal list, adding ids
     * and removing ids to buildAddRemoveButton in that order.
     */
    @ParametersAreNonnullByDefault
    private static class MyMealsForPeriodConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, MealPlannerRecipeAddRemoveButtonViewModelImpl> {
        private final SCRATCHObservable<List<MealViewDataCore>> myMealsObservable;
        private final SCRATCHObservable<List<String>> mealsBeingAddedObservable;
        private final SCRATCHObservable<List<String>> mealsBeingRemovedObservable;

        MyMealsForPeriodConsumer(final SCRATCHObservable<List<MealViewDataCore>> myMealsObservable,
                                 final SCRATCHObservable<List<String>> mealsBeingAddedObservable,
                                 final SCRATCHObservable<List<String>> mealsBeingRemovedObservable) {
            super();
            this.myMealsObservable = myMealsObservable;
            this.mealsBeingAddedObservable =  mealsBeingAddedObservable;
            this.mealsBeingRemovedObservable =  mealsBeingRemovedObservable;
        }

        @Override
        public void accept(final SCRATCHObservableCombineLatest.LatestValues latestValues,
                           final MealPlannerRecipeAddRemoveButtonViewModelImpl viewModel) {

            viewModel.buildAddRemoveButton(latestValues.from(myMealsObservable),  latestValues.from(mealsBeingAddedObservable),  latestValues.from(mealsBeingRemovedObservable) );
        }
    }

        /**
         * Turns an operation error into an error toast, and does nothing once the weakly held
         * delegate has been cleared.
         */
        @ParametersAreNonnullByDefault
        private static class DisplayErrorMessageConsumer implements SCRATCHConsumer<SCRATCHOperationError> {
            private final SCRATCHWeakReference<ScreenNavigationDelegate> navigationDelegate;

            DisplayErrorMessageConsumer(final SCRATCHWeakReference<ScreenNavigationDelegate> navigationDelegate) {
                super();
                this.navigationDelegate = navigationDelegate;
            }

            @Override
            public void accept(SCRATCHOperationError error) {
                ScreenNavigationDelegate delegate = this.navigationDelegate.get();
                if (delegate != null) {
                    delegate.showToastMessage(Toaster.error(error.getMessage()));
                }
            }
    }

    /**
     * Adds the recipe to the period captured at build time; recipeName may be null because it
     * comes straight from the initialize context.
     */
    private static class AddRecipeToMyMealsAction extends ActionImpl<MealPlannerRecipeAddRemoveButtonViewModelImpl> {
        protected SCRATCHWeakReference<ScreenNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);

        private final MealPlannerPeriodCore period;
        private final String recipeId;
        private final String recipeName;

        public AddRecipeToMyMealsAction(final MealPlannerPeriodCore period, final String recipeId, final String recipeName, final MealPlannerRecipeAddRemoveButtonViewModelImpl viewModel) {
            super(viewModel);
            this.period = period;
            this.recipeId = recipeId;
            this.recipeName = recipeName;
            setNavigationDelegate(viewModel.screenNavigationDelegateProxy);
        }
        public void setNavigationDelegate(@Nullable ScreenNavigationDelegate navigationDelegate) {
            this.navigationDelegate =  new SCRATCHWeakReference<>(navigationDelegate);;
        }

        @Override
        protected void perform(MealPlannerRecipeAddRemoveButtonViewModelImpl viewModel) {
            viewModel.analyticsService.trackAddRemoveRecipe(recipeName, true);

            // Like removal, only the error path is handled, through the same toast consumer.
            viewModel.addMealToWeekUseCase
                    .addMealToWeek(period, SCRATCHStringUtils.defaultString(recipeId))
                    .onError(new DisplayErrorMessageConsumer(navigationDelegate));
        }
    }
}
