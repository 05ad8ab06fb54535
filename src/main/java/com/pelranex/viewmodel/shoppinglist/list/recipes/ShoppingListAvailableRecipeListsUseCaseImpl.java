/*
 * Builds the recipe list types offered on the shopping list screen, each paired with availability
 * data, and publishes them as an observable. The constructor combines the admin panel preview-mode
 * flag with the timezone id, and each combined emission rebuilds the whole list through
 * buildRecipeListTypeList. Only the NEXT entry depends on the current date, which is read from the
 * date provider in that timezone. The other entries carry only their type.
 */
package com.pelranex.viewmodel.shoppinglist.list.recipes;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.RecipeListTypeAvailabilityCore;
import com.pelranex.bridge.RecipeListTypeAvailabilityCoreImpl;
import com.pelranex.bridge.RecipeListTypeCore;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class ShoppingListAvailableRecipeListsUseCaseImpl implements ShoppingListAvailableRecipeListsUseCase {

    /**
     * Indicates the maximum number of days before the next period becomes available.
     */
    private static final float MAX_DAYS_UNTIL_NEXT_PERIOD = 6f;

    private final SCRATCHDateProvider dateProvider;
    /**
     * Created once in the constructor and returned as-is by each getAvailableRecipeLists call, so
     * all callers share one stream.
     */
    private final SCRATCHObservable<List<RecipeListTypeAvailabilityCore>> recipeList;

    public ShoppingListAvailableRecipeListsUseCaseImpl(AdminPanelRepositoryBridge adminPanelRepository, SCRATCHDateProvider dateProvider, TimezoneProvider timezoneProvider) {
        this.dateProvider = dateProvider;

        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<Boolean> previewMode = builder.addObservable(adminPanelRepository.allowPreviewMode());
        SCRATCHObservableCombineLatest.TypedValue<String> timezoneId = builder.addObservable(timezoneProvider.timezoneId());

        // The date is read inside this mapping, so the NEXT entry's countdown is recomputed only
        // when the preview flag or the timezone emits, not as time passes.
        recipeList = builder.buildEx()
                .map(values -> buildRecipeListTypeList(values.from(previewMode), values.from(timezoneId)));
    }

    @Override
    public SCRATCHObservable<List<RecipeListTypeAvailabilityCore>> getAvailableRecipeLists() {
        return recipeList;
    }

    private List<RecipeListTypeAvailabilityCore> buildRecipeListTypeList(Boolean isPreviewModeAllowed, String timezoneId) {
        List<RecipeListTypeAvailabilityCore> list = new ArrayList<>();

        // Entry order is fixed: CURRENT, NEXT, PAST, FAVORITES, then PREVIEW last. That gives four
        // entries, or five when preview mode is allowed.
        list.add(buildAvailable(RecipeListTypeCore.CURRENT));
        list.add(buildNext(timezoneId));
        list.add(buildAvailable(RecipeListTypeCore.PAST));
        list.add(buildAvailable(RecipeListTypeCore.FAVORITES));

        // The Boolean is auto-unboxed here, so a null flag would throw.
        if(isPreviewModeAllowed) {
            list.add(buildAvailable(RecipeListTypeCore.PREVIEW));
        }

        return list;
    }

    private RecipeListTypeAvailabilityCore buildAvailable(RecipeListTypeCore recipeListTypeCore) {
        return RecipeListTypeAvailabilityCoreImpl.builder()
                .type(recipeListTypeCore)
                .build();
    }

    private RecipeListTypeAvailabilityCore buildNext(String timezoneId) {
        final RecipeListTypeAvailabilityCoreImpl.Builder builder = RecipeListTypeAvailabilityCoreImpl.builder()
                .type(RecipeListTypeCore.NEXT);

        // The next list is available on Tuesdays and Wednesdays
        if(DateUtil.isTuesdayOrWednesday(dateProvider, timezoneId)) {
            return builder.build();
        }

        int remainingDaysUntilAvailable = DateUtil.getDaysUntilDay(dateProvider, timezoneId, 3);

        // Example: with 2 days remaining, progress is (6 - 2) / 6 ≈ 0.667; 0 days gives 1.0 and 6
        // days gives 0.0. The ratio is computed in float and then widened to double.
        return builder
                .isAvailable(false)
                .remainingDaysUntilAvailable(remainingDaysUntilAvailable)
                .progressToAvailable((double) ((MAX_DAYS_UNTIL_NEXT_PERIOD - remainingDaysUntilAvailable) / MAX_DAYS_UNTIL_NEXT_PERIOD))
                .build();
    }

}
