/*
 * Fills a meal-planner recipe cell from a MealViewDataCore. The constructor stores services and
 * applies defaults. initialize(Context) must run before the other behaviour, because viewData and
 * the navigation proxy are set there. It builds the displayed fields in one transaction, sets the
 * favourite heart image from the use case, and subscribes to language changes to rebuild the
 * in-flyer bubble. Tapping the favourite button asks for confirmation before unfavouriting and
 * toggles directly otherwise; delete and cooked actions are attached to their buttons through
 * overridden setters.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.action.EmptyAction;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.LanguageService;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.util.MealPlannerUtil;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactory;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MyMealsForPeriodRecipeCellViewModelImpl extends MyMealsForPeriodRecipeCellViewModelBase implements InitializableViewModel<MyMealsForPeriodRecipeCellViewModel.Context> {
    private final RecipeViewModelFactory recipeViewModelFactory;
    private final LanguageService languageService;
    private final LocalizedStringSource stringSource;
    private final FavouriteRecipesUseCase favouriteRecipesUseCase;

    /**
     * Set by initialize; getIdentifier and the favourite logic dereference it, so they need
     * initialize to have run.
     */
    private MealViewDataCore viewData;
    private ScreenNavigationDelegateProxy screenNavigationDelegateProxy;

    public MyMealsForPeriodRecipeCellViewModelImpl(RecipeViewModelFactory recipeViewModelFactory,
                                                   LanguageService languageService,
                                                   LocalizedStringSource stringSource,
                                                   FavouriteRecipesUseCase favouriteRecipesUseCase) {
        this.recipeViewModelFactory = recipeViewModelFactory;
        this.languageService = languageService;
        this.stringSource = stringSource;
        this.favouriteRecipesUseCase = favouriteRecipesUseCase;

        // Runs the base defaults hook before initialize supplies real values.
        applyDefaults();
    }

    @Override
    public void initialize(Context context) {
        this.viewData = context.getMealViewData();
        this.screenNavigationDelegateProxy = context.getScreenNavigationDelegateProxy();

        // Bubble is shown only when the pair exists, its flag is true and the context does not
        // hide it; e.g. (true, url) with hidden false shows it, and a null pair hides it.
        final SCRATCHPair<Boolean, String> isInFlyerAndMealProteinUrl = viewData.getIsInFlyerAndMealProteinUrl();
        final boolean showInFlyerBubble = isInFlyerAndMealProteinUrl != null && isInFlyerAndMealProteinUrl.value0 && !context.isInFlyerBubbleHidden();

        // One transaction, so observers see all fields change together. The protein URL is passed
        // only when non-null and non-empty, otherwise null. Opacity is 0.5 for a cooked meal and 1
        // otherwise.
        startTransaction()
                .title(recipeViewModelFactory.buildTitle(viewData))
                .image(recipeViewModelFactory.buildImage(viewData))
                .inFlyerBubble(showInFlyerBubble ? ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_IN_FLYER_BUBBLE_EN) : ViewModelHelper.Image.createHidden())
                .mainProteinImage(ViewModelHelper.ImageURI.create(isInFlyerAndMealProteinUrl != null && isInFlyerAndMealProteinUrl.value1 != null && !isInFlyerAndMealProteinUrl.value1.isEmpty() ? isInFlyerAndMealProteinUrl.value1 : null))
                .mainProteinBackgroundImage(ViewModelHelper.Image.create(PelranexImageResource.MEAL_PLANNER_MAIN_PROTEIN_BACKGROUND))
                .quickInfos(recipeViewModelFactory.buildQuickInfos(viewData))
                .deleteButton(buildDeleteButton(context.areActionButtonsHidden()))
                .toggleIsCookedButton(buildToggleIsCookedButton(viewData, context.areActionButtonsHidden()))
                .toggleIsFavouritedButton(buildToggleIsFavouritedButton())
                .opacity(viewData.getIsCooked() ? 0.5 : 1)
                .apply();

        // Must follow apply, since changeFavouriteButtonImage updates the button read back through
        // getToggleIsFavouritedButton.
        setUpFavouriteButton();

        // The consumer gets each language value with this view model and reuses showInFlyerBubble
        // as computed here, so later flyer changes in viewData are not picked up.
        languageService.getLanguageObservable().subscribe(subscriptionManager(), this, new LanguageConsumer(showInFlyerBubble));
    }

    /**
     * Checked or unchecked image follows the meal's cooked state at build time; the hide flag is
     * passed through.
     */
    private ButtonViewModel buildToggleIsCookedButton(MealViewDataCore mealViewData, boolean areActionButtonsHidden) {
        return ViewModelHelper.Button.create(stringSource.get(LocalizedString.MEAL_PLANNER_COOKED_BUTTON_TITLE),
                mealViewData.getIsCooked() ? PelranexImageResource.MEAL_PLANNER_COOKED_CHECKED : PelranexImageResource.MEAL_PLANNER_COOKED_UNCHECKED,
                areActionButtonsHidden);
    }

    /**
     * Built without a tap action; setDeleteAction attaches one later.
     */
    private ButtonViewModel buildDeleteButton(boolean areActionButtonsHidden) {
        return ViewModelHelper.Button.create(stringSource.get(LocalizedString.ACTION_DELETE), PelranexImageResource.ICON_TRASH, areActionButtonsHidden);
    }

    /**
     * The action receives this as self and asks the use case at tap time, so the choice between
     * confirming and toggling uses the current favourite state.
     */
    private ButtonViewModelBase buildToggleIsFavouritedButton() {
        return ViewModelHelper.Button.create(new ActionImpl<MyMealsForPeriodRecipeCellViewModelImpl>(this) {
            @Override
            protected void perform(MyMealsForPeriodRecipeCellViewModelImpl self) {
                if (self.favouriteRecipesUseCase.recipeIsFavourited(self.viewData.getId())) {
                    self.showUnfavouriteConfirmation();
                } else {
                    self.toggleFavourite();
                }
            }
        });
    }

    private void setUpFavouriteButton() {
        changeFavouriteButtonImage(favouriteRecipesUseCase.recipeIsFavourited(viewData.getId()));
    }

    /**
     * The toggle's returned state drives the image directly, with no second query.
     */
    private void toggleFavourite() {
        final boolean newIsFavouritedState = favouriteRecipesUseCase.toggleIsFavourited(viewData);
        changeFavouriteButtonImage(newIsFavouritedState);
    }

    /**
     * Changes only the background image of the existing button.
     */
    private void changeFavouriteButtonImage(boolean isFavourited) {
        ViewModelHelper.Button.update(getToggleIsFavouritedButton())
                .backgroundImageResource(isFavourited ? PelranexImageResource.ICON_RECIPE_LIST_CELL_HEART_FAVOURITED : PelranexImageResource.ICON_RECIPE_LIST_CELL_HEART_UNFAVOURITED)
                .apply();
    }

    /**
     * Confirm runs toggleFavourite; cancel uses EmptyAction, leaving the state unchanged. Display
     * goes through the proxy stored in initialize.
     */
    private void showUnfavouriteConfirmation() {
        final DialogViewModelBase dialogViewModel = DialogViewModelBase.builder()
                .titleLabel(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_RECIPE_CELL_CONFIRM_POPUP_TITLE)))
                .messageLabel(ViewModelHelper.Label.create(stringSource.get(LocalizedString.MEAL_PLANNER_RECIPE_CELL_CONFIRM_POPUP_MESSAGE)))
                .confirmButton(ViewModelHelper.Button.create(stringSource.get(LocalizedString.CONFIRM), new ActionImpl<MyMealsForPeriodRecipeCellViewModelImpl>(this) {
                    @Override
                    protected void perform(MyMealsForPeriodRecipeCellViewModelImpl self) {
                        self.toggleFavourite();
                    }
                }))
                .cancelButton(ViewModelHelper.Button.create(stringSource.get(LocalizedString.CANCEL), new EmptyAction()))
                .build();
        screenNavigationDelegateProxy.showDialog(dialogViewModel);
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        return viewData.getMealId();
    }

    @Override
    public boolean hasEqualContent(Object other) {
        boolean hasSameContent = false;

        if (other instanceof MyMealsForPeriodRecipeCellViewModelImpl) {
            MyMealsForPeriodRecipeCellViewModelImpl cell = (MyMealsForPeriodRecipeCellViewModelImpl) other;

            hasSameContent = Objects.equals(getTitle(), cell.getTitle()) &&
                    Objects.equals(getImage(), cell.getImage()) &&
                    Objects.equals(getQuickInfos(), cell.getQuickInfos()) &&
                    Objects.equals(getInFlyerBubble(), cell.getInFlyerBubble()) &&
                    Objects.equals(getMainProteinImage(), cell.getMainProteinImage()) &&
                    Objects.equals(getMainProteinBackgroundImage(), cell.getMainProteinBackgroundImage()) &&
                    Objects.equals(getDeleteButton(), cell.getDeleteButton()) &&
                    Objects.equals(getToggleIsCookedButton(), cell.getToggleIsCookedButton()) &&
                    Objects.equals(getOpacity(), cell.getOpacity());
        }

        return hasSameContent;
    }

    @Override
    public void setDeleteAction(@Nullable Action value) {
        super.setDeleteAction(value);
        ViewModelHelper.Button.update(getDeleteButton()).tap(value).apply();
    }

    @Override
    public void setToggleIsCookedAction(@Nullable Action value) {
        super.setToggleIsCookedAction(value);
        ViewModelHelper.Button.update(getToggleIsCookedButton()).tap(value).apply();
    }

    /**
     * Static, so it keeps no reference to a cell; the view model arrives as the second argument on
     * each language change.
     */
    private static class LanguageConsumer implements SCRATCHConsumer2<String, MyMealsForPeriodRecipeCellViewModelImpl> {
        private final Boolean ingredientIsInFlyer;

        private LanguageConsumer(Boolean ingredientIsInFlyer) {
            this.ingredientIsInFlyer = ingredientIsInFlyer;
        }

        @Override
        public void accept(String language, MyMealsForPeriodRecipeCellViewModelImpl viewModel) {
            viewModel.startTransaction()
                    .inFlyerBubble(ingredientIsInFlyer ? MealPlannerUtil.createInFlyerBubble(language) : ViewModelHelper.Image.createHidden())
                    .apply();
        }
    }
}
