/*
 * Header view model for the carousel's preferences entry, filled with an image and a localized
 * title when it is constructed.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerCarouselPreferencesHeaderViewModelImpl extends MealPlannerHeaderPickerViewModelBase {
    public MealPlannerCarouselPreferencesHeaderViewModelImpl(LocalizedStringSource localizedStringSource) {
        // Both fields are put in one transaction and applied together; the title string is read
        // once here, and nothing in this class refreshes it afterwards.
        startTransaction()
                .image(ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_PREFERENCES))
                .title(ViewModelHelper.Label.create(localizedStringSource.get(LocalizedString.MEAL_PLANNER_PREFERENCES_TITLE)))
                .apply();
    }
}
