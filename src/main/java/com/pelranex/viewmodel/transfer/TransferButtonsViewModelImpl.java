/*
 * Builds the two transfer buttons for a meal planner or cart screen. The left button moves items
 * to a shopping list; the right one moves them to the cart or into the Voila transfer flow.
 * initialize validates the context for its source, stores the navigation delegate and shows the
 * left button next to an empty right placeholder. It then subscribes to availability for the
 * add-to-cart trigger and rebuilds the right button whenever a value arrives. Each tap is a nested
 * ActionImpl that calls back into this view model for navigation, analytics, the blocking-loading
 * flag and a shared error toast. For meal planner sources, a predicate first decides between
 * opening the common pantry items screen and transferring directly.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.action.EmptyAction;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.model.ProductBasicData;
import com.pelranex.model.TransferDestination;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.RouteParams;
import com.pelranex.routes.Routes;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;
import com.pelranex.viewmodel.ToastMessage;
import com.pelranex.viewmodel.ToastMessageImpl;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Every action built here is a static nested class that gets this view model as its impl argument
 * instead of capturing it, so actions reach shared state only through that parameter.
 */
@FieldsAndParametersAreNonnullByDefault
@Deprecated
public class TransferButtonsViewModelImpl extends TransferButtonsViewModelBase
        implements InitializableViewModel<TransferButtonsViewModel.Context> {

    /**
     * Assigned in initialize and left null until then; all navigation and toast output from the
     * nested actions goes through it, so no tap action may run before initialize.
     */
    private TransferButtonsNavigationDelegate navigationDelegate;

    /**
     * Collaborators are set once in the constructor. Several are handed on to the nested actions'
     * constructors, while analyticsService and navigationDelegate are read from the impl argument
     * inside perform.
     */
    private final LocalizedStringSource localizedStringSource;
    private final ShoppingListController shoppingListController;
    private final BulkAddToCartUseCase bulkAddToCartUseCase;
    private final MyMealsForPeriodUseCase myMealsForPeriodUseCase;
    private final RecipeDetailsUseCase recipeDetailsUseCase;
    private final VoilaDialogCommonUseCase voilaDialogCommonUseCase;
    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    private final GigyaRepositoryBackBridge gigyaRepositoryBackBridge;
    private final AnalyticsService analyticsService;

    /**
     * Only stores its dependencies; no button is built until initialize receives a context.
     */
    public TransferButtonsViewModelImpl(LocalizedStringSource localizedStringSource,
                                        ShoppingListController shoppingListController,
                                        BulkAddToCartUseCase bulkAddToCartUseCase,
                                        MyMealsForPeriodUseCase myMealsForPeriodUseCase,
                                        RecipeDetailsUseCase recipeDetailsUseCase,
                                        VoilaDialogCommonUseCase voilaDialogCommonUseCase,
                                        VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
                                        GigyaRepositoryBackBridge gigyaRepositoryBackBridge,
                                        AnalyticsService analyticsService) {
        this.localizedStringSource = localizedStringSource;
        this.shoppingListController = shoppingListController;
        this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        this.myMealsForPeriodUseCase = myMealsForPeriodUseCase;
        this.recipeDetailsUseCase = recipeDetailsUseCase;
        this.voilaDialogCommonUseCase = voilaDialogCommonUseCase;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.gigyaRepositoryBackBridge = gigyaRepositoryBackBridge;
        this.analyticsService = analyticsService;
    }

    @Override
    public void initialize(TransferButtonsViewModel.Context context) {
        // Source and navigation delegate are required for every source; the switch below adds the
        // one field that each source needs.
        Validate.notNull(context.getSource(), "Source is null");
        Validate.notNull(context.getNavigationDelegateProxy(), "Navigation delegate is null");
        // Each source validates the value its branches later rely on. For example, a CART context
        // without a shipping postal code fails here, before any button is published. Other sources
        // need nothing extra.
        switch (context.getSource()) {
            case MEAL_PLANNER_RECIPE_LIST:
                Validate.notNull(context.getPeriod(),
                        "When source is meal planner recipe list, period is null");
                break;
            case MEAL_PLANNER_RECIPE_DETAILS:
                Validate.notNull(context.getRecipeId(),
                        "When source is meal planner recipe details, recipe id is null");
                break;
            case CART:
                Validate.notNull(context.getShippingAddressPostalCode(),
                        "When source is cart, postal code is null");
                break;
            default:
                break;
        }
        // Stored before the availability subscription starts, because the right-button actions
        // created from it navigate through this delegate.
        navigationDelegate = context.getNavigationDelegateProxy();
        // Publishes the left button together with an empty, CART-styled right button, so the view
        // has a placeholder until the first availability value arrives.
        startTransaction()
                .leftTransferButton(
                        buildLeftTransferButton(context.getSource(), context.getPeriod(),
                                context.getRecipeId()))
                .rightTransferButton(ViewModelHelper.Button.createEmpty())
                .rightTransferButtonStyle(TransferButtonStyle.CART)
                .apply();
        // The subscription is bound to subscriptionManager() and receives this view model as impl.
        // Each availability value rebuilds the right button; for example, a USER_POSTAL_CODE type
        // swaps it to the Voila style and title.
        voilaDialogCommonUseCase.voilaAvailabilityForTrigger(VoilaDialogTriggerCore.ADD_TO_CART)
                .subscribe(subscriptionManager(), this,
                (core, impl) -> impl.updateRightTransferButton(core, context.getSource(),
                        context.getPeriod(), context.getShippingAddressPostalCode(),
                        context.getRecipeId()));
    }

    /**
     * The left title is always the "transfer to shopping list" string; only the tap action depends
     * on the source.
     */
    private ButtonViewModel buildLeftTransferButton(TransferButtonsSource source,
                                                    @Nullable MealPlannerPeriodCore period,
                                                    @Nullable String recipeId) {
        return ViewModelHelper.Button.create(
                localizedStringSource.get(LocalizedString.MEAL_PLANNER_RECIPE_LIST_TRANSFER_TO_SHOPPING_LIST),
                buildLeftTransferButtonAction(source, period, recipeId),
                false);
    }

    /**
     * Branch order matters. For MEAL_PLANNER_RECIPE_LIST the period is tested before the recipe
     * id, so a context carrying both uses the period. When no branch matches, null is returned.
     */
    private Action buildLeftTransferButtonAction(TransferButtonsSource source,
                                                 @Nullable MealPlannerPeriodCore period,
                                                 @Nullable String recipeId) {
        // Computed before the branches because all three meal planner branches pass it to their
        // transfer action.
        ShoppingListCreationSource listCreationSource = getListCreationSource(source);

        // The cart source transfers straight to a shopping list, with no pantry items check.
        if (source == TransferButtonsSource.CART) {
            return new TransferToShoppingListAction(shoppingListController,
                    ShoppingListCreationSource.Cart,
                    new TransferToShoppingListCommand.Cart(bulkAddToCartUseCase),
                    this, localizedStringSource);
        } else if (source == TransferButtonsSource.MEAL_PLANNER_RECIPE_LIST && period != null) {
            // Passing false skips the postal-code area check, so the predicate alone chooses.
            // Either the meal period's items are transferred, or a shopping list is ensured before
            // navigating to pantry items.
            return new TransferOrNavigateToCommonPantryItemsAction(false,
                    voilaAreaUseCaseBridge, gigyaRepositoryBackBridge,
                    new ShouldNavigateToCommonPantryItemsPredicate.MealsPeriod(period,
                            myMealsForPeriodUseCase),
                    this,
                    new TransferToShoppingListAction(shoppingListController, listCreationSource,
                            new TransferToShoppingListCommand.MealsPeriod(period, bulkAddToCartUseCase),
                            this, localizedStringSource),
                    buildCreateShoppingListIfNeededAndNavigateFromPeriod(period));
        } else if (source == TransferButtonsSource.MEAL_PLANNER_RECIPE_LIST && recipeId != null) {
            // Recipe list without a period: the pantry check and the transfer are keyed on the
            // single recipe id instead.
            return new TransferOrNavigateToCommonPantryItemsAction(false,
                    voilaAreaUseCaseBridge, gigyaRepositoryBackBridge,
                    new ShouldNavigateToCommonPantryItemsPredicate.SingleRecipe(recipeId,
                            recipeDetailsUseCase),
                    this,
                    new TransferToShoppingListAction(shoppingListController, listCreationSource,
                            new TransferToShoppingListCommand.SingleRecipe(recipeId, bulkAddToCartUseCase),
                            this, localizedStringSource),
                    buildCreateShoppingListIfNeededAndNavigateFromRecipeId(recipeId));
        } else if (source == TransferButtonsSource.MEAL_PLANNER_RECIPE_DETAILS
                && recipeId != null) {
            // Same wiring as the recipe-id branch above, reached from the recipe details screen.
            return new TransferOrNavigateToCommonPantryItemsAction(false,
                    voilaAreaUseCaseBridge, gigyaRepositoryBackBridge,
                    new ShouldNavigateToCommonPantryItemsPredicate.SingleRecipe(recipeId,
                            recipeDetailsUseCase),
                    this,
                    new TransferToShoppingListAction(shoppingListController, listCreationSource,
                            new TransferToShoppingListCommand.SingleRecipe(recipeId, bulkAddToCartUseCase),
                            this, localizedStringSource),
                    buildCreateShoppingListIfNeededAndNavigateFromRecipeId(recipeId));
        }
        return null;
    }

    /**
     * Wraps the pantry navigation so that a shopping list exists before the pantry screen opens
     * with destination SHOPPING_LIST.
     */
    private Action buildCreateShoppingListIfNeededAndNavigateFromPeriod(
            MealPlannerPeriodCore period) {
        return new CreateShoppingListIfNeededAndNavigateToCommonPantryItems(shoppingListController,
                new NavigateToCommonPantryItems(period,
                        TransferDestination.SHOPPING_LIST,
                        this),
                this, localizedStringSource);
    }

    /**
     * Recipe-id counterpart of the period wrapper above, using the recipe-details route.
     */
    private Action buildCreateShoppingListIfNeededAndNavigateFromRecipeId(String recipeId) {
        return new CreateShoppingListIfNeededAndNavigateToCommonPantryItems(shoppingListController,
                new NavigateToCommonPantryItemsFromRecipeDetails(recipeId,
                        TransferDestination.SHOPPING_LIST,
                        this),
                this, localizedStringSource);
    }

    /**
     * Finds the favourite shopping list, creating one with the localized default name if there is
     * none. It then runs the transfer command and navigates to the list that received the items.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class TransferToShoppingListAction extends ActionImpl<TransferButtonsViewModelImpl> {

        private final ShoppingListController shoppingListController;
        private final ShoppingListCreationSource listSource;
        private final TransferCommand transferCommand;
        private final LocalizedStringSource localizedStringSource;

        public TransferToShoppingListAction(ShoppingListController shoppingListController,
                                            ShoppingListCreationSource listSource,
                                            TransferCommand transferCommand,
                                            TransferButtonsViewModelImpl impl,
                                            LocalizedStringSource localizedStringSource) {
            super(impl);
            this.shoppingListController = shoppingListController;
            this.listSource = listSource;
            this.transferCommand = transferCommand;
            this.localizedStringSource = localizedStringSource;
        }

        @Override
        protected void perform(TransferButtonsViewModelImpl impl) {
            // Tracked on every tap, before the list lookup, so the event is recorded even if the
            // transfer later fails.
            impl.analyticsService.trackTransferItems("Recipe", "ShoppingList",
                    null);
            // first() takes a single value from the favourite-list stream, so later list updates
            // do not run the transfer again.
            SCRATCHPromise
                    .fromSingle(shoppingListController.getFavouriteCartViewData().first())
                    .onSuccessReturn(favouriteListViewData -> {
                        // Blocking loading is turned on only once a transfer actually starts. The
                        // transfer result is mapped to the list view data, so onSuccess receives
                        // the list to navigate to.
                        if (favouriteListViewData.getResult() != null) {
                            impl.setIsBlockingLoading(true);
                            return transferCommand.doTransfer()
                                    .map(o -> favouriteListViewData.getResult());
                        } else {
                            // No favourite list exists yet: one is created with the localized
                            // default name, again taking only the first callback.
                            return SCRATCHPromise
                                    .fromSingle(shoppingListController
                                            .createShoppingList(localizedStringSource
                                                    .get(LocalizedString.SHOPPING_LIST_DEFAULT_NAME))
                                            .first())
                                    .onSuccessReturn(shoppingListCallback -> {
                                        // The transfer runs only when creation both succeeded and
                                        // returned a list; otherwise no transfer starts from this
                                        // path.
                                        if (shoppingListCallback.isSuccess() && shoppingListCallback.getResult() != null) {
                                            impl.setIsBlockingLoading(true);
                                            return transferCommand.doTransfer()
                                                    .map(o -> shoppingListCallback.getResult());
                                        } else {
                                            return null;
                                        }
                                    });
                        }
                    })
                    .onSuccess(impl::navigateToShoppingList)
                    .onError(e -> impl.showErrorToastMessage())
                    .onSettled(() -> impl.setIsBlockingLoading(false));
        }
    }

    /**
     * Lets the nested action use a method reference while navigationDelegate stays private to this
     * class.
     */
    private void navigateToShoppingList(ShoppingListViewData shoppingListViewData) {
        navigationDelegate.navigateToShoppingList(shoppingListViewData);
    }

    /**
     * Used only for the cart source. The shipping postal code arrives as voilaExtraData and is
     * forwarded as the display info of the Voila transfer.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class TransferToVoilaAction extends ActionImpl<TransferButtonsViewModelImpl> {

        private final String voilaExtraData;
        private final BulkAddToCartUseCase bulkAddToCartUseCase;

        public TransferToVoilaAction(String voilaExtraData,
                                     BulkAddToCartUseCase bulkAddToCartUseCase,
                                     TransferButtonsViewModelImpl impl) {
            super(impl);
            this.voilaExtraData = voilaExtraData;
            this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        }

        @Override
        protected void perform(TransferButtonsViewModelImpl impl) {
            impl.analyticsService.trackTransferItems("Recipe", "Voila", null);
            // Loading is set before reading the cart and cleared on settle, whether the read
            // succeeds or fails.
            impl.setIsBlockingLoading(true);
            // Sends every item currently in the cart, always with the USER_POSTAL_CODE type.
            bulkAddToCartUseCase.getAllItemsFromCart()
                    .onSuccess(productBasicDataList -> impl
                            .navigateToVoilaTransfer(VoilaAvailabilityTypeCore.USER_POSTAL_CODE,
                                    voilaExtraData,
                                    productBasicDataList))
                    .onError(e -> impl.showErrorToastMessage())
                    .onSettled(() -> impl.setIsBlockingLoading(false));
        }
    }

    /**
     * Right-button transfer for meal planner sources. The availability captured when the button
     * was built decides between a plain cart transfer and a hand-off to the Voila transfer.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class TransferToCartAction extends ActionImpl<TransferButtonsViewModelImpl> {

        private final VoilaAvailabilityCore voilaAvailability;
        private final TransferToCartCommand transferCommand;

        public TransferToCartAction(VoilaAvailabilityCore voilaAvailability,
                                    TransferToCartCommand transferCommand,
                                    TransferButtonsViewModelImpl impl) {
            super(impl);
            this.voilaAvailability = voilaAvailability;
            this.transferCommand = transferCommand;
        }

        @Override
        protected void perform(TransferButtonsViewModelImpl impl) {
            impl.analyticsService.trackTransferItems("Recipe",
                    "ShoppingCart", null);
            // Only NOT_AVAILABLE runs the cart transfer and opens the cart. Any other type, for
            // example FAVORITE_STORE_POSTAL_CODE, gathers the items and passes them with that type
            // and its display info.
            if (voilaAvailability.getType() == VoilaAvailabilityTypeCore.NOT_AVAILABLE) {
                transferCommand.doTransfer()
                        .onSuccess(o -> impl.navigateToCart())
                        .onError(e -> impl.showErrorToastMessage())
                        .onSettled(() -> impl.setIsBlockingLoading(false));
            } else {
                transferCommand.getItemsForVoilaTransfer()
                        .onSuccess(productList -> {
                            impl.navigateToVoilaTransfer(voilaAvailability.getType(),
                                    voilaAvailability.getDisplayInfo(), productList);
                            SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                        })
                        .onError(e -> impl.showErrorToastMessage())
                        .onSettled(() -> impl.setIsBlockingLoading(false));
            }
        }
    }

    /**
     * Wraps a transfer action and a pantry navigation action, and chooses between them through the
     * predicate, optionally after a postal-code area check.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class TransferOrNavigateToCommonPantryItemsAction extends ActionImpl<TransferButtonsViewModelImpl> {

        /**
         * False for every left-button use; on the right it equals isVoila, so the area check runs
         * only for the Voila-styled button.
         */
        private final boolean isTransferToVoila;
        private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
        private final GigyaRepositoryBackBridge gigyaRepositoryBackBridge;
        private final ShouldNavigateToCommonPantryItemsPredicate shouldNavigatePredicate;
        private final Action transferAction;
        private final Action containsPantryItemsAction;

        public TransferOrNavigateToCommonPantryItemsAction(boolean isTransferToVoila,
                                                           VoilaAreaUseCaseBridge voilaAreaUseCaseBridge,
                                                           GigyaRepositoryBackBridge gigyaRepositoryBackBridge,
                                                           ShouldNavigateToCommonPantryItemsPredicate shouldNavigatePredicate,
                                                           TransferButtonsViewModelImpl impl,
                                                           Action transferAction,
                                                           Action containsPantryItemsAction) {
            super(impl);
            this.isTransferToVoila = isTransferToVoila;
            this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
            this.gigyaRepositoryBackBridge = gigyaRepositoryBackBridge;
            this.shouldNavigatePredicate = shouldNavigatePredicate;
            this.transferAction = transferAction;
            this.containsPantryItemsAction = containsPantryItemsAction;
        }

        @Override
        protected void perform(TransferButtonsViewModelImpl impl) {
            // Reads the user, checks that user's postal code against the Voila area and takes the
            // first answer. Inside the area, the normal pantry-or-transfer choice follows; outside
            // it, the store-selection dialog opens instead of any transfer.
            if (isTransferToVoila) {
                impl.analyticsService.trackTransferItems("Recipe",
                        "Voila", null);
                SCRATCHPromise.fromSingle(
                        gigyaRepositoryBackBridge.getUser()
                                .switchMap(user -> voilaAreaUseCaseBridge.isPostalCodeInsideVoilaArea(user.postalCode()))
                                .first())
                        .onSuccess(isInsideVoilaArea -> {
                            if (isInsideVoilaArea) {
                                navigateToPantryItemsOrTransfer(impl);
                            } else {
                                impl.navigationDelegate
                                        .navigateToVoilaDialog(VoilaAvailabilityTypeCore.SELECT_STORE);
                            }
                        });
            } else {
                navigateToPantryItemsOrTransfer(impl);
            }
        }

        /**
         * The predicate is asynchronous. True runs containsPantryItemsAction, false runs
         * transferAction, and a failed check shows the generic error toast with neither action
         * run.
         */
        private void navigateToPantryItemsOrTransfer(TransferButtonsViewModelImpl impl) {
            shouldNavigatePredicate.shouldNavigateToPantryItems()
                    .onSuccess(shouldNavigate -> {
                        if (shouldNavigate) {
                            containsPantryItemsAction.perform();
                        } else {
                            transferAction.perform();
                        }
                    })
                    .onError(e -> impl.showErrorToastMessage());
        }
    }

    private void navigateToCart() {
        navigationDelegate.navigateToCart();
    }

    /**
     * Called for each availability value. isVoila selects the title key, the logo (none for the
     * cart) and the style. For example, NOT_AVAILABLE with no postal code gives the cart title, no
     * image and CART style.
     */
    private void updateRightTransferButton(VoilaAvailabilityCore voilaAvailability,
                                           TransferButtonsSource source,
                                           @Nullable MealPlannerPeriodCore period,
                                           @Nullable String shippingAddressPostalCode,
                                           @Nullable String recipeId) {
        VoilaAvailabilityTypeCore type = voilaAvailability.getType();
        boolean isVoila = hasVoilaDelivery(shippingAddressPostalCode, type);
        LocalizedString buttonTitleKey = isVoila ?
                LocalizedString.VOILA_TRANSFER_BUTTON :
                LocalizedString.MEAL_PLANNER_RECIPE_LIST_TRANSFER_TO_CART;
        PelranexImageResource buttonImageResource = isVoila ? PelranexImageResource.VOILA_LOGO_GREEN : null;
        startTransaction()
                .rightTransferButtonStyle(
                        isVoila ? TransferButtonStyle.VOILA : TransferButtonStyle.CART)
                .rightTransferButton(ButtonViewModelBase
                        .builder()
                        .title(localizedStringSource.get(buttonTitleKey))
                        .imageResource(buttonImageResource)
                        .tap(
                                buildRightButtonTapAction(source, period,
                                        shippingAddressPostalCode, recipeId, voilaAvailability, isVoila))
                        .build())
                .apply();
    }

    /**
     * Any non-null shipping postal code counts as Voila delivery regardless of type. So a cart
     * context with a postal code and a NOT_AVAILABLE type still returns true.
     */
    private boolean hasVoilaDelivery(@Nullable String shippingAddressPostalCode,
                                     VoilaAvailabilityTypeCore type) {
        return shippingAddressPostalCode != null
                || type == VoilaAvailabilityTypeCore.USER_POSTAL_CODE
                || type == VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE;
    }

    /**
     * Mirrors the left button's branch order, so the period again wins over the recipe id. If no
     * branch matches, a no-op EmptyAction is returned instead of null.
     */
    private Action buildRightButtonTapAction(TransferButtonsSource source,
                                             @Nullable MealPlannerPeriodCore period,
                                             @Nullable String shippingAddressPostalCode,
                                             @Nullable String recipeId,
                                             VoilaAvailabilityCore voilaAvailability,
                                             boolean isVoila) {
        // Cart source with a postal code: taps go straight to the Voila transfer of all cart
        // items, with no area check or pantry check.
        if (source == TransferButtonsSource.CART && shippingAddressPostalCode != null) {
            return new TransferToVoilaAction(
                    shippingAddressPostalCode,
                    bulkAddToCartUseCase, this);
        } else if (source == TransferButtonsSource.MEAL_PLANNER_RECIPE_LIST && period != null) {
            // Unlike the left button, pantry navigation here targets CART directly and is not
            // wrapped in shopping-list creation.
            return new TransferOrNavigateToCommonPantryItemsAction(isVoila,
                    voilaAreaUseCaseBridge, gigyaRepositoryBackBridge,
                    new ShouldNavigateToCommonPantryItemsPredicate.MealsPeriod(period,
                            myMealsForPeriodUseCase),
                    this,
                    new TransferToCartAction(
                            voilaAvailability,
                            new TransferToCartCommand.MealsPeriod(period, bulkAddToCartUseCase),
                            this),
                    new NavigateToCommonPantryItems(period, TransferDestination.CART, this));
        } else if (source == TransferButtonsSource.MEAL_PLANNER_RECIPE_LIST && recipeId != null) {
            // Recipe list without a period: both the cart transfer and the pantry route are keyed
            // on the recipe id.
            return new TransferOrNavigateToCommonPantryItemsAction(isVoila,
                    voilaAreaUseCaseBridge, gigyaRepositoryBackBridge,
                    new ShouldNavigateToCommonPantryItemsPredicate.SingleRecipe(recipeId,
                            recipeDetailsUseCase),
                    this,
                    new TransferToCartAction(
                            voilaAvailability,
                            new TransferToCartCommand.SingleRecipe(recipeId, bulkAddToCartUseCase),
                            this),
                    new NavigateToCommonPantryItemsFromRecipeDetails(recipeId,
                            TransferDestination.CART, this));
        } else if (source == TransferButtonsSource.MEAL_PLANNER_RECIPE_DETAILS
                && recipeId != null) {
            // Same wiring as the recipe-id branch above, for the recipe details screen.
            return new TransferOrNavigateToCommonPantryItemsAction(isVoila,
                    voilaAreaUseCaseBridge, gigyaRepositoryBackBridge,
                    new ShouldNavigateToCommonPantryItemsPredicate.SingleRecipe(recipeId,
                            recipeDetailsUseCase),
                    this,
                    new TransferToCartAction(
                            voilaAvailability,
                            new TransferToCartCommand.SingleRecipe(recipeId, bulkAddToCartUseCase),
                            this),
                    new NavigateToCommonPantryItemsFromRecipeDetails(recipeId,
                            TransferDestination.CART, this));
        }
        // Reached when the source's required value is absent, for example a cart context without a
        // postal code; the tap then does nothing.
        return new EmptyAction();
    }

    private void navigateToVoilaTransfer(VoilaAvailabilityTypeCore type, String displayInfo,
                                         List<ProductBasicData> products) {
        navigationDelegate.navigateToVoilaTransfer(type, displayInfo, products);
    }

    /**
     * Every action failure here shows this same generic unknown-error toast rather than a
     * cause-specific message.
     */
    private void showErrorToastMessage() {
        navigationDelegate.showToastMessage(ToastMessageImpl
                .builder()
                .message(localizedStringSource.get(LocalizedString.GENERIC_UNKNOWN_ERROR))
                .type(ToastMessage.Type.ERROR)
                .build());
    }


    /**
     * Tracks the transfer for its destination, then navigates to the pantry items route. The route
     * carries the period and destination as enum name() strings and the result key "pantryItems".
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class NavigateToCommonPantryItems extends ActionImpl<TransferButtonsViewModelImpl> {

        private final MealPlannerPeriodCore period;
        private final TransferDestination transferDestination;

        public NavigateToCommonPantryItems(MealPlannerPeriodCore period,
                                           TransferDestination transferDestination,
                                           TransferButtonsViewModelImpl impl) {
            super(impl);
            this.period = period;
            this.transferDestination = transferDestination;
        }

        @Override
        protected void perform(TransferButtonsViewModelImpl impl) {
            // There is no default case: any other destination tracks no event but still navigates.
            switch (transferDestination) {
                case CART:
                    impl.analyticsService.trackTransferItems("Recipe", "ShoppingCart", null);
                    break;
                case SHOPPING_LIST:
                    impl.analyticsService.trackTransferItems("Recipe", "ShoppingList", null);
                    break;
            }
            impl.navigationDelegate.navigateToCommonPantryItems(SCRATCHRoute.builder().addPathSegment(Routes.PANTRY_ITEMS)
                    .addParam(RouteParams.PARAM_PERIOD, period.name()).addParam(RouteParams.PARAM_TRANSFER_DESTINATION, transferDestination.name())
                    .addParam(RouteParams.PARAM_RESULT_KEY, "pantryItems").build());
        }
    }

    /**
     * Recipe-id variant of the pantry navigation. It puts the recipe id in place of the period
     * and, unlike the period variant, tracks no analytics event.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class NavigateToCommonPantryItemsFromRecipeDetails extends
            ActionImpl<TransferButtonsViewModelImpl> {

        private final String recipeId;
        private final TransferDestination transferDestination;

        public NavigateToCommonPantryItemsFromRecipeDetails(String recipeId,
                                                            TransferDestination transferDestination,
                                                            TransferButtonsViewModelImpl impl) {
            super(impl);
            this.recipeId = recipeId;
            this.transferDestination = transferDestination;
        }

        @Override
        protected void perform(TransferButtonsViewModelImpl impl) {
            impl.navigationDelegate
                    .navigateToCommonPantryItems(SCRATCHRoute.builder().addPathSegment(Routes.PANTRY_ITEMS)
                            .addParam(RouteParams.PARAM_RECIPE_ID, recipeId).addParam(RouteParams.PARAM_TRANSFER_DESTINATION, transferDestination.name())
                            .addParam(RouteParams.PARAM_RESULT_KEY, "pantryItems").build());
        }
    }

    /**
     * Runs navigateAction only once a favourite shopping list exists, creating one with the
     * default name first if needed.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class CreateShoppingListIfNeededAndNavigateToCommonPantryItems extends ActionImpl<TransferButtonsViewModelImpl> {

        private final ShoppingListController shoppingListController;
        private final Action navigateAction;
        private final LocalizedStringSource localizedStringSource;

        public CreateShoppingListIfNeededAndNavigateToCommonPantryItems(ShoppingListController shoppingListController,
                                                                        Action navigateAction,
                                                                        TransferButtonsViewModelImpl impl,
                                                                        LocalizedStringSource localizedStringSource) {
            super(impl);
            this.shoppingListController = shoppingListController;
            this.navigateAction = navigateAction;
            this.localizedStringSource = localizedStringSource;
        }

        @Override
        protected void perform(TransferButtonsViewModelImpl impl) {
            SCRATCHPromise
                    .fromSingle(shoppingListController.getFavouriteCartViewData().first())
                    .onSuccess(favouriteListViewData -> {
                        // An existing favourite list leads straight to navigation, with no loading
                        // flag or transfer involved.
                        if (favouriteListViewData.getResult() != null) {
                            navigateAction.perform();
                        } else {
                            SCRATCHPromise
                                    .fromSingle(shoppingListController
                                            .createShoppingList(localizedStringSource
                                                    .get(LocalizedString.SHOPPING_LIST_DEFAULT_NAME))
                                            .first())
                                    .onSuccess(shoppingListCallback -> {
                                        // If creation fails or returns no list, nothing happens:
                                        // no navigation and no toast.
                                        if (shoppingListCallback.isSuccess()
                                                && shoppingListCallback.getResult() != null) {
                                            navigateAction.perform();
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Maps the button source to the analytics list-creation source; any unlisted source falls back
     * to MealPlannerRecipeList.
     */
    private ShoppingListCreationSource getListCreationSource(TransferButtonsSource source) {
        switch (source) {
            case MEAL_PLANNER_RECIPE_LIST:
                return ShoppingListCreationSource.MealPlannerRecipeList;
            case MEAL_PLANNER_RECIPE_DETAILS:
                return ShoppingListCreationSource.RecipeDetail;
            case CART:
                return ShoppingListCreationSource.Cart;
            default:
                return ShoppingListCreationSource.MealPlannerRecipeList;
        }
    }

    /**
     * Intentionally empty, so showing these buttons sends no screen-view event.
     */
    @Override
    public void trackScreenView() {
    }
}
