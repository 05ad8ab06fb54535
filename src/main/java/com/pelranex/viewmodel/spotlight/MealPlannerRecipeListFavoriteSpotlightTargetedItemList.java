/*
 * Defines the meal planner recipe list favorite spotlight, whose only possible target is FAVORITE.
 * The hasData flag, fixed at construction, decides whether that item is offered at all.
 * SpotlightViewModelImpl uses the storage key to skip the spotlight once it has been recorded as
 * seen.
 */
package com.pelranex.viewmodel.spotlight;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.core.LocalizedString;

import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
@ReturnValueAreNonnullByDefault
public class MealPlannerRecipeListFavoriteSpotlightTargetedItemList implements SpotlightTargetedItemList {

    /**
     * Set once in the constructor and never changed, so getItems gives the same answer for the
     * life of the object.
     */
    private final boolean hasData;

    public MealPlannerRecipeListFavoriteSpotlightTargetedItemList(boolean hasData) {
        this.hasData = hasData;
    }

    @Override
    public String getSpotlightKey() {
        return "mealPlannerRecipeListFavoriteSpotlight_seen";
    }

    @Override
    public List<SpotlightTargetedItem> getItems() {
        // With hasData false the list is empty and SpotlightViewModelImpl builds zero targets. A
        // call to spotlightFinished still stores the key, which suppresses the spotlight later
        // even after hasData becomes true.
        return hasData ?
                Collections.singletonList(Item.FAVORITE) :
                Collections.emptyList();
    }

    @FieldsAndParametersAreNonnullByDefault
    public enum Item implements SpotlightTargetedItem {
        FAVORITE(LocalizedString.MEAL_PLANNER_RECIPE_LIST_FAVORITE_SPOTLIGHT_TITLE, LocalizedString.MEAL_PLANNER_RECIPE_LIST_FAVORITE_SPOTLIGHT_DESCRIPTION);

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
