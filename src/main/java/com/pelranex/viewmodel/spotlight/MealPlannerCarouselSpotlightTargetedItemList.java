/*
 * Defines the meal planner carousel spotlight as a fixed storage key plus one target per Item
 * constant. Each constant pairs a title key with a description key. SpotlightViewModelImpl checks
 * the key to tell whether the spotlight was already seen, and otherwise turns each item into a
 * target view model.
 */
package com.pelranex.viewmodel.spotlight;

import com.dralanor.scratch.java.annotation.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.core.LocalizedString;

import java.util.Arrays;
import java.util.List;

@ReturnValueAreNonnullByDefault
public class MealPlannerCarouselSpotlightTargetedItemList implements SpotlightTargetedItemList {

    @Override
    public String getSpotlightKey() {
        // Stored as true by spotlightFinished; while any value sits under this key, no targets are
        // built.
        return "mealPlannerCarouselSpotlight_seen";
    }

    @Override
    public List<SpotlightTargetedItem> getItems() {
        // Items follow enum declaration order, so PREFERENCES comes before COUNTER; the
        // Arrays.asList result is fixed-size.
        return Arrays.asList(Item.values());
    }

    @FieldsAndParametersAreNonnullByDefault
    public enum Item implements SpotlightTargetedItem {
        PREFERENCES(LocalizedString.MEAL_PLANNER_CAROUSEL_SPOTLIGHT_PREFERENCES_TITLE, LocalizedString.MEAL_PLANNER_CAROUSEL_SPOTLIGHT_PREFERENCES_DESCRIPTION),
        COUNTER(LocalizedString.MEAL_PLANNER_CAROUSEL_SPOTLIGHT_COUNTER_TITLE, LocalizedString.MEAL_PLANNER_CAROUSEL_SPOTLIGHT_COUNTER_DESCRIPTION);

        private final LocalizedString titleKey;
        private final LocalizedString descriptionKey;

        Item(LocalizedString title, LocalizedString description) {
            this.titleKey = title;
            this.descriptionKey = description;
        }

        @Override
        public LocalizedString getTitleKey() {
            return titleKey;
        }

        @Override
        public LocalizedString getDescriptionKey() {
            return descriptionKey;
        }
    }

}
