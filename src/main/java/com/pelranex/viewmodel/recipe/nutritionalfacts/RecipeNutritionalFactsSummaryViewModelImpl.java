/*
 * Builds a nutrition summary from RecipeNutritionalFactsViewData. It looks up localized titles,
 * formats each value, creates one item view model per nutrient through the component factory, and
 * stores the title and the four items in a single transaction. Carbohydrates, protein and fibers
 * get the localized gram format, or a dash when blank. Calories get no unit formatting.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class RecipeNutritionalFactsSummaryViewModelImpl extends RecipeNutritionalFactsSummaryViewModelBase
        implements InitializableViewModel<RecipeNutritionalFactsViewData> {

    private final LocalizedStringSource localizedStringSource;
    private final ViewModelComponentFactory viewModelComponentFactory;

    public RecipeNutritionalFactsSummaryViewModelImpl(LocalizedStringSource localizedStringSource, ViewModelComponentFactory viewModelComponentFactory) {
        this.localizedStringSource = localizedStringSource;
        this.viewModelComponentFactory = viewModelComponentFactory;
    }

    @Override
    public void initialize(RecipeNutritionalFactsViewData recipeNutritionalFactsViewData) {
        // Calories go through defaultString with "0" and skip getValueWithGrams. For example,
        // calories "250" are passed as "250", while carbohydrates "30" are put into the localized
        // gram string.
        startTransaction()
                .title(buildLabel(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_SUMMARY_TITLE)))
                .calories(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_CALORIES),
                                                    SCRATCHStringUtils.defaultString(recipeNutritionalFactsViewData.getCalories(), "0")))
                .carbohydrates(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_CARBS),
                        getValueWithGrams(recipeNutritionalFactsViewData.getCarbohydrates())))
                .protein(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_PROTEIN),
                        getValueWithGrams(recipeNutritionalFactsViewData.getProtein())))
                .fibers(buildItem(localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_FIBRE),
                        getValueWithGrams(recipeNutritionalFactsViewData.getFibers())))
                .apply();
    }

    /**
     * The context sets no percentage, leaving it null; RecipeNutritionalFactsItemViewModelImpl
     * turns such a null into a hidden label.
     */
    private RecipeNutritionalFactsItemViewModel buildItem(String title, String value) {
        return viewModelComponentFactory.create(RecipeNutritionalFactsItemViewModel.class,
                new RecipeNutritionalFactsItemViewModel.Context().withTitle(title).withValue(value));
    }

    /**
     * Blank input returns "-" without a lookup. Otherwise the value becomes the argument of the
     * localized gram string; for example, "12" is inserted into
     * NUTRITIONAL_INFO_METRIC_SYMBOL_GRAM.
     */
    private String getValueWithGrams(String value) {
        if (SCRATCHStringUtils.isBlank(value)) {
            return "-";
        }

        return localizedStringSource.get(LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_GRAM, value);
    }

    /**
     * Sets the text only; unlike the item implementation, it never marks the label hidden.
     */
    private LabelViewModelBase buildLabel(@Nullable String text) {
        return LabelViewModelBase.builder()
                .text(text)
                .build();
    }
}
