/*
 * Helpers for the meal planner turn a planner period into its start date and an API date string,
 * pick the localized title and the in-flyer bubble image, and convert recipe data into meal view
 * data. Period dates come from DateUtil, which takes the date provider's current time and
 * normalizes it to the Thursday 8:00 start of a week-long period in the given time zone.
 * formattedDateForMpApiFromPeriod chains that date into formattedDateForMpApi. The recipe-to-meal
 * list is reused to build the recipe view data list.
 */
package com.pelranex.util;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.controller.viewdata.impl.overture.MealViewDataImpl;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.model.mealplanner.recipe.MealImpl;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.DateFormatter;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValueAreNonnullByDefault
@ParametersAreNonnullByDefault
public class MealPlannerUtil {
    /**
     * PREVIEW is two weeks ahead, NEXT is one week ahead, CURRENT is this period and PAST is one
     * week back; any period value not listed falls through to the past period start as well.
     */
    public static Date dateForMealPlannerPeriod(MealPlannerPeriodCore period, String mealPlannerTimezone, final SCRATCHDateProvider dateProvider) {
        switch (period) {
            case PREVIEW:
                return DateUtil.getPreviewPeriodStartDate(dateProvider, mealPlannerTimezone);
            case NEXT:
                return DateUtil.getNextPeriodStartDate(dateProvider, mealPlannerTimezone);
            case CURRENT:
                return DateUtil.getCurrentPeriodStartDate(dateProvider, mealPlannerTimezone);
            case PAST:
            default:
                return DateUtil.getPastPeriodStartDate(dateProvider, mealPlannerTimezone);
        }
    }

    public static String titleForMealPlannerPeriod(MealPlannerPeriodCore period, LocalizedStringSource localizedStringSource) {
        return localizedStringSource.get(period.getLocalizedString());
    }

    public static ImageViewModelBase createInFlyerBubble(final String language) {
        // Only the exact code "fr" selects the French image; every other language, null included,
        // gets the English one.
        PelranexImageResource resource = "fr".equals(language) ? PelranexImageResource.MEAL_PLANNER_IN_FLYER_BUBBLE_FR : PelranexImageResource.MEAL_PLANNER_IN_FLYER_BUBBLE_EN;
        return ViewModelHelper.Image.create(resource);
    }

    public static String formattedDateForMpApiFromPeriod(MealPlannerPeriodCore period, DateFormatter dateFormatter,
                                                         SCRATCHDateProvider dateProvider, final String storeTimeZone){
        Date date = dateForMealPlannerPeriod(period, storeTimeZone, dateProvider);
        return formattedDateForMpApi(date, dateFormatter, storeTimeZone);
    }

    public static String formattedDateForMpApi(@Nonnull Date date, @Nonnull DateFormatter dateFormatter, @Nonnull String storeTimeZone) {
        // Formatting uses the store's own time zone, so the printed day is the calendar day the
        // period starts on there; a Thursday 8:00 start prints as that Thursday's date.
        return dateFormatter.formatDate(date, "yyyy-MM-dd", TimeZone.getTimeZone(storeTimeZone));
    }

    /**
     * Maps a list of RecipeOverture to a list of MealViewDataCore
     *
     * @return a list of MealViewDataCore
     */
    public static List<MealViewDataCore> mapFromRecipeOvertureToMealViewData(@Nonnull List<RecipeOverture> recipeOvertureList) {
        // Each recipe becomes an uncooked meal whose id and recipeId are both the recipe detail
        // id; the output keeps the input's order and size.
        return Stream.of(recipeOvertureList)
                .<MealViewDataCore>map(recipeOverture -> new MealViewDataImpl(MealImpl.builder()
                        .id(recipeOverture.detail().id())
                        .recipeId(recipeOverture.detail().id())
                        .recipe(recipeOverture)
                        .isCooked(false)
                        .build()))
                .toList();
    }

    /**
     * Maps a list of RecipeOverture to a list of RecipeViewDataCore.
     * RecipeViewDataCore and MealViewDataCore are effectively the same data.
     *
     * @return a list of RecipeViewDataCore
     */
    public static List<RecipeViewDataCore> mapFromRecipeOvertureToRecipeViewData(@Nonnull List<RecipeOverture> recipeOvertureList) {
        return Stream.of(MealPlannerUtil.mapFromRecipeOvertureToMealViewData(recipeOvertureList))
                .<RecipeViewDataCore>map(mealViewData -> mealViewData)
                .toList();
    }

    /**
     * Maps a list of RecipeViewDataCore to a list of MealViewDataCore
     *
     * @return a list of MealViewDataCore
     */
    public static List<MealViewDataCore> mapFromRecipeToMealViewData(@Nonnull List<RecipeViewDataCore> recipeViewDataCoreList) {
        // This is only a cast: every element must already be a MealViewDataCore, as the lists from
        // the recipe overture mapping are, or the cast throws ClassCastException.
        return Stream.of(recipeViewDataCoreList)
                .map(recipeViewData -> (MealViewDataCore) recipeViewData)
                .toList();
    }
}
