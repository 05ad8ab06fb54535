/*
 * Adapts a recipe summary into list view data: the id without braces, the image, the title, the
 * URL and trimmed time and portion text. Most getters return null when the summary is null. The
 * string source is filled in after construction by the generated Itch injector. Equality follows
 * the wrapped summary.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.overture.RecipeSummaryOverture;
import com.pelranex.util.StringUtils;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import java.util.Objects;

import javax.annotation.Nullable;

public class RecipeSummaryViewDataImplOverture extends InjectableViewData implements RecipeSummaryViewData
{
    private final RecipeSummaryOverture recipeSummary;

    /**
     * Package-private so that the injector in this package can assign it. Being transient, it is
     * skipped by Java serialization and must be injected again.
     */
    transient LocalizedStringSource stringSource;

    private transient RecipeQuickInfosViewModel vm;

    public RecipeSummaryViewDataImplOverture(RecipeSummaryOverture recipeSummary)
    {
        this.recipeSummary = recipeSummary;
    }

    @Nullable
    @Override
    public String getId()
    {
        // Removes curly braces anywhere in the id, e.g. "{AB-12}" becomes "AB-12".
        return recipeSummary != null ? recipeSummary.id().replace("{", "").replace("}", "") : null;
    }

    @Override
    public String getImageUrl()
    {
        return recipeSummary != null ? recipeSummary.imageUrl() : null;
    }

    @Override
    public String getTitle()
    {
        return recipeSummary != null ? recipeSummary.displayName() : null;
    }

    @Override
    public String getRecipeUrl()
    {
        return this.recipeSummary.recipeUrl();
    }

    @Override
    public String getPreparationTime()
    {
        // The time and portion texts are trimmed through StringUtils.safeTrim before display.
        return recipeSummary != null ? StringUtils.safeTrim(recipeSummary.prepTime()) : null;
    }

    @Override
    public String getCookTime()
    {
        return recipeSummary != null ? StringUtils.safeTrim(recipeSummary.cookTime()) : null;
    }

    @Override
    public String getPortions()
    {
        return recipeSummary != null ? StringUtils.safeTrim(recipeSummary.portions()) : null;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        RecipeSummaryViewDataImplOverture that = (RecipeSummaryViewDataImplOverture) o;
        return recipeSummary.equals(that.recipeSummary);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash gives a stable hash for a null summary as well.
        return Objects.hash(recipeSummary);
    }
}
