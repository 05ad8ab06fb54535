/*
 * Runs the recipe details screen as one view model with two layouts, chosen by whether the route's
 * source is the meal planner. `initialize` reads the route, fills every field with placeholders in
 * a single transaction, and builds the buttons. `onAttach` then loads the recipe and replaces
 * those placeholders. In the shopping layout, ingredient checkboxes drive the add-to-list and
 * select-all buttons through shared static stream helpers. `handleBackData` reacts to a
 * "pantryItems" result by choosing between a Voila transfer and a direct bulk transfer.
 * `initialize` must run before attach, because `onAttach` and the favourite lookup read the
 * `recipeId` it sets.
 */
package com.pelranex.viewmodel.recipe.details;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.controller.OnProductClickedListener;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.IngredientCoreViewData;
import com.pelranex.controller.viewdata.IngredientGroupCoreViewData;
import com.pelranex.controller.viewdata.RecipeViewDataCore;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.model.ProductBasicData;
import com.pelranex.model.TransferDestination;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.Routes;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;
import com.pelranex.util.StringUtils;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModelBase;
import com.pelranex.viewmodel.mealplanner.EmptyMealPlannerRecipeAddRemoveButtonViewModelImpl;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModelBase;
import com.pelranex.viewmodel.recipe.cells.RecipeSummaryViewModelFactory;
import com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModelBase;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModelBase;
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModelBase;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegateProxy;
import com.pelranex.viewmodel.transfer.TransferButtonsSource;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModelBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The view model for a single recipe. The route configures it in `initialize` and `onAttach` fills
 * it in later. `isFromMealPlanner` decides which sections are shown: main ingredients and plain
 * ingredient labels, or checkboxes, nutritional facts and add-to-list.
 */
@FieldsAndParametersAreNonnullByDefault
public class RecipeDetailsViewModelImpl extends RecipeDetailsViewModelBase implements InitializableViewModel<SCRATCHRoute> {

    /**
     * Handed to the meal planner add/remove button. Its delegate is refreshed from the current
     * navigation delegate each time `buildAddRemoveButton` takes the non-empty branch.
     */
    protected final ScreenNavigationDelegateProxy<ScreenNavigationDelegate> screenNavigationDelegateProxy = new ScreenNavigationDelegateProxy<>();
    /**
     * Handed to the transfer buttons once in `initialize`. `setNavigationDelegate` updates it
     * later, so those buttons use whichever delegate is current rather than the one present when
     * they were built.
     */
    private final TransferButtonsNavigationDelegateProxy transferButtonsNavigationDelegateProxy = new TransferButtonsNavigationDelegateProxy();
    private final RecipeSummaryViewModelFactory recipeSummaryViewModelFactory;
    private final LocalizedStringSource stringSource;
    private final ShoppingListController shoppingListController;
    private final AnalyticsService analyticsService;
    private final ViewModelComponentFactory componentFactory;
    private final RecipeDetailsUseCase recipeDetailsUseCase;
    private final FavouriteRecipesUseCase favouriteRecipesUseCase;
    private final BulkAddToCartUseCase bulkAddToCartUseCase;
    private final VoilaDialogCommonUseCase voilaDialogCommonUseCase;
    /**
     * Queue that bulk transfer results are observed on before they touch view model state or
     * trigger navigation.
     */
    private final SCRATCHDispatchQueue uiQueue;

    /**
     * True only when the route's source is `RecipeTapSource.MealPlanner`. Both the initial
     * transaction and the loaded-recipe mapping branch on this flag.
     */
    private boolean isFromMealPlanner;

    /**
     * Null when the route has no "period" parameter. In that case the counter is hidden and the
     * add/remove slot gets an empty placeholder button.
     */
    @Nullable
    private MealPlannerPeriodCore mealPlannerPeriod;
    /**
     * Taken from the route's "share_url" and may be null. The share action passes it through
     * `SCRATCHStringUtils.defaultString` before use.
     */
    @Nullable
    private String shareUrl;
    /**
     * Null until the first successful load. The favourite toggle and the share action both return
     * without doing anything while it is null.
     */
    @Nullable
    private RecipeViewDataCore recipe;
    /**
     * The last segment of the route, set in `initialize`. The recipe load, the favourite lookup,
     * add-to-list and the transfer buttons all read it.
     */
    private String recipeId;
    /**
     * Parsed from "show_add_remove". A missing value or anything other than "true" gives false.
     */
    private boolean showAddRemoveButton;

    /**
     * Only stores its collaborators. All route-dependent state waits for `initialize`.
     */
    public RecipeDetailsViewModelImpl(
            final LocalizedStringSource stringSource,
            final ShoppingListController shoppingListController,
            final AnalyticsService analyticsService,
            final RecipeSummaryViewModelFactory recipeSummaryViewModelFactory,
            final ViewModelComponentFactory componentFactory,
            RecipeDetailsUseCase recipeDetailsUseCase,
            FavouriteRecipesUseCase favouriteRecipesUseCase,
            BulkAddToCartUseCase bulkAddToCartUseCase,
            VoilaDialogCommonUseCase voilaDialogCommonUseCase,
            SCRATCHDispatchQueue uiQueue
    ) {
        this.recipeSummaryViewModelFactory = recipeSummaryViewModelFactory;
        this.stringSource = stringSource;
        this.shoppingListController = shoppingListController;
        this.analyticsService = analyticsService;
        this.componentFactory = componentFactory;
        this.recipeDetailsUseCase = recipeDetailsUseCase;
        this.favouriteRecipesUseCase = favouriteRecipesUseCase;
        this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        this.voilaDialogCommonUseCase = voilaDialogCommonUseCase;
        this.uiQueue = uiQueue;

        // Runs once here, before any route data exists, so the transaction in `initialize`
        // overwrites whatever it sets.
        applyDefaults();
    }

    /**
     * Requires a route containing the "recipe_details" segment and a non-empty "source". Each enum
     * parameter must name a constant exactly, or `valueOf` throws `IllegalArgumentException`.
     */
    @Override
    public void initialize(SCRATCHRoute route) {
        Validate.isTrue(Routes.containsSegment("recipe_details", route));
        Validate.notEmpty(route.getParam("source"), "Source can't be null");
        recipeId = Routes.getLastSegment(route);
        // Parsing happens only after the `notEmpty` check above, so an absent source fails
        // validation before it reaches `valueOf`.
        final RecipeTapSource recipeTapSource = RecipeTapSource.valueOf(route.getParam("source"));
        shareUrl = route.getParam("share_url");
        final String periodValue = route.getParam("period");
        // `Boolean.parseBoolean` ignores case and returns false for null. So an absent
        // "show_add_remove" or "is_from_deep_link" flag simply means off.
        showAddRemoveButton = Boolean.parseBoolean(route.getParam("show_add_remove"));
        final boolean isFromDeepLink = Boolean.parseBoolean(route.getParam("is_from_deep_link"));

        // An absent "period" becomes null, while an unknown period name throws. For example,
        // "period=XYZ" fails here before any state is published.
        mealPlannerPeriod = periodValue != null ? MealPlannerPeriodCore.valueOf(periodValue) : null;
        isFromMealPlanner = recipeTapSource == RecipeTapSource.MealPlanner;

        // Publishes loading state, empty texts and a placeholder image in one transaction,
        // together with every button. The add-items and select-all buttons get `isFromMealPlanner`
        // as their hidden argument, since they belong to the shopping layout only.
        startTransaction()
                .isLoading(true)
                .recipeTitle(ViewModelHelper.Label.createEmpty())
                .mainImage(ViewModelHelper.ImageURI.create(PelranexImageResource.PLACEHOLDER_RECIPE))
                .typeOfDish(ViewModelHelper.Label.create(isFromMealPlanner))
                .mealPlannerPeriodTitle(buildPeriodTitle(isFromDeepLink))
                .mainIngredients(Collections.emptyList())
                .ingredientsSectionTitle(ViewModelHelper.Label.create(stringSource.get(LocalizedString.RECIPES_INGREDIENTS)))
                .ingredientGroups(Collections.emptyList())
                .directionsSectionTitle(ViewModelHelper.Label.create(stringSource.get(LocalizedString.RECIPES_STEPS)))
                .directions(ViewModelHelper.HtmlLabel.createEmpty())
                .addItemsToListButton(buildAddItemsToListButton(stringSource.get(LocalizedString.RECIPE_ADD_ITEMS_TO_LIST), isFromMealPlanner, this))
                .selectAllButton(buildSelectAllButton(stringSource.get(LocalizedString.RECIPE_SELECT_ALL), isFromMealPlanner, this))
                .toggleIsFavouritedButton(buildToggleIsFavouritedButton())
                .expendNutritionalFactsButton(
                        buildExpendNutritionalFactsButton(
                                stringSource.get(LocalizedString.RECIPE_SHOW_NUTRITIONAL_FACTS),
                                this
                        )
                )
                .shareButton(ViewModelHelper.Button.create(PelranexImageResource.ICON_SHARE, isFromMealPlanner, new ShareTapAction(this)))
                .closeButton(ViewModelHelper.Button.create(PelranexImageResource.ICON_ROUNDED_CLOSE, new CloseRecipeDetailTapAction(this)))
                .counter(buildCounter( mealPlannerPeriod != null))
                .addOrRemoveMealButton(buildAddRemoveButton(""))
                .transferButtons(buildTransferButtons(recipeId))
                .apply();
        // Reads the favourite state synchronously and also hides the heart outside meal planner
        // mode. It must run after the transaction, because it updates the button created there.
        setUpFavouriteButton();
        // Attach handling is set up last, after `recipeId` and every child view model exist, so
        // that `onAttach` can start the load.
        AttachDetachHelper.setup().with(this);
    }

    /**
     * Left empty on purpose. `trackViewRecipeDetail` sends the screen view after each successful
     * load instead.
     */
    @Override
    public void trackScreenView() {
        // The screen view is tracked once the recipe details are loaded.
    }

    /**
     * The second flag is true unless the route came from a deep link that carries a period. For
     * example, deep link with period DINNER gives false, deep link with no period gives true, and
     * a non-deep-link route always gives true.
     */
    private RecipeDetailsMealPlannerPeriodLabelViewModel buildPeriodTitle(boolean isFromDeepLink) {
        return componentFactory.create(RecipeDetailsMealPlannerPeriodLabelViewModel.class, RecipeDetailsMealPlannerPeriodLabelViewModel.Context.build(mealPlannerPeriod, !isFromDeepLink || mealPlannerPeriod == null));
    }

    /**
     * The counter is hidden when no period exists. Tapping it closes the details screen, exactly
     * like the close button.
     */
    private MealPlannerCounterViewModel buildCounter(boolean isNotNull) {
        // The factory result is cast to the base type so its setters can be used. A factory
        // returning another implementation would throw `ClassCastException`.
        MealPlannerCounterViewModelBase counter = (MealPlannerCounterViewModelBase) componentFactory.create(MealPlannerCounterViewModel.class, MealPlannerCounterViewModel.Context.period(mealPlannerPeriod));
        counter.setTapAction(new CloseRecipeDetailTapAction(this));

        counter.setIsHidden(!isNotNull);

        return counter;
    }

    /**
     * Returns the empty placeholder unless there is a period and the route asked for the button.
     * Only the real button gets the recipe id, title, period and navigation proxy.
     */
    private MealPlannerRecipeAddRemoveButtonViewModel buildAddRemoveButton(String recipeTitle) {
        MealPlannerRecipeAddRemoveButtonViewModel addRemoveButton;
        if (mealPlannerPeriod == null || !showAddRemoveButton) {
            addRemoveButton = new EmptyMealPlannerRecipeAddRemoveButtonViewModelImpl();
        } else {
            // The proxy is refreshed here, so each rebuild, at initialize and after load, picks up
            // the delegate current at that moment.
            screenNavigationDelegateProxy.setNavigationDelegate(getNavigationDelegate());
            addRemoveButton = componentFactory.create(MealPlannerRecipeAddRemoveButtonViewModel.class, MealPlannerRecipeAddRemoveButtonViewModel.Context.build(recipeId, recipeTitle, mealPlannerPeriod, screenNavigationDelegateProxy));
        }
        return addRemoveButton;
    }

    /**
     * Shown only in meal planner mode when the add/remove button was not requested. From the meal
     * planner with show_add_remove=false it is visible, with true it is hidden, and it is always
     * hidden outside the meal planner.
     */
    private TransferButtonsViewModel buildTransferButtons(@Nullable String recipeId) {
        TransferButtonsViewModelBase transfersButton = (TransferButtonsViewModelBase) componentFactory.create(TransferButtonsViewModel.class, TransferButtonsViewModel.Context.buildForRecipeId(TransferButtonsSource.MEAL_PLANNER_RECIPE_DETAILS, recipeId, transferButtonsNavigationDelegateProxy));
        transfersButton.setIsHidden(!isFromMealPlanner || showAddRemoveButton);
        return transfersButton;
    }

    private void setUpFavouriteButton() {
        boolean isCurrentFavourite = favouriteRecipesUseCase.recipeIsFavourited(recipeId);
        changeFavouriteButtonImage(isCurrentFavourite);
    }

    /**
     * Chooses the filled or empty heart and re-applies the hidden rule. It runs once at initialize
     * and again after every toggle.
     */
    private void changeFavouriteButtonImage(boolean isCurrentFavourite) {
        ViewModelHelper.Button.update(getToggleIsFavouritedButton())
                .backgroundImageResource(
                        isCurrentFavourite ?
                                PelranexImageResource.ICON_RECIPE_DETAIL_HEART_FAVOURITED :
                                PelranexImageResource.ICON_RECIPE_DETAIL_HEART_UNFAVOURITED
                )
                .isHidden(!isFromMealPlanner)
                .apply();
    }

    /**
     * Also forwards the delegate, including null, to the transfer buttons' proxy, so they navigate
     * through the same delegate as the screen.
     */
    @Override
    public void setNavigationDelegate(@Nullable RecipeDetailsNavigationDelegate navigationDelegate) {
        super.setNavigationDelegate(navigationDelegate);
        this.transferButtonsNavigationDelegateProxy.setNavigationDelegate(navigationDelegate);
    }

    /**
     * The load subscription belongs to the given manager. Each attach subscribes again and reloads
     * the recipe by `recipeId`.
     */
    @Override
    public void onAttach(SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);

        recipeDetailsUseCase.recipeDetails(recipeId)
                .subscribe(subscriptionManager, this, (data, viewModel) -> {
                    viewModel.setRecipeCallbackResult(data);
                });
    }

    /**
     * On success it fills every section from the recipe. On failure it shows the first error's
     * message, which assumes the error list holds at least one entry. The loading flag is cleared
     * in both branches.
     */
    private void setRecipeCallbackResult(SCRATCHStateData<RecipeViewDataCore> data) {
        if (data.isSuccess()) {
            recipe = data.getData();
            setTitle(recipe != null ? recipe.getTitle() : "");
            setQuickInfos(recipeSummaryViewModelFactory.buildQuickInfos(recipe));
            // Nutritional facts belong to the shopping layout and main ingredients to the meal
            // planner layout, so each mode fills only its own section.
            if (!isFromMealPlanner) {
                setNutritionalFactsInfo(recipe);
            } else {
                setMainIngredients(mapMainIngredients(recipe.getIngredientGroups()));
            }
            ViewModelHelper.ImageURI.update(getMainImage()).imageURI(recipe.getImageUrl()).apply();
            ViewModelHelper.HtmlLabel.update(getDirections()).text(recipe.getPreparationSteps()).apply();
            ViewModelHelper.Label.update(getRecipeTitle()).text(recipe.getTitle()).apply();
            ViewModelHelper.Label.update(getTypeOfDish()).text(recipe.getTypeOfDish()).apply();
            // The same groups are mapped to plain labels in meal planner mode and to checkboxes
            // otherwise. See `IngredientGroupMapper`.
            setIngredientGroups(
                    mapIngredientGroups(recipe.getIngredientGroups(), isFromMealPlanner, this)
            );
            setQuickInfos(recipeSummaryViewModelFactory.buildQuickInfos(recipe));
            // Replaces the placeholder from `initialize` now that the real title is known. This
            // also refreshes the add/remove proxy's delegate.
            setAddOrRemoveMealButton(buildAddRemoveButton(recipe.getTitle()));
            trackViewRecipeDetail(recipe);

        } else {
            showErrorMessage(data.getErrors().get(0).getMessage());
        }

        setIsLoading(false);
    }

    /**
     * The summary and details are set only when facts exist and report themselves valid. Otherwise
     * the availability flag keeps whatever value it already had.
     */
    private void setNutritionalFactsInfo(RecipeViewDataCore recipe) {
        if (recipe.getNutritionalFacts() != null && recipe.getNutritionalFacts().isValid()) {
            setNutritionalFactsSummary(componentFactory.create(RecipeNutritionalFactsSummaryViewModel.class, recipe.getNutritionalFacts()));
            setNutritionalFacts(componentFactory.create(RecipeNutritionalFactsViewModel.class, recipe.getNutritionalFacts()));
            setAreNutritionalFactsAvailable(true);
        }
    }

    /**
     * The title is chosen from the state before the flip. If the facts are currently expanded, the
     * title becomes "show", because the next line collapses them.
     */
    protected void expendNutritionalFacts() {
        ViewModelHelper.Button.update(getExpendNutritionalFactsButton()).title(
                stringSource.get(
                        areNutritionalFactsExpanded() ?
                                LocalizedString.RECIPE_SHOW_NUTRITIONAL_FACTS :
                                LocalizedString.RECIPE_HIDE_NUTRITIONAL_FACTS
                )
        ).apply();
        setAreNutritionalFactsExpanded(!areNutritionalFactsExpanded());
    }

    /**
     * Sends the keywords of every checked ingredient, plus the recipe id and title.
     * `AddToListListener` reports the outcome back as a toast or an error.
     */
    public void addItemsToList() {
        shoppingListController.onAddRecipeKeywordsToFavouriteListClicked(getSelectedKeywords(getIngredientGroups()), recipeId, getTitle(), new AddToListListener(this));
    }

    /**
     * Works as a toggle: if every ingredient is checked it unchecks them all, otherwise it checks
     * them all. Afterwards the add button's enabled state is recomputed.
     */
    public void selectAll() {
        selectAllIngredients(getIngredientGroups());
        updateAddToListButton();
    }

    /**
     * Enabled only when at least one checkbox is checked. With no ingredients, `anyMatch` is
     * false, so the button is disabled.
     */
    public void updateAddToListButton() {
        ViewModelHelper.Button.update(getAddItemsToListButton()).isEnabled(anyIngredientSelected(getIngredientGroups())).apply();
    }

    /**
     * Checked when every ingredient is checked. With no ingredients, `allMatch` on an empty stream
     * is true, so the box shows as checked.
     */
    public void updateSelectAllButton() {
        ViewModelHelper.Checkbox.update(getSelectAllButton()).isChecked(allIngredientsSelected(getIngredientGroups())).apply();
    }

    /**
     * Back data is ignored when no navigation delegate is held. Only the "pantryItems" key is
     * handled; other keys are dropped.
     */
    @Override
    public void handleBackData(@Nonnull String key, @Nonnull String data) {
        final RecipeDetailsNavigationDelegate delegate = getNavigationDelegateWeakReference().get();
        if (delegate == null) {
            return;
        }

        if ("pantryItems".equals(key)) {
            // Blocking loading is turned on here and turned off in the success and error callbacks
            // further down.
            setIsBlockingLoading(true);
            // The data string is parsed as a route. "transferDestination" must name a
            // `TransferDestination` constant. "selectedSkus" is split on commas: "a,b" gives [a,
            // b], and an absent value gives an empty list.
            SCRATCHRoute route = new SCRATCHRoute(data);
            TransferDestination transferDestination = TransferDestination.valueOf(route.getParam("transferDestination"));
            String selectedSkus = route.getParam("selectedSkus");
            List<String> selectedSkuList = selectedSkus == null ? Collections.emptyList() : Arrays.asList(selectedSkus.split(","));

            // `first()` takes a single availability value. A Voila transfer runs when availability
            // is not NOT_AVAILABLE and the destination is not SHOPPING_LIST. For example, CART
            // with availability goes to Voila, while SHOPPING_LIST always takes the bulk transfer.
            voilaDialogCommonUseCase.voilaAvailabilityForTrigger(VoilaDialogTriggerCore.ADD_TO_CART)
                    .first()
                    .subscribe(subscriptionManager(), this, (availability, viewModel) -> {
                        if (availability.getType() != VoilaAvailabilityTypeCore.NOT_AVAILABLE && transferDestination != TransferDestination.SHOPPING_LIST) {
                            viewModel.navigateToVoilaTransfer(route, selectedSkuList, availability);
                        } else {
                            viewModel.transferItemsAndNavigate(route, transferDestination, selectedSkuList);
                        }
                    });
        }
    }

    /**
     * Here `recipeId` comes from the back-data route and shadows the field. Results arrive on
     * `uiQueue`. A cart destination navigates straight away; other destinations first fetch the
     * favourite cart view data once, then open the shopping list. Every success and error path
     * clears the blocking loader set in `handleBackData`.
     */
    private void transferItemsAndNavigate(SCRATCHRoute route, TransferDestination transferDestination, List<String> selectedSkuList) {
        String recipeId = route.getParam("recipeId");
        bulkAddToCartUseCase.addRecipeToDestination(recipeId, selectedSkuList, transferDestination)
                .observeOn(uiQueue)
                .onSuccess(r -> {
                    if (transferDestination == TransferDestination.CART) {
                        setIsBlockingLoading(false);
                        navigateToCart();
                    } else {
                        shoppingListController.getFavouriteCartViewData()
                                .first()
                                .observeOn(uiQueue)
                                .subscribe(subscriptionManager(), this, (favouriteCartViewData, viewModel) -> {
                                    setIsBlockingLoading(false);
                                    viewModel.navigateToShoppingList(favouriteCartViewData.getResult());
                                });
                    }
                })
                .onError(error -> {
                    setIsBlockingLoading(false);
                    showErrorMessage(error.getMessage());
                });
    }

    /**
     * Fetches the product items for the selected SKUs, then hands them to the overload below
     * together with the availability's type and display info. The blocking loader is cleared on
     * both outcomes.
     */
    private void navigateToVoilaTransfer(SCRATCHRoute route, List<String> selectedSkuList, VoilaAvailabilityCore data) {
        String recipeId = route.getParam("recipeId");
        bulkAddToCartUseCase.getRecipeItems(recipeId, selectedSkuList)
                .observeOn(uiQueue)
                .onSuccess(items -> {
                    setIsBlockingLoading(false);
                    navigateToVoilaTransfer(data.getType(), data.getDisplayInfo(), items);
                })
                .onError(error -> {
                    setIsBlockingLoading(false);
                    showErrorMessage(error.getMessage());
                });
    }

    /**
     * Does nothing when no delegate is set, as do the other navigation helpers below.
     */
    private void navigateToCart() {
        RecipeDetailsNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToCart();
        }
    }

    private void navigateToShoppingList(ShoppingListViewData shoppingListViewData) {
        RecipeDetailsNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToShoppingList(shoppingListViewData);
        }
    }

    private void navigateToVoilaTransfer(VoilaAvailabilityTypeCore type, String displayInfo, List<ProductBasicData> items) {
        RecipeDetailsNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToVoilaTransfer(type, displayInfo, items);
        }
    }

    /**
     * Runs once per successful load, in place of the empty `trackScreenView`.
     */
    private void trackViewRecipeDetail(RecipeViewDataCore recipeData) {
        analyticsService.trackScreenView(Screen.RecipeDetail);
    }

    /**
     * A static builder that receives the parent explicitly. `ActionImpl` is constructed with that
     * parent and hands it back into `perform`.
     */
    private static ButtonViewModelBase buildAddItemsToListButton(String title, boolean isHidden, RecipeDetailsViewModelImpl parent) {
        return ViewModelHelper.Button.create(title, null, isHidden, false, new ActionImpl<RecipeDetailsViewModelImpl>(parent) {
            @Override
            protected void perform(@Nonnull RecipeDetailsViewModelImpl parent) {
                parent.addItemsToList();
            }
        });
    }

    /**
     * Taps before the recipe loads are ignored. The use case returns the new favourite state,
     * which drives the heart icon. `changeFavouriteButtonImage` is called on the enclosing
     * instance, the same object as `parent` here.
     */
    private ButtonViewModelBase buildToggleIsFavouritedButton() {
        return ViewModelHelper.Button.create(new ActionImpl<RecipeDetailsViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull RecipeDetailsViewModelImpl parent) {
                if (parent.recipe == null) {
                    return;
                }
                boolean isFavourite = parent.favouriteRecipesUseCase.toggleIsFavourited(parent.recipe);
                changeFavouriteButtonImage(isFavourite);
            }
        });
    }

    private static ButtonViewModelBase buildExpendNutritionalFactsButton(String title, RecipeDetailsViewModelImpl parent) {
        return ViewModelHelper.Button.create(title, new ActionImpl<RecipeDetailsViewModelImpl>(parent) {
            @Override
            protected void perform(@Nonnull RecipeDetailsViewModelImpl parent) {
                parent.expendNutritionalFacts();
            }
        });
    }

    /**
     * Tapping the checkbox runs `selectAll`, which flips every ingredient checkbox but not this
     * box's own checked state.
     */
    private static CheckboxViewModel buildSelectAllButton(String title, boolean isFromMealPlanner, RecipeDetailsViewModelImpl parent) {
        return ViewModelHelper.Checkbox.create(title, new ActionImpl<RecipeDetailsViewModelImpl>(parent) {
            @Override
            protected void perform(@Nonnull RecipeDetailsViewModelImpl parent) {
                parent.selectAll();
            }
        }, false, isFromMealPlanner);
    }


    /**
     * A null group list yields an empty list through `Stream.ofNullable`. The parent is passed to
     * the mapper so checkbox taps can refresh the buttons.
     */
    public static List<RecipeIngredientGroupViewModel> mapIngredientGroups(@Nullable List<IngredientGroupCoreViewData> ingredientGroups, boolean isFromMealPlanner, RecipeDetailsViewModelImpl parent) {
        return Stream.ofNullable(ingredientGroups)
                .map(new IngredientGroupMapper(parent, isFromMealPlanner))
                .collect(Collectors.toList());
    }

    @Nonnull
    private List<RecipeMainIngredientViewModel> mapMainIngredients(@Nullable List<IngredientGroupCoreViewData> ingredientGroups) {
        return Stream.ofNullable(ingredientGroups)
                .flatMap(ingredientGroup -> Stream.of(ingredientGroup.getIngredients()))
                .filter(core -> core.getIngredientType() == IngredientType.MAIN_PROTEIN || core.getIngredientType() == IngredientType.KEY_INGREDIENT)
                .sorted(RecipeDetailsViewModelImpl::compareMainIngredients)
                .map(this::buildMainIngredient)
                .toList();
    }

    /**
     * Orders MAIN_PROTEIN first. For example, (MAIN_PROTEIN, KEY_INGREDIENT) gives -1,
     * (KEY_INGREDIENT, MAIN_PROTEIN) gives 1, and two KEY_INGREDIENT entries give 0.
     */
    private static int compareMainIngredients(IngredientCoreViewData i1, IngredientCoreViewData i2) {
        if (i1.getIngredientType() == IngredientType.MAIN_PROTEIN) {
            return -1;
        } else if (i2.getIngredientType() == IngredientType.MAIN_PROTEIN) {
            return 1;
        } else {
            return 0;
        }
    }

    @Nonnull
    private RecipeMainIngredientViewModel buildMainIngredient(IngredientCoreViewData core) {
        return RecipeMainIngredientViewModelBase.builder()
                .image(ViewModelHelper.ImageURI.create(core.getImageUrl()))
                .inFlyerIcon(ViewModelHelper.Image.create(PelranexImageResource.RECIPE_DETAIL_MAIN_INGREDIENT_IN_FLYER, !core.getIsInFlyer()))
                .tapAction(new RecipeDetailsViewModelImpl.MainIngredientTapAction(this, core))
                .build();
    }

    /**
     * Opens product details only when a delegate exists and the ingredient has a UPC. Otherwise
     * the tap does nothing.
     */
    private void navigateToIngredientDetails(IngredientCoreViewData ingredient) {
        RecipeDetailsNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null && ingredient.getUpc() != null) {
            navigationDelegate.navigateToProductDetailsFromUpcCode(ingredient.getUpc(), ingredient.getDescription(), SectionType.ProductDetailsMealPlannerMainIngredient);
        }
    }

    /**
     * Collects one keyword value per checked ingredient, in group order and then ingredient order.
     */
    private static List<String> getSelectedKeywords(List<RecipeIngredientGroupViewModel> groups) {
        return getRecipeIngredientsCheckboxes(groups)
                .filter(c -> c.getCheckbox().isChecked())
                .map(RecipeIngredientViewModel::getKeywords)
                .toList();
    }

    private static boolean allIngredientsSelected(List<RecipeIngredientGroupViewModel> groups) {
        return getRecipeIngredientsCheckboxes(groups)
                .allMatch(c -> c.getCheckbox().isChecked());
    }

    private static boolean anyIngredientSelected(List<RecipeIngredientGroupViewModel> groups) {
        return getRecipeIngredientsCheckboxes(groups)
                .anyMatch(c -> c.getCheckbox().isChecked());
    }

    /**
     * For example, with three ingredients of which two are checked, not all are selected, so all
     * three become checked. With all three checked, all become unchecked. With none present,
     * nothing is set.
     */
    private static void selectAllIngredients(List<RecipeIngredientGroupViewModel> groups) {
        final boolean isChecked = !allIngredientsSelected(groups);
        getRecipeIngredientsCheckboxes(groups)
                .forEach(c -> c.getCheckbox().setIsChecked(isChecked));
    }

    @Nonnull
    private static Stream<RecipeIngredientViewModel> getRecipeIngredientsCheckboxes(List<RecipeIngredientGroupViewModel> groups) {
        return Stream.of(groups)
                .flatMap(group -> Stream.of(group.getIngredientCheckboxes()));
    }

    @FieldsAndParametersAreNonnullByDefault
    public static class IngredientGroupMapper implements Function<IngredientGroupCoreViewData, RecipeIngredientGroupViewModel> {
        private final SCRATCHWeakReference<RecipeDetailsViewModelImpl> weakParent;
        private final boolean isFromMealPlanner;

        private IngredientGroupMapper(RecipeDetailsViewModelImpl parent, boolean isFromMealPlanner) {
            weakParent = new SCRATCHWeakReference<>(parent);
            this.isFromMealPlanner = isFromMealPlanner;
        }

        @Override
        public RecipeIngredientGroupViewModel apply(IngredientGroupCoreViewData ingredientGroup) {
            List<RecipeIngredientViewModel> checkboxes;
            List ingredients;
            if (isFromMealPlanner) {
                checkboxes = Collections.emptyList();
                ingredients = Stream.ofNullable(ingredientGroup.getIngredients())
                        .map(core -> ViewModelHelper.HtmlLabel.create(core.getDescription()))
                        .collect(Collectors.toList());
            } else {
                ingredients = Collections.emptyList();
                // If the parent has already been collected, `weakParent.get()` is null.
                // `IngredientMapper` accepts that and builds checkboxes without a tap action.
                checkboxes = Stream.ofNullable(ingredientGroup.getIngredients()).map(new IngredientMapper(weakParent.get()))
                        .collect(Collectors.toList());
            }
            return RecipeIngredientGroupViewModelBase.builder()
                    .title(ViewModelHelper.Label.createHiddenIfEmpty(
                            StringUtils.stripHtmlTags(ingredientGroup.getTitle()))
                    )
                    .ingredientCheckboxes(checkboxes)
                    .ingredientLabels(ingredients)
                    .build();
        }
    }

    /**
     * Builds one ingredient checkbox that carries the ingredient's keywords, which
     * `getSelectedKeywords` later reads back.
     */
    public static class IngredientMapper implements Function<IngredientCoreViewData, RecipeIngredientViewModel> {

        private final SCRATCHWeakReference<RecipeDetailsViewModelImpl> weakParent;

        private IngredientMapper(@Nullable RecipeDetailsViewModelImpl parent) {
            weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public RecipeIngredientViewModel apply(IngredientCoreViewData ingredient) {
            CheckboxViewModelBase.Builder checkboxBuilder = CheckboxViewModelBase.builder()
                    .title(ingredient.getDescription())
                    .containsHtml(StringUtils.hasHtmlTags(ingredient.getDescription()));

            RecipeDetailsViewModelImpl parent = weakParent.get();
            // Each tap re-evaluates both the add-to-list and select-all buttons after the checkbox
            // changes. No tap action is attached when the parent is gone.
            if (parent != null) {
                checkboxBuilder.tap(new ActionImpl<RecipeDetailsViewModelImpl>(parent) {
                    @Override
                    protected void perform(@Nonnull RecipeDetailsViewModelImpl parent) {
                        parent.updateAddToListButton();
                        parent.updateSelectAllButton();
                    }
                });
            }

            return RecipeIngredientViewModelBase.builder()
                    .checkbox(checkboxBuilder.build())
                    .keywords(ingredient.getKeywords())
                    .build();
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class MainIngredientTapAction extends ItemActionImpl<Object, RecipeDetailsViewModelImpl> {
        private final IngredientCoreViewData ingredient;

        MainIngredientTapAction(RecipeDetailsViewModelImpl parent, IngredientCoreViewData ingredient) {
            super(parent);
            this.ingredient = ingredient;
        }

        @Override
        protected void perform(RecipeDetailsViewModelImpl parent, Object item) {
            parent.navigateToIngredientDetails(ingredient);
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class AddToListListener implements OnProductClickedListener {
        private final SCRATCHWeakReference<RecipeDetailsViewModelImpl> weakParent;

        private AddToListListener(@Nullable RecipeDetailsViewModelImpl parent) {
            weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public void showProductAddError(String error) {
            RecipeDetailsViewModelImpl parent = weakParent.get();
            if (parent != null) {
                parent.showErrorMessage(error);
            }
        }

        @Override
        public void showProductWasAddedMessage(String message) {
            RecipeDetailsViewModelImpl parent = weakParent.get();
            if (parent != null) {
                parent.showToastMessage(Toaster.success(message));
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ShareTapAction extends ActionImpl<RecipeDetailsViewModelImpl> {

        ShareTapAction(RecipeDetailsViewModelImpl parent) {
            super(parent);
        }

        @Override
        protected void perform(RecipeDetailsViewModelImpl parent) {
            RecipeDetailsNavigationDelegate navigationDelegate = parent.getNavigationDelegate();
            if (navigationDelegate != null && parent.recipe != null) {
                String shareUrl = SCRATCHStringUtils.defaultString(parent.shareUrl);
                String shareTitle = SCRATCHStringUtils.defaultString(parent.recipe.getTitle());
                navigationDelegate.shareRecipe(shareTitle, shareUrl);
            }
        }
    }

    @ParametersAreNonnullByDefault
    private static class CloseRecipeDetailTapAction extends ActionImpl<RecipeDetailsViewModelImpl> {

        CloseRecipeDetailTapAction(RecipeDetailsViewModelImpl parent) {
            super(parent);
        }

        @Override
        protected void perform(RecipeDetailsViewModelImpl parent) {
            RecipeDetailsNavigationDelegate navigationDelegate = parent.getNavigationDelegate();
            if (navigationDelegate != null) {
                navigationDelegate.dismiss();
            }
        }

    }
}
