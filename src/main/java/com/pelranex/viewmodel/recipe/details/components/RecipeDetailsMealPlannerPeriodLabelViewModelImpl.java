/*
 * Sets the text and colours of the recipe details meal planner period label from a Context. The
 * constructor applies the base defaults, which leave the label shown, and sets a fixed hex
 * background. initialize either just hides the label or stores the period and writes the title and
 * both period colours in a single transaction. The two private helpers pick colours from the
 * Stylesheet based on the stored period, so they must run only after period has been set.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.color.impl.ColorHex;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.util.MealPlannerUtil;
import com.pelranex.viewmodel.stylesheet.Stylesheet;

@FieldsAndParametersAreNonnullByDefault
public class RecipeDetailsMealPlannerPeriodLabelViewModelImpl extends RecipeDetailsMealPlannerPeriodLabelViewModelBase implements InitializableViewModel<RecipeDetailsMealPlannerPeriodLabelViewModel.Context> {

    /**
     * Not final, because it is set only by initialize, and only in the branch where the label
     * stays visible.
     */
    private MealPlannerPeriodCore period;

    private final LocalizedStringSource localizedStringSource;

    private final Stylesheet stylesheet;

    public RecipeDetailsMealPlannerPeriodLabelViewModelImpl(final LocalizedStringSource localizedStringSource,
                                                            final Stylesheet stylesheet) {
        this.localizedStringSource = localizedStringSource;
        this.stylesheet = stylesheet;

        // Defaults go first so that isHidden is filled before the background transaction and
        // before any call to initialize.
        applyDefaults();

        startTransaction()
                .backgroundColor(new ColorHex("000000"))
                .apply();
    }

    @Override
    public void initialize(RecipeDetailsMealPlannerPeriodLabelViewModel.Context context) {
        // Either a period or shouldHide must be given. For example, a null period with shouldHide
        // false fails here, while a null period with shouldHide true passes and hides the label.
        Validate.isTrue(context.getPeriod() != null || context.getShouldHide(), "period is null and shouldHide is not true");

        // When hiding, only isHidden is set: text, colours and period keep the values they already
        // had.
        if (context.getShouldHide()) {
            setIsHidden(true);
            return;
        }

        period = context.getPeriod();

        // The visible branch sets text and both colours in one transaction and does not write
        // isHidden, so on a fresh instance it stays false from the defaults.
        startTransaction()
                .text(MealPlannerUtil.titleForMealPlannerPeriod(period, localizedStringSource))
                .textColor(textColorForPeriod())
                .backgroundColor(backgroundColorForPeriod())
                .apply();
    }

    /**
     * PREVIEW and NEXT share the next-period colour. A period not listed in the switch leaves the
     * colour null, which clears the text colour in initialize.
     */
    private Color textColorForPeriod() {
        Color color = null;

        switch (period) {
            case PREVIEW:
            case NEXT:
                color = stylesheet.getRecipeDetailMealPlannerNextPeriodColor();
                break;
            case CURRENT:
                color = stylesheet.getRecipeDetailMealPlannerCurrentPeriodColor();
                break;
            case PAST:
                color = stylesheet.getRecipeDetailMealPlannerPastPeriodColor();
                break;
        }
        return color;
    }

    /**
     * Follows the same mapping as textColorForPeriod, using the background variants; an unlisted
     * period gives a null background that replaces the constructor's fixed one.
     */
    private Color backgroundColorForPeriod() {
        Color color = null;

        switch (period) {
            case PREVIEW:
            case NEXT:
                color = stylesheet.getRecipeDetailMealPlannerNextPeriodBackgroundColor();
                break;
            case CURRENT:
                color = stylesheet.getRecipeDetailMealPlannerCurrentPeriodBackgroundColor();
                break;
            case PAST:
                color = stylesheet.getRecipeDetailMealPlannerPastPeriodBackgroundColor();
                break;
        }
        return color;
    }
}
