/*
 * Fills an item view model from its Context by turning the title, value and percentage strings
 * into labels and writing all three in a single transaction. A null string gives a hidden label
 * instead of a text label.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class RecipeNutritionalFactsItemViewModelImpl extends RecipeNutritionalFactsItemViewModelBase implements InitializableViewModel<RecipeNutritionalFactsItemViewModel.Context> {

    @Override
    public void initialize(RecipeNutritionalFactsItemViewModel.Context context) {
        startTransaction()
                .title(buildLabel(context.title))
                .value(buildLabel(context.value))
                .percentage(buildLabel(context.percentage))
                .apply();
    }

    /**
     * Either sets the text or hides the label, never both. For example, a null percentage gives a
     * hidden label with no text.
     */
    private LabelViewModelBase buildLabel(@Nullable String text) {
        LabelViewModelBase.Builder builder = LabelViewModelBase.builder();
        if(text != null) {
            builder.text(text);
        } else {
            builder.isHidden(true);
        }
        return builder.build();
    }
}
