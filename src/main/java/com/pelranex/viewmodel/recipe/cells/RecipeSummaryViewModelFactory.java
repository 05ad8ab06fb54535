/*
 * Turns optional preparation time, cook time and portions strings into a quick facts view model
 * with three facts and two separators. Each fact hides itself when its text is blank. The
 * separators and the whole row are shown or hidden according to which facts are present.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.ComponentViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.controller.viewdata.RecipeQuickInfosViewData;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModelBase;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModelBase;

import javax.annotation.Nullable;

/**
 * Builds a recipe's quick facts row. A fact with no text is hidden, a separator shows only between
 * two shown facts, and the whole row is hidden when no fact is known.
 */
public class RecipeSummaryViewModelFactory {

    public RecipeQuickInfosViewModel buildQuickInfos(@Nullable RecipeQuickInfosViewData viewData) {
        // A null viewData reads as all three values null, so every fact, both separators and the
        // row end up hidden.
        String preparationTime = viewData != null ? viewData.getPreparationTime() : null;
        String cookTime = viewData != null ? viewData.getCookTime() : null;
        String portions = viewData != null ? viewData.getPortions() : null;
        boolean hasPreparationTime = !SCRATCHStringUtils.isBlank(preparationTime);
        boolean hasCookTime = !SCRATCHStringUtils.isBlank(cookTime);
        boolean hasPortions = !SCRATCHStringUtils.isBlank(portions);

        return RecipeQuickInfosViewModelBase.builder()
                .preparationTime(buildQuickInfo(PelranexImageResource.ICON_PREP_TIME, preparationTime))
                .cookTime(buildQuickInfo(PelranexImageResource.ICON_COOKING_TIME, cookTime))
                .servings(buildQuickInfo(PelranexImageResource.ICON_SERVINGS, portions))
                .firstSeparator(ComponentViewModelBase.builder().isHidden(!(hasPreparationTime && (hasCookTime || hasPortions))).build())
                .secondSeparator(ComponentViewModelBase.builder().isHidden(!(hasCookTime && hasPortions)).build())
                .isHidden(!hasPreparationTime && !hasCookTime && !hasPortions)
                .build();
    }

    private static RecipeQuickInfoViewModel buildQuickInfo(PelranexImageResource icon, @Nullable String quantity) {
        // The icon, the label and the fact share this one flag, so a missing value hides all three
        // together.
        boolean isHidden = SCRATCHStringUtils.isBlank(quantity);
        return RecipeQuickInfoViewModelBase.builder()
                .icon(ImageViewModelBase.builder().imageResource(icon).isHidden(isHidden).build())
                .quantity(LabelViewModelBase.builder().text(quantity).isHidden(isHidden).build())
                .isHidden(isHidden)
                .build();
    }
}
