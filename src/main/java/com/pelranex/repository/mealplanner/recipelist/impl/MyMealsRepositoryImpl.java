/*
 * Serves a customer's planned meals per period from an HTTP data source through CacheDataSource,
 * and sends add, remove and cooked-toggle requests to it. mealsForPeriod chains two switchMaps:
 * each timezone id fixes the period's date string, and each value of refreshChannel looks up the
 * cache under the customer id plus that date. After any successful write, refreshMyMeals clears
 * the whole cache and bumps refreshChannel, so every open meals stream fetches again. Two pending
 * lists track recipe ids being added or removed: writes fill them up front, failures undo them,
 * and each successful fetch reconciles them against the returned meals.
 */
package com.pelranex.repository.mealplanner.recipelist.impl;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.datasource.mealplanner.HttpMyMealsDataSource;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.error.MealPlannerError;
import com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest;
import com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequestImpl;
import com.pelranex.model.mealplanner.recipe.Meal;
import com.pelranex.model.mealplanner.recipe.MyMealsResponse;
import com.pelranex.observable.MutableListObservableImpl;
import com.pelranex.repository.mealplanner.recipelist.CacheDataSource;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.MealPlannerUtil;

import java.util.Date;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class MyMealsRepositoryImpl implements MyMealsRepository {

    /**
     * Refresh counter shared by every mealsForPeriod stream; it starts at 0, and only the value 0
     * makes the inner stream emit a pending state first.
     */
    private final SCRATCHBehaviorSubject<Integer> refreshChannel = SCRATCHObservables.behaviorSubject(0);
    /**
     * Recipe ids whose add request was sent but which have not yet appeared in a fetched meal
     * list.
     */
    private final MutableListObservableImpl<String> mealsBeingAdded = new MutableListObservableImpl<>();
    /**
     * Recipe ids whose removal was sent; a fetch drops an id from here once the returned meals no
     * longer contain it.
     */
    private final MutableListObservableImpl<String> mealsBeingRemoved = new MutableListObservableImpl<>();
    private final HttpMyMealsDataSource httpMyMealsDataSource;
    private final CacheDataSource cacheDataSource;
    private final TimezoneProvider timezoneProvider;
    private final SCRATCHDateProvider dateProvider;
    private final DateFormatter dateFormatter;
    private final DynamicItchPropertyResolver dynamicItchPropertyResolver;

    public MyMealsRepositoryImpl(HttpMyMealsDataSource httpMyMealsDataSource,
                                 CacheDataSource cacheDataSource,
                                 TimezoneProvider timezoneProvider,
                                 SCRATCHDateProvider dateProvider,
                                 DateFormatter dateFormatter,
                                 DynamicItchPropertyResolver dynamicItchPropertyResolver) {
        this.httpMyMealsDataSource = httpMyMealsDataSource;
        this.cacheDataSource = cacheDataSource;
        this.timezoneProvider = timezoneProvider;
        this.dateProvider = dateProvider;
        this.dateFormatter = dateFormatter;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<Meal>>> mealsForPeriod(String customerId, MealPlannerPeriodCore mealPlannerPeriod) {
        // Each new timezone id replaces the previous inner stream, which recomputes the period
        // date and therefore the cache key.
        return timezoneProvider.timezoneId()
                .switchMap(new SwitchMapFromTimeZoneToMyMealsFunction(mealPlannerPeriod, customerId, refreshChannel, cacheDataSource, httpMyMealsDataSource, mealsBeingAdded, mealsBeingRemoved, dateProvider, dateFormatter));
    }

    @Override
    public SCRATCHObservable<List<String>> mealsBeingAdded() {
        return mealsBeingAdded;
    }

    @Override
    public SCRATCHObservable<List<String>> mealsBeingRemoved() {
        return mealsBeingRemoved;
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> addMealsToWeek(String customerId, List<String> recipeIds, MealPlannerPeriodCore mealPlannerPeriod) {
        // Only the first timezone id is used, and the request is built inside the returned
        // promise, so nothing is marked pending until that id arrives.
        return SCRATCHPromise.fromSingle(timezoneProvider.timezoneId()
                .first())
                .onSuccessReturn(timezoneId -> {
                    // The period is resolved to a date in the given timezone before it is
                    // formatted into the request.
                    Date datePeriod = MealPlannerUtil.dateForMealPlannerPeriod(mealPlannerPeriod, timezoneId, dateProvider);
                    AddRecipeToWeekRequest addRecipeToWeekRequest = buildAddRecipeToWeekRequest(customerId, datePeriod, timezoneId, recipeIds);

                    // Notify recipes as being added
                    mealsBeingAdded.addAllAndNotify(recipeIds);
                    // Success goes through refreshMyMeals, which resolves with no content; the ids
                    // stay pending until a refetched list contains them. On failure the ids are
                    // unmarked, and the HTTP error is replaced by a MealPlannerError with the
                    // add-meal code.
                    return httpMyMealsDataSource.addMealToWeek(addRecipeToWeekRequest)
                            .onSuccessReturn(basicMealPlannerResponse -> refreshMyMeals())
                            .onErrorReturn(error -> {
                                // Remove recipes from being added and notify
                                mealsBeingAdded.removeAllAndNotify(recipeIds);
                                return SCRATCHPromise.rejected(new MealPlannerError(ErrorConstants.MEAL_PLANNER_ADD_MEAL_ERROR, "Failed to add meal"));
                            });
                });
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> removeMealFromWeek(String customerId, String mealId, String recipeId) {
        // Notify recipes as being removed
        mealsBeingRemoved.addAndNotify(recipeId);

        // As with adding, the recipe id is marked before the request and unmarked here only on
        // failure. On success it is cleared once a refetch no longer lists it.
        return httpMyMealsDataSource.removeMealFromWeek(customerId, mealId)
                .onSuccessReturn(basicMealPlannerResponse -> refreshMyMeals())
                .onErrorReturn(error -> {
                    // Remove recipe from being removed and notify
                    mealsBeingRemoved.removeAndNotify(recipeId);
                    return SCRATCHPromise.rejected(new MealPlannerError(ErrorConstants.MEAL_PLANNER_REMOVE_MEAL_ERROR, "Failed to remove meal"));
                });
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> toggleIsCooked(String customerId, String mealId) {
        // Toggling has no pending list: success only triggers a refresh, and failure becomes a
        // MealPlannerError with the toggle code.
        return httpMyMealsDataSource.toggleIsCooked(customerId, mealId)
                .onSuccessReturn(basicMealPlannerResponse -> refreshMyMeals())
                .onErrorReturn(error ->
                        SCRATCHPromise.rejected(new MealPlannerError(ErrorConstants.MEAL_PLANNER_TOGGLE_MEAL_ERROR, "Failed to toggle meal")));
    }

    /**
     * The cache is cleared before the counter changes because the counter change makes every open
     * stream look up its key again, and an uncleared key would return the old result. The whole
     * cache is cleared, not just this customer's period.
     */
    private SCRATCHPromise<SCRATCHNoContent> refreshMyMeals() {
        cacheDataSource.clearCache();
        // Each call emits one more than the current count; for example, 0 becomes 1, so every
        // stream refetches and emits without a pending state.
        refreshChannel.notifyEvent(refreshChannel.getLastResult() + 1);
        return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
    }

    private AddRecipeToWeekRequest buildAddRecipeToWeekRequest(String customerId, Date datePeriod, String timezoneId, List<String> recipeIds) {
        // Each recipe id becomes one request entry marked not cooked, in the order given;
        // duplicate ids are kept.
        List<AddRecipeToWeekRequestImpl.RecipeImpl> recipes = Stream.of(recipeIds)
                .map(recipeId -> AddRecipeToWeekRequestImpl.RecipeImpl.builder()
                        .recipeId(recipeId)
                        .isCooked(false)
                        .build())
                .toList();

        // scopeId comes from the dynamic property resolver, cast to String, and the meal plan date
        // is formatted for the API in the request's timezone. castToSuperType lets the list of
        // RecipeImpl fill the recipes field.
        return AddRecipeToWeekRequestImpl.builder()
                .scopeId((String)dynamicItchPropertyResolver.get("scopeId"))
                .customerId(customerId)
                .mealPlanDate(MealPlannerUtil.formattedDateForMpApi(datePeriod, dateFormatter, timezoneId))
                .recipes(SCRATCHCollectionUtils.castToSuperType(recipes))
                .build();
    }

    @SuppressWarnings("Convert2MethodRef")
    @FieldsAndParametersAreNonnullByDefault
    private static class SwitchMapFromTimeZoneToMyMealsFunction implements SCRATCHFunction<String, SCRATCHObservable<SCRATCHStateData<List<Meal>>>> {

        private final MealPlannerPeriodCore mealPlannerPeriod;
        private final String customerId;
        private final SCRATCHBehaviorSubject<Integer> refreshChannel;
        private final CacheDataSource cacheDataSource;
        private final HttpMyMealsDataSource httpMyMealsDataSource;
        private final MutableListObservableImpl<String> mealsBeingAdded;
        private final MutableListObservableImpl<String> mealsBeingRemoved;
        private final SCRATCHDateProvider dateProvider;
        private final DateFormatter dateFormatter;

        public SwitchMapFromTimeZoneToMyMealsFunction(MealPlannerPeriodCore mealPlannerPeriod, String customerId, SCRATCHBehaviorSubject<Integer> refreshChannel, CacheDataSource cacheDataSource, HttpMyMealsDataSource httpMyMealsDataSource, MutableListObservableImpl<String> mealsBeingAdded, MutableListObservableImpl<String> mealsBeingRemoved, SCRATCHDateProvider dateProvider, DateFormatter dateFormatter) {
            this.mealPlannerPeriod = mealPlannerPeriod;
            this.customerId = customerId;
            this.refreshChannel = refreshChannel;
            this.cacheDataSource = cacheDataSource;
            this.httpMyMealsDataSource = httpMyMealsDataSource;
            this.mealsBeingAdded = mealsBeingAdded;
            this.mealsBeingRemoved = mealsBeingRemoved;
            this.dateProvider = dateProvider;
            this.dateFormatter = dateFormatter;
        }

        @Override
        public SCRATCHObservable<SCRATCHStateData<List<Meal>>> apply(String timezoneId) {
            // Computed once per timezone id; the same date string serves as both cache key part
            // and fetch parameter for every refresh below.
            String mealPlannerPeriodDate = MealPlannerUtil.formattedDateForMpApiFromPeriod(mealPlannerPeriod, dateFormatter, dateProvider, timezoneId);

            // Switching on refreshChannel means each new count drops the previous fetch stream and
            // looks the cache up again.
            return refreshChannel.switchMap(new SwitchMapRefreshToFetchMyMealsFunction(customerId, mealPlannerPeriodDate, cacheDataSource, httpMyMealsDataSource, mealsBeingAdded, mealsBeingRemoved));
        }
    }

    @SuppressWarnings("Convert2MethodRef")
    @FieldsAndParametersAreNonnullByDefault
    private static class SwitchMapRefreshToFetchMyMealsFunction implements SCRATCHFunction<Integer, SCRATCHObservable<SCRATCHStateData<List<Meal>>>> {

        private final String customerId;
        private final String periodDate;
        private final CacheDataSource cacheDataSource;
        private final HttpMyMealsDataSource httpMyMealsDataSource;
        private final MutableListObservableImpl<String> mealsBeingAddedObservable;
        private final MutableListObservableImpl<String> mealsBeingRemovedObservable;

        public SwitchMapRefreshToFetchMyMealsFunction(String customerId, String periodDate, CacheDataSource cacheDataSource, HttpMyMealsDataSource httpMyMealsDataSource, MutableListObservableImpl<String> mealsBeingAddedObservable, MutableListObservableImpl<String> mealsBeingRemovedObservable) {
            this.customerId = customerId;
            this.periodDate = periodDate;
            this.cacheDataSource = cacheDataSource;
            this.httpMyMealsDataSource = httpMyMealsDataSource;
            this.mealsBeingAddedObservable = mealsBeingAddedObservable;
            this.mealsBeingRemovedObservable = mealsBeingRemovedObservable;
        }

        @Override
        public SCRATCHObservable<SCRATCHStateData<List<Meal>>> apply(Integer refreshCount) {
            // The key joins the customer id and the date string with no separator. After
            // refreshMyMeals, the first stream to look up a key triggers the fetch, and other
            // streams with the same key share its result.
            SCRATCHObservable<SCRATCHStateData<List<Meal>>> observable = cacheDataSource.findCachedItemOrFetch(customerId + periodDate, () -> fetchMyMeals());

            // Don't show loading indicator for subsequent refreshes
            if (refreshCount > 0) {
                // Count 0 is the subject's initial value; every later count comes from
                // refreshMyMeals.
                return observable;
            }

            // For count 0, the pending state is emitted ahead of whatever the cache lookup
            // produces.
            return observable.startWith(SCRATCHStateData.createPending());
        }

        private SCRATCHPromise<List<Meal>> fetchMyMeals() {
            // The pending lists are reconciled from the full response before it is narrowed to its
            // meals, so the cached value holds only the meal list.
            return httpMyMealsDataSource.fetchMealsForPeriod(customerId, periodDate)
                    .onSuccess(new UpdatePendingMealsConsumer(mealsBeingAddedObservable, mealsBeingRemovedObservable))
                    .map(myMealsResponse -> myMealsResponse.meals());
        }

        /**
         * Reconciles both pending lists with a freshly fetched meal list.
         */
        private static class UpdatePendingMealsConsumer implements SCRATCHConsumer<MyMealsResponse> {

            private final MutableListObservableImpl<String> mealsBeingAdded;
            private final MutableListObservableImpl<String> mealsBeingRemoved;

            UpdatePendingMealsConsumer(MutableListObservableImpl<String> mealsBeingAdded, MutableListObservableImpl<String> mealsBeingRemoved) {
                this.mealsBeingAdded = mealsBeingAdded;
                this.mealsBeingRemoved = mealsBeingRemoved;
            }

            @Override
            public void accept(MyMealsResponse myMealsResponse) {
                // Response recipe ids are upper-cased, and pending ids are matched against that
                // form.
                List<String> mealsRecipeIdList = Stream.of(myMealsResponse.meals())
                        .map(mealResponse -> mealResponse.recipeId().toUpperCase())
                        .toList();

                // Remove meal from being added since it's already in the list
                mealsBeingAdded.removeAllAndNotify(mealsRecipeIdList);

                // Remove meal from being removed once it's no longer found in the list
                List<String> mealBeingRemovedList = mealsBeingRemoved.getLastResult();
                // Collects pending removals that are absent from the response; the next line takes
                // them off the pending list. For example, pending [A, B] with response ids [B, C]
                // gives [A], so A stops being pending while B, still listed, stays.
                List<String> newMealsBeingRemovedList = Stream.of(mealBeingRemovedList)
                        .filter(mealBeingRemovedRecipeId -> !mealsRecipeIdList.contains(mealBeingRemovedRecipeId))
                        .toList();

                mealsBeingRemoved.removeAllAndNotify(newMealsBeingRemovedList);
            }
        }
    }
}
