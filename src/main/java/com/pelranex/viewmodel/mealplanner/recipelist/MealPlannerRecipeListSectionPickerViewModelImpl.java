/*
 * Header picker for the recipe list section that starts with a sort icon, a blank title and a
 * no-op tap; updateSelection later fills in the chosen section.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.EmptyAction;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModelBase;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerRecipeListSectionPickerViewModelImpl extends MealPlannerHeaderPickerViewModelBase {
    public MealPlannerRecipeListSectionPickerViewModelImpl() {
        startTransaction()
            .image(ViewModelHelper.Image.create(PelranexImageResource.ICON_SEARCH_SORT))
            .title(ViewModelHelper.Label.create(""))
            .tapAction(new EmptyAction())
            .apply();
    }

    public void updateSelection(String title, Action tapAction) {
        // Changes the text of the label the constructor created instead of replacing it, so
        // getTitle() must be non-null, which the constructor's transaction ensures.
        ViewModelHelper.Label.update(getTitle(), title);
        setTapAction(tapAction);
    }
}
