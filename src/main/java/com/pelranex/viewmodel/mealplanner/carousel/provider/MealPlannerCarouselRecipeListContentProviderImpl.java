/*
 * Builds the meal planner carousel's grid of recipe cells for a chosen period and prep-time
 * category, and wires each cell to navigation and to add or remove actions. getSections combines
 * the period subject with the repository's prep-time stream. Each new pair switch-maps into a
 * fresh combination of four use-case streams: recipes filtered by prep time, stored meals, ids
 * being added and ids being removed. buildSections turns each snapshot into one section of cell
 * view models or an error or pending state. Actions read the weakly held navigation delegate so
 * they can show toasts or open recipe details. latestSections keeps the last good sections so
 * pending states can still show them.
 */
package com.pelranex.viewmodel.mealplanner.carousel.provider;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.routes.RouteBuilder;
import com.pelranex.routes.RouteParams;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.usecase.mealplanner.recipe.AddMealToWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipesForPeriodUseCase;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselNavigationDelegate;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
@Deprecated
public class MealPlannerCarouselRecipeListContentProviderImpl implements MealPlannerCarouselRecipeListContentProvider {

    /**
     * Identifier of the only section buildSections ever adds, so the grid sees a stable section
     * across rebuilds.
     */
    private static final String RECIPES_SECTION = "Recipes";
    /**
     * Starts empty and is replaced rather than updated, so objects that captured the old reference
     * or its value keep what they captured.
     */
    protected SCRATCHWeakReference<MealPlannerCarouselNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);
    /**
     * Holds the current period; it is created without a value, so the combined stream in
     * getSections has no period until setPeriod is first called.
     */
    private final SCRATCHBehaviorSubject<MealPlannerPeriodCore> periodObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Last successful sections, returned as the data of pending states; set to null whenever an
     * error state is produced, so a later pending state carries null.
     */
    private final AtomicReference<List<GridSectionViewModel>> latestSections = new AtomicReference<>(null);

    private final RecipesForPeriodUseCase recipesForPeriodUseCase;
    private final MyMealsForPeriodUseCase myMealsForPeriodUseCase;
    private final AddMealToWeekUseCase addMealToWeekUseCase;
    private final RemoveMealFromWeekUseCase removeMealFromWeekUseCase;
    private final ViewModelComponentFactory componentFactory;
    private final LocalizedStringSource stringSource;
    private final SCRATCHConnectivityService connectivityService;
    private final AnalyticsService analyticsService;
    private final MealPlannerPrepTimeRepository mealPlannerPrepTimeRepository;

    /**
     * Only stores its dependencies; nothing is subscribed until getSections is called.
     */
    public MealPlannerCarouselRecipeListContentProviderImpl(
            RecipesForPeriodUseCase recipesForPeriodUseCase,
            MyMealsForPeriodUseCase myMealsForPeriodUseCase,
            AddMealToWeekUseCase addMealToWeekUseCase,
            RemoveMealFromWeekUseCase removeMealFromWeekUseCase,
            ViewModelComponentFactory componentFactory,
            LocalizedStringSource stringSource, SCRATCHConnectivityService connectivityService,
            AnalyticsService analyticsService, MealPlannerPrepTimeRepository mealPlannerPrepTimeRepository) {

        this.recipesForPeriodUseCase = recipesForPeriodUseCase;
        this.myMealsForPeriodUseCase = myMealsForPeriodUseCase;
        this.addMealToWeekUseCase = addMealToWeekUseCase;
        this.removeMealFromWeekUseCase = removeMealFromWeekUseCase;
        this.componentFactory = componentFactory;

        this.stringSource = stringSource;
        this.connectivityService = connectivityService;
        this.analyticsService = analyticsService;
        this.mealPlannerPrepTimeRepository = mealPlannerPrepTimeRepository;
    }

    @Override
    public void setScreenNavigationDelegate(@Nullable MealPlannerCarouselNavigationDelegate screenNavigationDelegate) {
        // Tap actions built before this call keep the delegate they captured, so the new delegate
        // applies only to cells built by later rebuilds.
        this.navigationDelegate = new SCRATCHWeakReference<>(screenNavigationDelegate);
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        // Each call builds a new chain, but all chains share periodObservable and latestSections.
        SCRATCHObservable<PrepTimeCategory> prepTimeObservable = mealPlannerPrepTimeRepository.getPrepTimeObservable();
        // A change to either the period or the prep time makes switchMap drop the previous inner
        // use-case stream and subscribe to a new one for the new pair, so results for an old
        // period never reach buildSections. Subscribers first get a pending state with no data.
        return new SCRATCHObservableCombineLatest.Builder()
                .append(periodObservable)
                .append(prepTimeObservable)
                .buildEx()
                .switchMap(new SwitchMapTimeZoneIdToRecipesForPeriodFunction(recipesForPeriodUseCase, myMealsForPeriodUseCase, periodObservable, prepTimeObservable))
                .map(new MapRecipesToSectionFunction(this))
                .defaultValueOnSubscription(SCRATCHStateData.createPending());
    }

    /**
     * Produces one of three states: success with zero or one section; errors with an empty list;
     * or pending with the last successful sections. Recipe errors take precedence over meal
     * errors. Example: recipes succeed but meals fail, so the result carries the meal errors and
     * latestSections is cleared.
     */
    private SCRATCHStateData<List<GridSectionViewModel>> buildSections(RecipesAndMealsCombineResult combineResult) {
        List<GridSectionViewModel> newSections = new ArrayList<>();
        SCRATCHStateData<List<RecipeViewDataCore>> recipesForPeriodStateData = combineResult.getRecipesForPeriodStateData();
        SCRATCHStateData<List<MealViewDataCore>> myMealsForPeriodStateData = combineResult.getMyMealsForPeriodStateData();

        if (!recipesForPeriodStateData.isSuccess() || !myMealsForPeriodStateData.isSuccess()) {
            if (recipesForPeriodStateData.hasErrors()) {
                latestSections.set(null);
                return SCRATCHStateData.createWithErrors(recipesForPeriodStateData.getErrors(), newSections);
            } else if (myMealsForPeriodStateData.hasErrors()) {
                latestSections.set(null);
                return SCRATCHStateData.createWithErrors(myMealsForPeriodStateData.getErrors(), newSections);
            }
        } else {
            // A null recipe list yields no cells; the index from mapIndexed is unused. The factory
            // result is cast to the Impl type because the setters used below are called on that
            // type.
            List recipeCells = Stream.ofNullable(recipesForPeriodStateData.getData())
                    .mapIndexed((index, recipe) -> {
                                // Each cell gets its own view model built from the snapshot's
                                // period and the recipe.
                                MealPlannerCarouselRecipeViewModelImpl viewModel = (MealPlannerCarouselRecipeViewModelImpl) componentFactory.create(MealPlannerCarouselRecipeViewModel.class, MealPlannerCarouselRecipeViewModel.Context.build(combineResult.getPeriod(), recipe));
                                viewModel.setTapAction(getRecipeDetailsTapAction(recipe, combineResult.getPeriod()));
                                viewModel.setAction(getRecipeAction(recipe, myMealsForPeriodStateData, combineResult.getPeriod()));
                                // Uses the id lists from the same snapshot, so the button state
                                // matches the stored meals it was derived with.
                                viewModel.setMealPlannerActionType(getRecipeActionType(recipe, myMealsForPeriodStateData, combineResult.getRecipesBeingAdded(), combineResult.getRecipesBeingRemoved()));
                                return viewModel;

                            }
                    )
                    .toList();

            // With no recipes left, for example after the prep-time filter removes them all, the
            // result is a success holding an empty list rather than an empty section.
            if (!recipeCells.isEmpty()) {
                newSections.add(GridSectionViewModelBase
                        .builder()
                        .identifier(RECIPES_SECTION)
                        .type(GridSectionViewModel.Type.ITEMS)
                        .cells(recipeCells)
                        .build());
            }

            // Stored before returning so a following pending snapshot can still show these cells.
            latestSections.set(newSections);

            return SCRATCHStateData.createSuccess(newSections);
        }

        // Reached when a state is not success but neither state has errors, such as while recipes
        // are loading.
        return SCRATCHStateData.createPending(latestSections.get());
    }

    /**
     * In-flight operations win over stored state, and adding wins over removing. Example: id "r1"
     * in recipesBeingAdded gives ADDING even if a meal with id "r1" already exists. Otherwise
     * DELETE if a matching meal exists, else ADD, which is also the result when meal data is null.
     */
    private static MealPlannerActionButtonType getRecipeActionType(RecipeViewDataCore recipeViewDataCore, SCRATCHStateData<List<MealViewDataCore>> myMealsStateData, List<String> recipesBeingAdded, List<String> recipesBeingRemoved) {
        if (recipesBeingAdded.contains(recipeViewDataCore.getId())) {
            return MealPlannerActionButtonType.ADDING;
        } else if (recipesBeingRemoved.contains(recipeViewDataCore.getId())) {
            return MealPlannerActionButtonType.DELETING;
        }
        return findMealWithMatchingRecipeId(recipeViewDataCore, myMealsStateData.getData()) == null
                ? MealPlannerActionButtonType.ADD
                : MealPlannerActionButtonType.DELETE;
    }

    /**
     * Compares each meal id to the recipe id, with a null meal id read as an empty string.
     * When several meals share the recipe id, the first one is returned.
     */
    @Nullable
    private static MealViewDataCore findMealWithMatchingRecipeId(RecipeViewDataCore recipe,
                                                                 @Nullable List<MealViewDataCore> myMeals) {
        // A null meal list behaves like an empty one and yields null.
        return Stream.ofNullable(myMeals)
                .filter(meal -> SCRATCHStringUtils
                        .defaultString(meal.getId())
                        .equals(recipe.getId()))
                .findFirst().orElse(null);
    }

    /**
     * Returns null while meals are not a success, so the cell gets no add or remove action.
     * Otherwise a found meal gives a remove action bound to that meal, and no match gives an add
     * action bound to the period.
     */
    @Nullable
    private Action getRecipeAction(RecipeViewDataCore recipeViewDataCore, SCRATCHStateData<List<MealViewDataCore>> myMealsForPeriodStateData, MealPlannerPeriodCore period) {

        if (myMealsForPeriodStateData.isSuccess()) {
            MealViewDataCore meal = findMealWithMatchingRecipeId(recipeViewDataCore, myMealsForPeriodStateData.getData());
            return meal != null
                    ? new RemoveRecipeFromMyMealsAction(meal, this)
                    : new AddRecipeToMyMealsAction(period, recipeViewDataCore, this);
        }

        return null;
    }

    /**
     * The delegate is read here, when the cell is built, and handed to the base action together
     * with the connectivity service and string source. The navigation itself goes through the
     * provider passed as target.
     */
    private ItemActionWithConnectivity<Object, MealPlannerCarouselRecipeListContentProviderImpl> getRecipeDetailsTapAction(final RecipeViewDataCore recipeViewData, final MealPlannerPeriodCore period) {
        return new ItemActionWithConnectivity<Object, MealPlannerCarouselRecipeListContentProviderImpl>(this, connectivityService, stringSource, navigationDelegate.get()) {

            @Override
            protected void performWithConnectivity(MealPlannerCarouselRecipeListContentProviderImpl target, @Nullable Object source) {
                // Runs on the provider, which reads the delegate again at tap time.
                target.navigateToRecipeDetails(recipeViewData, period, source);
            }
        };
    }

    /**
     * Does nothing if the delegate has been released or the recipe has no id. Otherwise it records
     * the view in analytics with a fixed source label, then builds the details route with the
     * period name and the show-add-remove flag set to "true".
     */
    private void navigateToRecipeDetails(RecipeViewDataCore recipeViewData, MealPlannerPeriodCore period, @Nullable Object transitionAnimationSourceObject) {
        RecipeCellNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            if (recipeViewData.getId() != null) {
                analyticsService.trackViewRecipe(period, recipeViewData.getTitle(), "tadaCarousel");
                SCRATCHRoute route = RouteBuilder.recipeDetails(recipeViewData.getId(), recipeViewData.getRecipeUrl(), RecipeTapSource.MealPlanner);
                route.addParam(RouteParams.PARAM_PERIOD, period.name());
                route.addParam(RouteParams.PARAM_SHOW_ADD_REMOVE, "true");
                navigationDelegate.navigateToRecipeDetails(route, transitionAnimationSourceObject);
            }
        }
    }

    @Override
    public void setPeriod(MealPlannerPeriodCore period) {
        // Emitting a new period restarts the switch-mapped use-case streams of every active
        // getSections chain.
        periodObservable.notifyEvent(period);
    }

    @Override
    public void setPrepTimeCategory(PrepTimeCategory prepTimeCategory) {
        // Only writes to the repository; any rebuild comes from the repository's observable
        // emitting, as MealPlannerPrepTimeRepositoryImpl does in setPrepTime.
        mealPlannerPrepTimeRepository.setPrepTime(prepTimeCategory);
    }

    @Override
    @Nonnull
    public PrepTimeCategory getPrepTimeCategory() {
        // Read straight from the repository, not from the last value seen by the stream.
        return mealPlannerPrepTimeRepository.getPrepTimeCategory();
    }

    @Override
    public void attach(SCRATCHSubscriptionManager subscriptionManager) {

    }

    /**
     * Turns one period and prep-time pair into a stream of snapshots from four use-case streams.
     * It reads its inputs out of LatestValues by observable, so it must be built with the same
     * instances that were appended to the outer combine.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class SwitchMapTimeZoneIdToRecipesForPeriodFunction implements SCRATCHFunction<SCRATCHObservableCombineLatest.LatestValues, SCRATCHObservable<RecipesAndMealsCombineResult>> {

        private final RecipesForPeriodUseCase recipesForPeriodUseCase;
        private final MyMealsForPeriodUseCase myMealsForPeriodUseCase;
        private final SCRATCHObservable<MealPlannerPeriodCore> periodObservable;
        private final SCRATCHObservable<PrepTimeCategory> prepTimeObservable;

        public SwitchMapTimeZoneIdToRecipesForPeriodFunction(RecipesForPeriodUseCase recipesForPeriodUseCase, MyMealsForPeriodUseCase myMealsForPeriodUseCase, SCRATCHObservable<MealPlannerPeriodCore> periodObservable, SCRATCHObservable<PrepTimeCategory> prepTimeObservable) {
            this.recipesForPeriodUseCase = recipesForPeriodUseCase;
            this.myMealsForPeriodUseCase = myMealsForPeriodUseCase;
            this.periodObservable = periodObservable;
            this.prepTimeObservable = prepTimeObservable;
        }

        @Override
        public SCRATCHObservable<RecipesAndMealsCombineResult> apply(SCRATCHObservableCombineLatest.LatestValues argument) {
            // from looks values up by the observable given, so passing a different instance than
            // the one appended would not find the value.
            MealPlannerPeriodCore period = argument.from(periodObservable);
            PrepTimeCategory prepTimeCategory = argument.from(prepTimeObservable);

            // Keeps only recipes whose category list contains the selected category; non-success
            // states and a success with null data pass through unchanged.
            SCRATCHObservable<SCRATCHStateData<List<RecipeViewDataCore>>> recipesObservable = recipesForPeriodUseCase.recipesForPeriod(period)
                    .map(recipesPerPrepTimeData -> {
                                if (recipesPerPrepTimeData.isSuccess() && recipesPerPrepTimeData.getData() != null) {
                                    return SCRATCHStateData.<List<RecipeViewDataCore>>createSuccess(Stream.of(recipesPerPrepTimeData.getData())
                                            .filter(recipe -> recipe.getPrepTimeCategories().contains(prepTimeCategory)).toList());
                                }
                                return recipesPerPrepTimeData;
                            }
                    );

            // Pending meal states are dropped here, so a pending meal load does not push a new
            // snapshot into buildSections.
            SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>> mealsObservable = myMealsForPeriodUseCase.mealsForPeriod(period).filter(SCRATCHFilters.isNotPending());
            SCRATCHObservable<List<String>> mealsBeingCreatedObservable = myMealsForPeriodUseCase.mealsBeingAdded();
            SCRATCHObservable<List<String>> mealsBeingRemovedObservable = myMealsForPeriodUseCase.mealsBeingRemoved();
            // Any of the four streams emitting produces a new snapshot; the period is taken from
            // the outer pair, not from the inner streams.
            return new SCRATCHObservableCombineLatest.Builder()
                    .append(recipesObservable)
                    .append(mealsObservable)
                    .append(mealsBeingCreatedObservable)
                    .append(mealsBeingRemovedObservable)
                    .buildEx()
                    .map(combineResult ->
                            new RecipesAndMealsCombineResult(
                                    period,
                                    combineResult.from(recipesObservable),
                                    combineResult.from(mealsObservable),
                                    combineResult.from(mealsBeingCreatedObservable),
                                    combineResult.from(mealsBeingRemovedObservable)));
        }
    }

    /**
     * Removes the given stored meal when performed, logging the change to analytics as a removal
     * first.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class RemoveRecipeFromMyMealsAction extends ActionImpl<MealPlannerCarouselRecipeListContentProviderImpl> {
        private final MealViewDataCore mealViewData;

        public RemoveRecipeFromMyMealsAction(MealViewDataCore mealViewData, MealPlannerCarouselRecipeListContentProviderImpl target) {
            super(target);
            this.mealViewData = mealViewData;
        }

        @Override
        protected void perform(MealPlannerCarouselRecipeListContentProviderImpl target) {
            target.analyticsService.trackAddRemoveRecipe(mealViewData.getTitle(), false);
            // The error consumer gets the delegate reference current at perform time, and a
            // failure becomes an error toast.
            target.removeMealFromWeekUseCase.removeMealFromWeek(mealViewData.getMealId(), mealViewData.getId()).onError(new DisplayErrorMessageConsumer(target.navigationDelegate));
        }
    }

    /**
     * Immutable snapshot of one inner combine emission plus its period, passed from the switch map
     * to buildSections.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class RecipesAndMealsCombineResult {

        private final SCRATCHStateData<List<RecipeViewDataCore>> recipesForPeriodStateData;
        private final SCRATCHStateData<List<MealViewDataCore>> myMealsForPeriodStateData;
        private final MealPlannerPeriodCore period;
        private final List<String> recipesBeingAdded;
        private final List<String> recipesBeingRemoved;

        RecipesAndMealsCombineResult(MealPlannerPeriodCore period, SCRATCHStateData<List<RecipeViewDataCore>> recipesForPeriodStateData, SCRATCHStateData<List<MealViewDataCore>> myMealsForPeriodStateData, List<String> recipesBeingAdded, List<String> recipesBeingRemoved) {
            this.period = period;
            this.recipesForPeriodStateData = recipesForPeriodStateData;
            this.myMealsForPeriodStateData = myMealsForPeriodStateData;
            this.recipesBeingAdded = recipesBeingAdded;
            this.recipesBeingRemoved = recipesBeingRemoved;
        }

        public SCRATCHStateData<List<RecipeViewDataCore>> getRecipesForPeriodStateData() {
            return recipesForPeriodStateData;
        }

        public SCRATCHStateData<List<MealViewDataCore>> getMyMealsForPeriodStateData() {
            return myMealsForPeriodStateData;
        }

        public MealPlannerPeriodCore getPeriod() {
            return period;
        }

        public List<String> getRecipesBeingAdded() {
            return recipesBeingAdded;
        }

        public List<String> getRecipesBeingRemoved() {
            return recipesBeingRemoved;
        }
    }

    /**
     * apply gets the parent from its base class and delegates to buildSections; defaultValue is a
     * successful empty section list.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MapRecipesToSectionFunction extends SCRATCHFunctionWithWeakParent<RecipesAndMealsCombineResult, SCRATCHStateData<List<GridSectionViewModel>>, MealPlannerCarouselRecipeListContentProviderImpl> {
        public MapRecipesToSectionFunction(MealPlannerCarouselRecipeListContentProviderImpl parent) {
            super(parent);
        }

        @Override
        protected SCRATCHStateData<List<GridSectionViewModel>> apply(RecipesAndMealsCombineResult argument, MealPlannerCarouselRecipeListContentProviderImpl parent) {
            return parent.buildSections(argument);
        }

        @Override
        protected SCRATCHStateData<List<GridSectionViewModel>> defaultValue() {
            return SCRATCHStateData.createSuccess(Collections.emptyList());
        }
    }

    /**
     * Shows an error toast with the operation's message through the delegate; if the delegate has
     * been released, the error is dropped.
     */
    @ParametersAreNonnullByDefault
    private static class DisplayErrorMessageConsumer implements SCRATCHConsumer<SCRATCHOperationError> {

        private final SCRATCHWeakReference<MealPlannerCarouselNavigationDelegate> navigationDelegate;

        DisplayErrorMessageConsumer(SCRATCHWeakReference<MealPlannerCarouselNavigationDelegate> navigationDelegate) {
            this.navigationDelegate = navigationDelegate;
        }

        @Override
        public void accept(SCRATCHOperationError error) {
            ScreenNavigationDelegate screenNavigationDelegate = navigationDelegate.get();
            if (screenNavigationDelegate != null)
                screenNavigationDelegate.showToastMessage(Toaster.error(error.getMessage()));
        }
    }

    /**
     * Adds the recipe to the period's meals when performed, logging the change to analytics as an
     * addition first.
     */
    private static class AddRecipeToMyMealsAction extends ActionImpl<MealPlannerCarouselRecipeListContentProviderImpl> {

        private final RecipeViewDataCore recipeViewData;
        private final MealPlannerPeriodCore period;

        public AddRecipeToMyMealsAction(MealPlannerPeriodCore period, RecipeViewDataCore recipeViewData, MealPlannerCarouselRecipeListContentProviderImpl target) {
            super(target);
            this.period = period;
            this.recipeViewData = recipeViewData;
        }

        @Override
        protected void perform(MealPlannerCarouselRecipeListContentProviderImpl target) {
            target.analyticsService.trackAddRemoveRecipe(recipeViewData.getTitle(), true);
            // A null recipe id is passed to the use case as an empty string; a failure becomes an
            // error toast.
            target.addMealToWeekUseCase.addMealToWeek(period, SCRATCHStringUtils.defaultString(recipeViewData.getId())).onError(new DisplayErrorMessageConsumer(target.navigationDelegate));
        }
    }
}
