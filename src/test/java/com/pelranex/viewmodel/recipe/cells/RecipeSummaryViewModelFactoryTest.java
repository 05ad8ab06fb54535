/*
 * Builds recipe quick-info rows through RecipeSummaryViewModelFactory.buildQuickInfos from
 * hand-made view data. It then checks which of the three facts, the two separators and the row as
 * a whole are hidden. The helper passes each string through unchanged, so a test chooses exactly
 * which fact is missing.
 */
package com.pelranex.viewmodel.recipe.cells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelranex.controller.viewdata.RecipeQuickInfosViewData;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecipeSummaryViewModelFactoryTest {

    private static RecipeQuickInfosViewModel quickInfos(String preparationTime, String cookTime, String portions) {
        return new RecipeSummaryViewModelFactory().buildQuickInfos(new RecipeQuickInfosViewData() {
            @Override
            public String getCookTime() {
                return cookTime;
            }

            @Override
            public String getPreparationTime() {
                return preparationTime;
            }

            @Override
            public String getPortions() {
                return portions;
            }
        });
    }

    @Test
    public void eachFactShowsItsTextAndIconAndTheSeparatorsSitBetweenShownFacts() {
        RecipeQuickInfosViewModel all = quickInfos("10 min", "20 min", "4");
        // The quantity text is the given string as it is, with no unit added.
        assertEquals("10 min", all.getPreparationTime().getQuantity().getText());
        assertEquals(PelranexImageResource.ICON_COOKING_TIME, all.getCookTime().getIcon().getImageResource());
        assertFalse(all.getFirstSeparator().isHidden());
        assertFalse(all.getSecondSeparator().isHidden());
        assertFalse(all.isHidden());

        // A blank cook time counts as missing. With two facts left only one separator is needed,
        // and it is the first one that stays.
        RecipeQuickInfosViewModel noCookTime = quickInfos("10 min", " ", "4");
        assertTrue(noCookTime.getCookTime().isHidden());
        assertFalse(noCookTime.getFirstSeparator().isHidden());
        assertTrue(noCookTime.getSecondSeparator().isHidden());
    }

    @Test
    public void aRecipeWithNoKnownFactHidesTheWholeRow() {
        // Null and empty both count as missing. With all three gone the whole row hides, along
        // with each of its parts.
        RecipeQuickInfosViewModel none = quickInfos(null, "", null);
        assertTrue(none.isHidden());
        assertTrue(none.getPreparationTime().isHidden());
        assertTrue(none.getFirstSeparator().isHidden());
        assertTrue(none.getSecondSeparator().isHidden());
    }
}
