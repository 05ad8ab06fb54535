/*
 * Concrete carousel recipe cell: initialize stores the period and recipe view data from the
 * Context, fills the display fields in one transaction and subscribes to language changes, which
 * rebuild the in-flyer bubble. setAction and setMealPlannerActionType store their value and also
 * copy it onto the action button that initialize creates, so they are meant to be called after
 * initialize. getIdentifier and trackViewRecipe read the stored view data and period, so they also
 * need initialize first.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.LanguageService;
import com.pelranex.util.MealPlannerUtil;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactory;

import java.util.Objects;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerCarouselRecipeViewModelImpl extends MealPlannerCarouselRecipeViewModelBase implements InitializableViewModel<MealPlannerCarouselRecipeViewModel.Context> {
    /**
     * Set by initialize; null until then.
     */
    private MealPlannerPeriodCore period;
    private RecipeViewDataCore viewData;
    private final RecipeViewModelFactory recipeViewModelFactory;
    private final LanguageService languageService;
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    public MealPlannerCarouselRecipeViewModelImpl(
        @Nonnull RecipeViewModelFactory recipeViewModelFactory,
        @Nonnull LanguageService languageService,
        @Nonnull LocalizedStringSource localizedStringSource,
        @Nonnull AnalyticsService analyticsService
    ) {
        super();
        this.recipeViewModelFactory = recipeViewModelFactory;
        this.languageService = languageService;
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;

        // Neither this class nor the base puts any defaults, so this applies an empty transaction.
        applyDefaults();
    }

    @Override
    public void initialize(Context context) {
        this.period = context.getPeriod();
        this.viewData = context.getRecipeViewData();

        SCRATCHPair<Boolean, String> isInFlyerAndMealProteinUrl = viewData.getIsInFlyerAndMealProteinUrl();
        // A null pair means the recipe is treated as not in the flyer; this flag is fixed at
        // initialize time and also handed to the language consumer.
        boolean isInFlyer = isInFlyerAndMealProteinUrl != null && isInFlyerAndMealProteinUrl.value0;

        // All display fields go into one transaction. The protein URL is passed only when it is
        // non-null and non-empty, so an empty URL becomes null. The bubble uses a fixed resource
        // until the language subscription replaces it, and the action button starts empty so
        // setAction and setMealPlannerActionType have a button to update.
        this.startTransaction()
                .title(recipeViewModelFactory.buildTitle(viewData))
                .image(recipeViewModelFactory.buildImage(viewData))
                .inFlyerBubble(
                        isInFlyer
                                ? ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_IN_FLYER_BUBBLE_EN)
                                : ViewModelHelper.Image.createHidden()
                )
                .mainProteinImage(
                        ViewModelHelper.ImageURI.create(
                                isInFlyerAndMealProteinUrl != null
                                        && isInFlyerAndMealProteinUrl.value1 != null
                                        && !isInFlyerAndMealProteinUrl.value1.isEmpty() ? isInFlyerAndMealProteinUrl.value1 : null
                        )
                )
                .mainProteinBackgroundImage(ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_MAIN_PROTEIN_BACKGROUND))
                .quickInfos(recipeViewModelFactory.buildQuickInfos(viewData))
                .mealPlannerActionButton(ViewModelHelper.Button.createEmpty())
                .apply();

        // The static consumer receives the view model as an argument instead of capturing it, and
        // the subscription is held by this view model's subscription manager.
        languageService.getLanguageObservable()
                .subscribe(subscriptionManager(), this, new LanguageConsumer(isInFlyer));
    }

    /**
     * Computed from the recipe view data instead of the stored identifier field; viewData is null
     * before initialize, so calling this earlier fails.
     */
    @Nonnull
    @Override
    public Object getIdentifier() {
        return Validate.notNull(viewData.getId(), "Recipe must have an ID");
    }

    /**
     * Compares the eight displayed fields and ignores action, tap action and identifier; any
     * object that is not this implementation gives false.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        boolean hasEqualContent = false;

        if (object instanceof MealPlannerCarouselRecipeViewModelImpl) {
            MealPlannerCarouselRecipeViewModelImpl otherViewModel = (MealPlannerCarouselRecipeViewModelImpl) object;
            hasEqualContent = Objects.equals(getTitle(), otherViewModel.getTitle())
                    && Objects.equals(getImage(), otherViewModel.getImage())
                    && Objects.equals(getQuickInfos(), otherViewModel.getQuickInfos())
                    && Objects.equals(getInFlyerBubble(), otherViewModel.getInFlyerBubble())
                    && Objects.equals(getMainProteinImage(), otherViewModel.getMainProteinImage())
                    && Objects.equals(getMainProteinBackgroundImage(), otherViewModel.getMainProteinBackgroundImage())
                    && Objects.equals(getMealPlannerActionButton(), otherViewModel.getMealPlannerActionButton())
                    && Objects.equals(getMealPlannerActionType(), otherViewModel.getMealPlannerActionType());
        }

        return hasEqualContent;
    }

    /**
     * Stores the action, then sets it as the tap handler of the current action button, so tapping
     * the button runs it.
     */
    @Override
    public void setAction(Action action) {
        super.setAction(action);

        ViewModelHelper.Button.update(getMealPlannerActionButton())
                .tap(action)
                .apply();
    }

    /**
     * Stores the type, then retitles the action button: ADD and DELETE get their localized titles,
     * and any other constant clears the title to null. A null type throws on the switch, as Java
     * does for enum switches.
     */
    @Override
    public void setMealPlannerActionType(MealPlannerActionButtonType mealPlannerActionType) {
        super.setMealPlannerActionType(mealPlannerActionType);

        String buttonTitle;
        switch (mealPlannerActionType) {
            case ADD:
                buttonTitle = localizedStringSource.get(LocalizedString.MEAL_PLANNER_ADD_BUTTON_TITLE);
                break;
            case DELETE:
                buttonTitle = localizedStringSource.get(LocalizedString.MEAL_PLANNER_DELETE_BUTTON_TITLE);
                break;
            default:
                buttonTitle = null;
                break;
        }

        ViewModelHelper.Button.update(getMealPlannerActionButton())
                .title(buttonTitle)
                .apply();
    }

    /**
     * Reports the view with the period and recipe title taken at initialize.
     */
    @Override
    public void trackViewRecipe() {
        analyticsService.trackViewTadaCarouselRecipe(this.period, viewData.getTitle());
    }

    /**
     * Rebuilds the in-flyer bubble for each language it receives, or keeps it hidden when the
     * recipe was not in the flyer at initialize.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class LanguageConsumer implements SCRATCHConsumer2<String, MealPlannerCarouselRecipeViewModelImpl> {
        private final Boolean ingredientIsInFlyer;

        public LanguageConsumer(Boolean ingredientIsInFlyer) {
            this.ingredientIsInFlyer = ingredientIsInFlyer;
        }

        @Override
        public void accept(String language, MealPlannerCarouselRecipeViewModelImpl viewModel) {
            viewModel.startTransaction()
                    .inFlyerBubble(ingredientIsInFlyer
                        ? MealPlannerUtil.createInFlyerBubble(language)
                        : ViewModelHelper.Image.createHidden()
                    )
                    .apply();
        }
    }
}
