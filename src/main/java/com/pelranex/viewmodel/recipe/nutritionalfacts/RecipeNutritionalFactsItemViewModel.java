/*
 * Declares the read side of one nutritional-facts row: four labels, a list of nested rows of the
 * same type and a grouped flag, all marked @Nonnull. Context carries the raw strings that an
 * initializer turns into labels, and its setters return the same instance so calls can be chained.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class RecipeNutritionalFactsItemViewModel implements ViewModel {

    @ParametersAreNonnullByDefault
    public static class Context {

        public Context withTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Null is allowed here and for percentage; RecipeNutritionalFactsItemViewModelImpl turns a
         * null string into a hidden label.
         */
        public Context withValue(@Nullable String value) {
            this.value = value;
            return this;
        }

        public Context withPercentage(@Nullable String percentage) {
            this.percentage = percentage;
            return this;
        }

        /**
         * Package-private so RecipeNutritionalFactsItemViewModelImpl, in the same package, can
         * read them directly.
         */
        String title;
        String value;
        String percentage;

    }

    @Nonnull
    public abstract LabelViewModel getTitle();
    @Nonnull
    public abstract LabelViewModel getValue();
    @Nonnull
    public abstract LabelViewModel getPercentage();
    @Nonnull
    public abstract LabelViewModel getDetailsPercentage();
    @Nonnull
    public abstract List<RecipeNutritionalFactsItemViewModel> getDetails();
    @Nonnull
    public abstract Boolean isGrouped();

}
