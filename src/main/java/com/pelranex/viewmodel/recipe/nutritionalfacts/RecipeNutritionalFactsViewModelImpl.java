/*
 * Builds the nutritional-facts screen model from RecipeNutritionalFactsViewData. initialize turns
 * the localized headers, the description and each nutrient figure into label and item view models
 * and stores them all in one transaction. formatValue adds a localized unit symbol (gram,
 * milligram or percent) to each figure and leaves blank figures as they are. Each row is an item
 * view model created by the component factory, and the fat and carbohydrate rows carry nested
 * detail rows. Vitamin and mineral rows show only a percentage, and a missing figure is shown as
 * 0.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.core.LocalizedString;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import static com.dralanor.scratch.core.SCRATCHStringUtils.defaultString;
import static com.dralanor.scratch.core.SCRATCHStringUtils.isBlank;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_AMOUNT;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_CALCIUM;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_CALORIES;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_CARBS;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_CHOLESTEROL;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_DAILY_VALUE;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_FAT;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_FIBRE;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_IRON;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_GRAM;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_MILLIGRAM;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_METRIC_SYMBOL_PERCENTAGE;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_PROTEIN;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_SATURATED_FAT;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_SODIUM;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_SUGAR;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_TRANS;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_VITAMINE_A;
import static com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_VITAMINE_C;

@FieldsAndParametersAreNonnullByDefault
public class RecipeNutritionalFactsViewModelImpl extends RecipeNutritionalFactsViewModelBase
        implements InitializableViewModel<RecipeNutritionalFactsViewData> {

    /**
     * Supplies header and row titles. get(key, value) fills a figure into the localized unit
     * pattern for that key.
     */
    private final LocalizedStringSource localizedStringSource;
    /**
     * Creates each row item view model from a Context. buildItem casts the result to the item base
     * type, so the factory must return that subtype.
     */
    private final ViewModelComponentFactory viewModelComponentFactory;

    public RecipeNutritionalFactsViewModelImpl(LocalizedStringSource localizedStringSource,
            ViewModelComponentFactory viewModelComponentFactory) {
        this.localizedStringSource = localizedStringSource;
        this.viewModelComponentFactory = viewModelComponentFactory;
    }

    @Override
    public void initialize(RecipeNutritionalFactsViewData data) {
        startTransaction()
                .amountTitle(buildLabel(localizedStringSource.get(NUTRITIONAL_INFO_AMOUNT)))
                .dailyValueTitle(buildLabel(localizedStringSource.get(NUTRITIONAL_INFO_DAILY_VALUE)))
                .descriptionLabel(buildLabel(data.getDescription()))
                .nutrients(buildNutrients(data))
                .vitaminsAndMinerals(buildVitaminsAndMinerals(data))
                .apply();
    }

    /**
     * Rows are added in a fixed order: calories, fat, cholesterol, sodium, carbohydrates, protein.
     * Calories keep their raw figure with no unit, while fat, sodium and carbohydrates also show a
     * daily-value percentage.
     */
    private List<RecipeNutritionalFactsItemViewModel> buildNutrients(RecipeNutritionalFactsViewData data) {
        List<RecipeNutritionalFactsItemViewModel> result = new ArrayList<>();

        result.add(buildItem(NUTRITIONAL_INFO_CALORIES, data.getCalories(), null));
        result.add(buildFatItem(data));
        result.add(buildItem(NUTRITIONAL_INFO_CHOLESTEROL, addMilligrams(data.getCholesterol()), null));
        result.add(buildItem(NUTRITIONAL_INFO_SODIUM, addMilligrams(data.getSodium()), addPercentage(data.getSodiumPercentage())));
        result.add(buildCarbsItem(data));
        result.add(buildItem(NUTRITIONAL_INFO_PROTEIN, addGrams(data.getProtein()), null));

        return result;
    }

    /**
     * The fat row's own percentage comes from the fat percentage, while the saturated percentage
     * is shown separately as a details label. A blank saturated percentage is left unformatted,
     * and a null one gives a hidden label.
     */
    private RecipeNutritionalFactsItemViewModel buildFatItem(RecipeNutritionalFactsViewData data) {
        final RecipeNutritionalFactsItemViewModelBase result = buildItem(NUTRITIONAL_INFO_FAT, addGrams(data.getFat()), addPercentage(data.getFatPercentage()));
        result.setDetailsPercentage(buildLabel(addPercentage(data.getSaturatedPercentage())));

        final List<RecipeNutritionalFactsItemViewModel> details = new ArrayList<>();
        // The saturated and trans rows are marked as grouped and replace the empty details list
        // that buildItem put on the fat row.
        final RecipeNutritionalFactsItemViewModelBase saturated = buildItem(NUTRITIONAL_INFO_SATURATED_FAT, addGrams(data.getSaturated()), null);
        saturated.setIsGrouped(true);
        details.add(saturated);

        final RecipeNutritionalFactsItemViewModelBase trans = buildItem(NUTRITIONAL_INFO_TRANS, addGrams(data.getTrans()), null);
        trans.setIsGrouped(true);
        details.add(trans);
        result.setDetails(details);

        return result;
    }

    /**
     * Fibre and sugar become detail rows of the carbohydrate row. Unlike the fat details, they are
     * not marked as grouped, and only fibre carries a percentage.
     */
    private RecipeNutritionalFactsItemViewModelBase buildCarbsItem(RecipeNutritionalFactsViewData data) {
        final RecipeNutritionalFactsItemViewModelBase result = buildItem(NUTRITIONAL_INFO_CARBS, addGrams(data.getCarbohydrates()), addPercentage(data.getCarbohydratesPercentage()));

        final List<RecipeNutritionalFactsItemViewModel> details = new ArrayList<>();
        details.add(buildItem(NUTRITIONAL_INFO_FIBRE, addGrams(data.getFibers()), addPercentage(data.getFibersPercentage())));
        details.add(buildItem(NUTRITIONAL_INFO_SUGAR, addGrams(data.getSugars()), null));
        result.setDetails(details);

        return result;
    }

    private List<RecipeNutritionalFactsItemViewModel> buildVitaminsAndMinerals(RecipeNutritionalFactsViewData data) {
        List<RecipeNutritionalFactsItemViewModel> result = new ArrayList<>();

        // Each row has no amount, only a percentage. A null figure becomes "0" before formatting,
        // so a missing iron value is shown as the percent pattern filled with "0".
        result.add(buildItem(NUTRITIONAL_INFO_VITAMINE_A, null, addPercentage(valueOrZero(data.getVitaminA()))));
        result.add(buildItem(NUTRITIONAL_INFO_VITAMINE_C, null, addPercentage(valueOrZero(data.getVitaminC()))));
        result.add(buildItem(NUTRITIONAL_INFO_CALCIUM, null, addPercentage(valueOrZero(data.getCalcium()))));
        result.add(buildItem(NUTRITIONAL_INFO_IRON, null, addPercentage(valueOrZero(data.getIron()))));

        return result;
    }

    private String valueOrZero(String value) {
        return defaultString(value, "0");
    }

    private String addGrams(String value) {
        return formatValue(value, NUTRITIONAL_INFO_METRIC_SYMBOL_GRAM);
    }

    private String addMilligrams(String value) {
        return formatValue(value, NUTRITIONAL_INFO_METRIC_SYMBOL_MILLIGRAM);
    }

    private String addPercentage(String value) {
        return formatValue(value, NUTRITIONAL_INFO_METRIC_SYMBOL_PERCENTAGE);
    }

    /**
     * For example, ("12", gram) asks the string source for the gram pattern with "12" filled in. A
     * blank value is returned as it is, so no unit symbol appears without a figure.
     */
    private String formatValue(String value, LocalizedString metric) {
        return isBlank(value) ? value : localizedStringSource.get(metric, value);
    }

    /**
     * The title is always localized from its key, while the value and percentage may be null for
     * rows that lack them. The fresh empty details list gives rows without children an empty list,
     * which the fat and carbohydrate builders later replace.
     */
    private RecipeNutritionalFactsItemViewModelBase buildItem(LocalizedString title, @Nullable String value, @Nullable String percentage) {
        RecipeNutritionalFactsItemViewModelBase item = (RecipeNutritionalFactsItemViewModelBase) viewModelComponentFactory.create(RecipeNutritionalFactsItemViewModel.class,
                new RecipeNutritionalFactsItemViewModel.Context()
                        .withTitle(localizedStringSource.get(title))
                        .withValue(value)
                        .withPercentage(percentage));
        item.setDetails(new ArrayList<>());
        return item;
    }

    /**
     * Non-null text gives a visible label and null gives a hidden label with no text, so absent
     * data hides its label.
     */
    private LabelViewModel buildLabel(@Nullable String value) {
        LabelViewModelBase.Builder builder = LabelViewModelBase.builder();
        if (value != null) {
            builder.text(value);
        } else {
            builder.isHidden(true);
        }
        return builder.build();
    }

}
