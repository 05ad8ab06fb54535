/*
 * Fills a meal planner recipe cell from recipe view data and gives lists what they need to tell
 * cells apart. initialize stores the recipe id, then puts in one transaction the title, image and
 * quick infos from the recipe factory, the flyer bubble, the main protein image and its
 * background. getIdentifier returns that id, and hasEqualContent compares it with the fields the
 * cell displays. initialize must run before either of them relies on the id.
 */
package com.pelranex.viewmodel.mealplanner;

import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactory;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A meal planner recipe cell filled from the recipe: the in-flyer bubble shows only for a recipe
 * in the flyer, and the main protein picture comes from the same pair.
 */
public class MealPlannerRecipeCellViewModelImpl extends MealPlannerRecipeCellViewModelBase implements InitializableViewModel<RecipeViewDataCore> {
    private final RecipeViewModelFactory recipeViewModelFactory;
    private String identifier;

    public MealPlannerRecipeCellViewModelImpl(RecipeViewModelFactory recipeViewModelFactory) {
        this.recipeViewModelFactory = recipeViewModelFactory;
    }

    @Override
    public void initialize(RecipeViewDataCore viewData) {
        // The id is stored before the transaction, so getIdentifier answers for this recipe as
        // soon as the fields appear.
        this.identifier = viewData.getId();
        SCRATCHPair<Boolean, String> isInFlyerAndMealProteinUrl = viewData.getIsInFlyerAndMealProteinUrl();
        // A missing pair, a null first value and a false first value all mean not in flyer.
        // Boolean.TRUE.equals avoids unboxing a null.
        boolean isInFlyer = isInFlyerAndMealProteinUrl != null && Boolean.TRUE.equals(isInFlyerAndMealProteinUrl.value0);
        // A null pair yields a null URL. Below, an empty URL is also turned into null, so "" and
        // null give the same main protein image.
        String mainProteinUrl = isInFlyerAndMealProteinUrl != null ? isInFlyerAndMealProteinUrl.value1 : null;
        startTransaction()
                .title(recipeViewModelFactory.buildTitle(viewData))
                .image(recipeViewModelFactory.buildImage(viewData))
                .quickInfos(recipeViewModelFactory.buildQuickInfos(viewData))
                .inFlyerBubble(isInFlyer
                        ? ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_IN_FLYER_BUBBLE_EN)
                        : ViewModelHelper.Image.createHidden())
                .mainProteinImage(ViewModelHelper.ImageURI.create(mainProteinUrl != null && !mainProteinUrl.isEmpty() ? mainProteinUrl : null))
                .mainProteinBackgroundImage(ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_MAIN_PROTEIN_BACKGROUND))
                .apply();
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        // Returns the id stored by initialize, or null if initialize has not run.
        return identifier;
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        if (!(object instanceof MealPlannerRecipeCellViewModelImpl)) {
            return false;
        }
        MealPlannerRecipeCellViewModelImpl other = (MealPlannerRecipeCellViewModelImpl) object;
        // Compares the id and the displayed content but leaves out the tap action and the
        // background image, which initialize sets to the same resource for every cell.
        return Objects.equals(identifier, other.identifier)
                && Objects.equals(getTitle(), other.getTitle())
                && Objects.equals(getImage(), other.getImage())
                && Objects.equals(getQuickInfos(), other.getQuickInfos())
                && Objects.equals(getInFlyerBubble(), other.getInFlyerBubble())
                && Objects.equals(getMainProteinImage(), other.getMainProteinImage());
    }
}
