/*
 * Drives a recipe list screen whose meals come either from one meal-planner period or from the
 * favourite recipes, chosen by whichever provider was last pushed into a behavior subject.
 * initialize reads the route to push the first provider and builds the title, hidden add button,
 * header picker and spotlight, then creates transfer buttons and, for a period not opened from a
 * deep link, a queue of automatic events. onAttach subscribes to provider changes to rebuild
 * content and transfer buttons, shows transfer buttons only for non-empty period meals, shows the
 * spotlight once meals exist and no events run, and starts the event chain. Results from the
 * section picker switch the provider; pantry item results transfer the selected items and
 * navigate.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.RecipeListTypeCore;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.helper.DialogHelper;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.model.TransferDestination;
import com.pelranex.routes.RouteParams;
import com.pelranex.routes.Routes;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.util.DateUtil;
import com.pelranex.util.MealPlannerUtil;
import com.pelranex.viewmodel.AutomaticEventToDisplay;
import com.pelranex.viewmodel.adapter.GridScreenAdapter;
import com.pelranex.viewmodel.adapter.GridScreenAdapterImpl;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.mealplanner.recipelist.provider.MealPlannerRecipeListContentProvider;
import com.pelranex.viewmodel.spotlight.MealPlannerRecipeListFavoriteSpotlightTargetedItemList;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegateProxy;
import com.pelranex.viewmodel.transfer.TransferButtonsSource;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModelBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
@Deprecated
public class MealPlannerRecipeListViewModelImpl extends MealPlannerRecipeListViewModelBase implements InitializableViewModel<SCRATCHRoute> {

    /**
     * Result key passed to the section picker route and matched in handleBackData, so a result
     * with this key is treated as a new list type to show.
     */
    private static final String SECTION_PICKER_RESULT_KEY = "sectionPicker";
    /**
     * Current meals provider; every provider change flows from here into myMealsObservable, the
     * content provider and the transfer buttons. It is created without a value, so nothing
     * downstream fires until initialize or a picker result notifies one.
     */
    private final SCRATCHBehaviorSubject<MealPlannerMealsProvider> mealsProviderObservable = SCRATCHObservables.behaviorSubject();


    /**
     * Shared with ShowCarouselEvent; it is only ever set to false, so the carousel opens
     * automatically at most once for this view model.
     */
    private final AtomicBoolean showCarouselAutomatically = new AtomicBoolean(true);
    /**
     * First-in-first-out chain of automatic events; each event that decides to show nothing polls
     * the next one through displayNextEventIfNeeded.
     */
    private final Queue<AutomaticEventToDisplay> eventsToDisplay = new LinkedList<>();
    private final MealPlannerRecipeListContentProvider contentProvider;
    private final AnalyticsService analyticsService;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final SCRATCHDateProvider dateProvider;
    private final TimezoneProvider timezoneProvider;
    private final ViewModelComponentFactory viewModelComponentFactory;
    private final BulkAddToCartUseCase bulkAddToCartUseCase;
    private final ShoppingListController shoppingListController;
    private final SCRATCHDispatchQueue uiQueue;
    private final VoilaDialogCommonUseCase voilaDialogCommonUseCase;
    /**
     * Size of the queue right after createEventsToDisplayQueue; startEventsToDisplay compares it
     * with the current size to tell whether any event has been taken yet. With no queue built,
     * both are zero.
     */
    private int totalEventsToDisplay = 0;
    /**
     * Meals of the current provider as state data; switchMap drops the previous provider's stream
     * when a new provider arrives, so stale meals never mix with the new list.
     */
    private final SCRATCHObservable<SCRATCHStateData<List<MealViewDataCore>>> myMealsObservable;
    /**
     * True while the automatic event chain is running; subscribeForSpotlight waits for false
     * before showing the spotlight, so the spotlight never overlaps a carousel, tutorial or alert.
     */
    private final SCRATCHBehaviorSubject<Boolean> isShowingEvents = SCRATCHObservables.behaviorSubject(false);

    private final GridScreenAdapter gridScreenAdapter;
    /**
     * Forwards transfer-button navigation to the delegate last given to setNavigationDelegate, so
     * transfer buttons built before the delegate is known still reach it.
     */
    private final TransferButtonsNavigationDelegateProxy navigationDelegateProxy = new TransferButtonsNavigationDelegateProxy();

    MealPlannerRecipeListViewModelImpl(
            MealPlannerRecipeListContentProvider contentProvider,
            MyMealsForPeriodUseCase myMealsForPeriodUseCase,
            AnalyticsService analyticsService,
            LocalizedStringSource localizedStringSource,
            SCRATCHKeyValueStorage keyValueStorage,
            SCRATCHDateProvider dateProvider,
            TimezoneProvider timezoneProvider,
            ViewModelComponentFactory viewModelComponentFactory,
            FavouriteRecipesUseCase favouriteRecipesUseCase,
            BulkAddToCartUseCase bulkAddToCartUseCase,
            ShoppingListController shoppingListController,
            SCRATCHDispatchQueue uiQueue,
            VoilaDialogCommonUseCase voilaDialogCommonUseCase) {
        this.contentProvider = contentProvider;
        this.analyticsService = analyticsService;
        this.localizedStringSource = localizedStringSource;
        this.keyValueStorage = keyValueStorage;
        this.dateProvider = dateProvider;
        this.timezoneProvider = timezoneProvider;
        this.viewModelComponentFactory = viewModelComponentFactory;
        this.bulkAddToCartUseCase = bulkAddToCartUseCase;
        this.shoppingListController = shoppingListController;
        this.uiQueue = uiQueue;
        this.voilaDialogCommonUseCase = voilaDialogCommonUseCase;
        gridScreenAdapter = new GridScreenAdapterImpl<>(this, contentProvider);
        // Period providers use the meals for that period, favourites map each recipe list to meal
        // view data wrapped as success, and any other provider yields a single error state with
        // code 0 and no data.
        myMealsObservable = mealsProviderObservable.switchMap(mealsProvider -> {
            if (mealsProvider instanceof MealPlannerMealsProvider.Period) {
                return myMealsForPeriodUseCase.mealsForPeriod(((MealPlannerMealsProvider.Period) mealsProvider).getPeriod());
            } else if (mealsProvider instanceof MealPlannerMealsProvider.Favourite) {
                return favouriteRecipesUseCase.favouriteRecipeList()
                        .map(recipe -> SCRATCHStateData.createSuccess(
                                MealPlannerUtil.mapFromRecipeToMealViewData(recipe)));
            } else {
                return SCRATCHObservables.just(
                        SCRATCHStateData.createWithError(
                                new SCRATCHError(0, "Provider is unknown."), null
                        ));
            }
        });
        applyDefaults();
    }

    @Override
    public void initialize(SCRATCHRoute route) {
        // Favourites are checked first, so a route holding both segments shows favourites. A route
        // with neither pushes no provider, and the first() subscription below then waits without
        // firing.
        if (Routes.containsSegment("favourite_recipes", route)) {
            mealsProviderObservable.notifyEvent(new MealPlannerMealsProvider.Favourite());
        } else if (Routes.containsSegment("recipe_list", route)) {
            String period = route.getParam("period");
            // A recipe_list route without a period fails here, and a period name that is not a
            // MealPlannerPeriodCore constant makes valueOf throw IllegalArgumentException.
            Validate.notNull(period, "Parameter \"period\" is required");
            mealsProviderObservable.notifyEvent(
                    new MealPlannerMealsProvider.Period(MealPlannerPeriodCore.valueOf(period)));
        }
        AttachDetachHelper.setup().with(this);
        // The add button starts hidden and the header picker empty; updateContentFromMealsProvider
        // fills them once the view is attached and a provider is known. The spotlight is built
        // with markAsShown false, so the shown flag is not stored yet.
        startTransaction()
                .title(localizedStringSource.get(LocalizedString.MEAL_PLANNER_RECIPE_LIST_TITLE))
                .addButton(ViewModelHelper.Button.createHidden())
                .headerPicker(buildHeaderPicker())
                .spotlight(createSpotLight(false))
                .apply();
        // A missing parameter parses as false, so events are queued unless the route carries
        // "true" in any letter case.
        boolean isFromDeepLink = Boolean.parseBoolean(route.getParam("is_from_deep_link"));
        // Only the first provider builds the event queue; providers chosen later from the picker
        // rebuild transfer buttons through onAttach but never queue events again.
        mealsProviderObservable.first().subscribe(
                subscriptionManager(), this, (provider, viewModel) -> {
                    viewModel.createTransferButtonsForProvider(provider);
                    if (!isFromDeepLink && provider instanceof MealPlannerMealsProvider.Period) {
                        viewModel.createEventsToDisplayQueue(
                                ((MealPlannerMealsProvider.Period) provider).getPeriod());
                    }
                }
        );
    }

    /**
     * With markAsShown true, the spotlight is built and true is stored under the list's spotlight
     * key, recording it as shown.
     */
    private SpotlightViewModel createSpotLight(boolean markAsShown) {
        MealPlannerRecipeListFavoriteSpotlightTargetedItemList targetedItemList = new MealPlannerRecipeListFavoriteSpotlightTargetedItemList(
                markAsShown
        );
        SpotlightViewModel spotlight = viewModelComponentFactory.create(SpotlightViewModel.class, targetedItemList);
        if (markAsShown) {
            keyValueStorage.putBoolean(targetedItemList.getSpotlightKey(), true);
        }
        return spotlight;
    }


    /**
     * Called once per spotlight subscription, after meals load and the event chain has finished.
     */
    private void updateSpotLight() {
        setSpotlight(
                createSpotLight(true)
        );
    }

    private MealPlannerRecipeListSectionPickerViewModelImpl buildHeaderPicker() {
        return new MealPlannerRecipeListSectionPickerViewModelImpl();
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);
        // A behavior subject hands its current provider to a new subscriber, so attaching after
        // initialize at once builds transfer buttons and content for that provider; each later
        // picker choice repeats both steps.
        mealsProviderObservable.subscribe(
                subscriptionManager, this,
                (provider, viewModel) -> {
                    viewModel.createTransferButtonsForProvider(provider);
                    viewModel.updateContentFromMealsProvider(provider);
                }
        );
        subscribeForUpdateOnTransferButtons(subscriptionManager);
        subscribeForSpotlight(subscriptionManager);
        contentProvider.attach(subscriptionManager);
        gridScreenAdapter.attach(subscriptionManager);
        // Runs after the subscriptions above, so a false published by an empty or finished queue
        // reaches the spotlight subscription.
        startEventsToDisplay();
    }

    /**
     * For a period, the picker shows the matching list type, the add button is hidden only for
     * PAST and swipe actions are enabled; for favourites, the picker shows FAVORITES, the add
     * button is hidden and swipe actions are disabled. The content provider receives the provider
     * in both cases.
     */
    private void updateContentFromMealsProvider(MealPlannerMealsProvider mealsProvider) {
        if (mealsProvider instanceof MealPlannerMealsProvider.Period) {
            MealPlannerPeriodCore period = ((MealPlannerMealsProvider.Period) mealsProvider).getPeriod();
            updateSectionPicker(RecipeListTypeCore.fromMealPlannerPeriod(period));
            updateAddButton(period);
            setAreSwipeActionsEnabled(true);
        } else if (mealsProvider instanceof MealPlannerMealsProvider.Favourite) {
            updateSectionPicker(RecipeListTypeCore.FAVORITES);
            updateAddButton(true);
            setAreSwipeActionsEnabled(false);
        }
        contentProvider.setMealsProvider(mealsProvider);
    }

    /**
     * Transfer buttons show only when the provider is a period and its meals loaded successfully
     * as a non-empty list. For example, a period with 3 meals shows them, while favourites with 5
     * recipes, an error, or a period with 0 meals hide them.
     */
    private void subscribeForUpdateOnTransferButtons(SCRATCHSubscriptionManager subscriptionManager) {
        // Reevaluates when either stream emits, so a provider change alone updates visibility even
        // before the new meals arrive.
        SCRATCHObservableCombinePair<SCRATCHStateData<List<MealViewDataCore>>, MealPlannerMealsProvider> combinePair =
                new SCRATCHObservableCombinePair<>(myMealsObservable, mealsProviderObservable);
        combinePair.subscribe(
                subscriptionManager, this, (combinePair2, viewModel) -> {
                    SCRATCHStateData<List<MealViewDataCore>> myMealsData = combinePair2.first();
                    MealPlannerMealsProvider mealsProvider = combinePair2.second();
                    List<MealViewDataCore> myMeals = myMealsData.getData();
                    if (!(mealsProvider instanceof MealPlannerMealsProvider.Period)
                            || !myMealsData.isSuccess() || myMeals == null) {
                        viewModel.updateTransferButtons(true);
                        return;
                    }
                    viewModel.updateTransferButtons(myMeals.isEmpty());
                }
        );
    }

    /**
     * The spotlight needs a successful non-empty meal list and a finished event chain; first()
     * makes it fire once per subscription, and each onAttach subscribes again.
     */
    private void subscribeForSpotlight(SCRATCHSubscriptionManager subscriptionManager) {
        SCRATCHObservableCombinePair<SCRATCHStateData<List<MealViewDataCore>>, Boolean> combinePair = new SCRATCHObservableCombinePair<>(
                myMealsObservable.filter(myMealsStateData ->
                        myMealsStateData.isSuccess() && myMealsStateData.getData() != null && !myMealsStateData.getData().isEmpty()
                ),
                isShowingEvents.filter(showingEvents -> !showingEvents)
        );
        // wait until events are done
        combinePair
                .first()
                .subscribe(subscriptionManager, this, (data, viewModel) -> {
                    viewModel.updateSpotLight();
                });
    }

    /**
     * Starts the chain only when no event has been polled yet; if an earlier attach already
     * started it, the sizes differ and the running events continue through their own callbacks.
     * With no queue built, 0 equals 0 and the call simply publishes false on isShowingEvents.
     */
    private void startEventsToDisplay() {
        if (eventsToDisplay.size() == totalEventsToDisplay) {
            displayNextEventIfNeeded();
        }
    }

    /**
     * Handing the delegate to the content provider and the transfer proxy keeps all navigation on
     * this screen going through one delegate; null clears it everywhere.
     */
    @Override
    public void setNavigationDelegate(@Nullable MealPlannerRecipeListNavigationDelegate navigationDelegate) {
        super.setNavigationDelegate(navigationDelegate);
        contentProvider.setScreenNavigationDelegate(navigationDelegate);
        navigationDelegateProxy.setNavigationDelegate(navigationDelegate);
    }

    @Override
    public void trackScreenView() {
        analyticsService.trackScreenView(Screen.MealPlannerPeriodRecipes);
    }

    /**
     * Queue order is display order: carousel, tutorial, upcoming-flyer alert, end-of-flyer alert.
     * The carousel and tutorial share one meal count stream. Publishing true holds back the
     * spotlight until the chain empties.
     */
    private void createEventsToDisplayQueue(MealPlannerPeriodCore period) {
        SCRATCHObservable<Integer> myMealsCountObservable = createMyMealsCountObservable();

        ShowCarouselEvent showCarouselEvent = new ShowCarouselEvent(
                showCarouselAutomatically, period, myMealsCountObservable, this);
        ShowTutorialEvent showTutorialEvent = new ShowTutorialEvent(myMealsCountObservable, keyValueStorage, this);
        ShowUpcomingFlyerEvent showUpcomingFlyerEvent = new ShowUpcomingFlyerEvent(
                period, keyValueStorage, localizedStringSource, this);
        ShowEndOfFlyerEvent showEndOfFlyerEvent = new ShowEndOfFlyerEvent(
                timezoneProvider, dateProvider, period, keyValueStorage, localizedStringSource, this);

        eventsToDisplay.add(showCarouselEvent);
        eventsToDisplay.add(showTutorialEvent);
        eventsToDisplay.add(showUpcomingFlyerEvent);
        eventsToDisplay.add(showEndOfFlyerEvent);
        totalEventsToDisplay = eventsToDisplay.size();
        isShowingEvents.notifyEvent(true);
    }

    /**
     * The period and source are fixed when the transfer buttons are created, so they are rebuilt
     * for each provider; favourites pass a null period. They start hidden until
     * subscribeForUpdateOnTransferButtons decides.
     */
    private void createTransferButtonsForProvider(MealPlannerMealsProvider mealsProvider) {
        MealPlannerPeriodCore mealPlannerPeriod = getMealPlannerPeriodForTransferButtons(mealsProvider);
        TransferButtonsSource transferButtonSource = getTransferButtonsSource(mealsProvider);

        setTransferButtons(viewModelComponentFactory.create(
                TransferButtonsViewModel.class,
                TransferButtonsViewModel.Context.buildForPeriod(
                        transferButtonSource, mealPlannerPeriod, navigationDelegateProxy)
        ));

        updateTransferButtons(true);
    }

    private MealPlannerPeriodCore getMealPlannerPeriodForTransferButtons(MealPlannerMealsProvider mealsProvider) {
        if (mealsProvider instanceof MealPlannerMealsProvider.Period) {
            return ((MealPlannerMealsProvider.Period) mealsProvider).getPeriod();
        }
        return null;
    }

    private TransferButtonsSource getTransferButtonsSource(MealPlannerMealsProvider mealsProvider) {
        if (mealsProvider instanceof MealPlannerMealsProvider.Period) {
            return TransferButtonsSource.MEAL_PLANNER_RECIPE_LIST;
        } else {
            return TransferButtonsSource.MEAL_PLANNER_FAVOURITE_RECIPES;
        }
    }

    /**
     * Skips loading and error states, emits the list size, and drops repeats, so sizes 0, 0, 2
     * emit 0 then 2.
     */
    private SCRATCHObservable<Integer> createMyMealsCountObservable() {
        return myMealsObservable
                .filter(SCRATCHFilters.isSuccess())
                .map(SCRATCHMappers.getData())
                .map(List::size)
                .distinctUntilChanged();
    }

    /**
     * Each event that shows nothing calls this to move on; an event that does show something
     * leaves the rest queued until this is called again. An empty queue publishes false, which
     * ends the chain and releases the spotlight.
     */
    @Override
    public void displayNextEventIfNeeded() {
        AutomaticEventToDisplay event = eventsToDisplay.poll();
        if (event != null) {
            event.display();
        } else {
            isShowingEvents.notifyEvent(false);
        }
    }

    /**
     * Casts the header picker to the type buildHeaderPicker creates. The tap action captures the
     * type now shown and passes it to onHeaderTapped, so the picker opens with the current
     * selection.
     */
    private void updateSectionPicker(RecipeListTypeCore sectionType) {
        ((MealPlannerRecipeListSectionPickerViewModelImpl) getHeaderPicker())
                .updateSelection(
                        localizedStringSource.get(sectionType.getLocalizedString()),
                        new ActionImpl<MealPlannerRecipeListViewModelImpl>(this) {
                            @Override
                            protected void perform(MealPlannerRecipeListViewModelImpl viewModel) {
                                viewModel.onHeaderTapped(sectionType);
                            }
                        }
                );
    }

    /**
     * The delegate is held weakly; if it is gone, the tap does nothing. The route carries the
     * current list type and SECTION_PICKER_RESULT_KEY so the answer returns through
     * handleBackData.
     */
    private void onHeaderTapped(RecipeListTypeCore currentSectionType) {
        MealPlannerRecipeListNavigationDelegate navigationDelegate = getNavigationDelegateWeakReference().get();
        if (navigationDelegate == null) {
            return;
        }
        navigationDelegate.navigateToRecipeListPicker(SCRATCHRoute.builder().addPathSegment(Routes.SECTION_PICKER)
                .addParam(RouteParams.PARAM_RECIPE_LIST_TYPE, currentSectionType.name()).addParam(RouteParams.PARAM_RESULT_KEY, SECTION_PICKER_RESULT_KEY).build());
    }

    /**
     * Results are dropped when no delegate is held, and unknown result keys are ignored.
     */
    @Override
    public void handleBackData(@Nonnull String resultKey, @Nonnull String resultData) {
        MealPlannerRecipeListNavigationDelegate navigationDelegate = getNavigationDelegateWeakReference().get();
        if (navigationDelegate == null) {
            return;
        }
        if (SECTION_PICKER_RESULT_KEY.equals(resultKey)) {
            handleSectionPickerResult(resultData);
        } else if ("pantryItems".equals(resultKey)) {
            handlePantryItemsResult(resultData);
        }
    }

    /**
     * resultData is parsed as a route whose recipeListType parameter picks the provider; an
     * unknown name throws in valueOf. PREVIEW, PAST, CURRENT and NEXT become a period provider,
     * FAVORITES a favourite provider, and notifying the subject makes the onAttach subscription
     * rebuild content and transfer buttons.
     */
    private void handleSectionPickerResult(String resultData) {
        SCRATCHRoute route = new SCRATCHRoute(resultData);
        RecipeListTypeCore recipeListType = RecipeListTypeCore.valueOf(route.getParam("recipeListType"));
        analyticsService.trackChangeTadaSection(recipeListType);
        switch (recipeListType) {
            case PREVIEW:
            case PAST:
            case CURRENT:
            case NEXT:
                mealsProviderObservable.notifyEvent(
                        new MealPlannerMealsProvider.Period(recipeListType.toMealPlannerPeriod()));
                break;
            case FAVORITES:
                mealsProviderObservable.notifyEvent(new MealPlannerMealsProvider.Favourite());
                break;
        }
    }

    /**
     * Reads destination, period and selected SKUs from the result route, then checks availability
     * before choosing between the availability-based transfer screen and a direct transfer.
     */
    private void handlePantryItemsResult(String resultData) {
        // Blocking loading is turned off in the success and error callbacks below.
        setIsBlockingLoading(true);
        SCRATCHRoute route = new SCRATCHRoute(resultData);
        TransferDestination transferDestination = TransferDestination.valueOf(
                route.getParam("transferDestination"));
        MealPlannerPeriodCore period = MealPlannerPeriodCore.valueOf(
                route.getParam("period"));
        String selectedSkusValue = route.getParam("selectedSkus");
        // A missing parameter gives an empty list; "a,b" gives [a, b], and an empty string gives
        // one empty entry. The list from Arrays.asList is fixed-size.
        final List<String> selectedSkus = selectedSkusValue == null
                ? Collections.<String>emptyList()
                : Arrays.asList(selectedSkusValue.split(","));
        // Only the first availability value is used. Any type other than NOT_AVAILABLE with a
        // destination other than SHOPPING_LIST goes to the transfer screen; SHOPPING_LIST always
        // transfers directly, as does CART when not available.
        voilaDialogCommonUseCase.voilaAvailabilityForTrigger(VoilaDialogTriggerCore.ADD_TO_CART)
                .first()
                .subscribe(
                        subscriptionManager(), this, (availability, viewModel) -> {
                            if (availability.getType() != VoilaAvailabilityTypeCore.NOT_AVAILABLE &&
                                    transferDestination != TransferDestination.SHOPPING_LIST
                            ) {
                                viewModel.navigateToVoilaTransfer(period, selectedSkus, availability);
                            } else {
                                viewModel.transferItemsAndNavigate(transferDestination, period, selectedSkus);
                            }
                        }
                );
    }

    /**
     * On success, handled on the UI queue, CART navigates straight to the cart, while any other
     * destination first waits for the favourite cart view data and passes its result to the
     * shopping list. Blocking loading is cleared on every path, including errors.
     */
    private void transferItemsAndNavigate(
            TransferDestination transferDestination,
            MealPlannerPeriodCore period,
            List<String> selectedSkus) {
        bulkAddToCartUseCase.bulkAddMealItemsAndSkusToDestination(
                period, selectedSkus, transferDestination).observeOn(uiQueue).onSuccess(cart -> {
            if (transferDestination == TransferDestination.CART) {
                setIsBlockingLoading(false);
                navigationDelegateProxy.navigateToCart();
            } else {
                shoppingListController.getFavouriteCartViewData().first().observeOn(uiQueue).subscribe(
                        subscriptionManager(), this, (callbackResultViewData, recipeListViewModel) -> {
                            setIsBlockingLoading(false);
                            navigationDelegateProxy.navigateToShoppingList(callbackResultViewData.getResult());
                        }
                );
            }
        }).onError(error -> setIsBlockingLoading(false));
    }

    /**
     * Loads all meal items for the period and SKUs, then navigates with the availability type and
     * display info; errors only clear blocking loading.
     */
    private void navigateToVoilaTransfer(MealPlannerPeriodCore period, List<String> skus, VoilaAvailabilityCore availability) {
        bulkAddToCartUseCase.getAllMealItems(period, skus).observeOn(uiQueue).onSuccess(mealItems -> {
            setIsBlockingLoading(false);
            navigationDelegateProxy.navigateToVoilaTransfer(availability.getType(), availability.getDisplayInfo(), mealItems);
            SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
        }).onError(error -> setIsBlockingLoading(false));
    }

    /**
     * Used for favourites, which only toggle visibility and keep the title and tap action already
     * set.
     */
    private void updateAddButton(boolean isHidden) {
        ((ButtonViewModelBase) getAddButton()).setIsHidden(isHidden);
    }

    /**
     * Hidden for PAST periods; the tap action captures the period and opens the carousel route for
     * it when a delegate is set.
     */
    private void updateAddButton(MealPlannerPeriodCore period) {
        ((ButtonViewModelBase) getAddButton()).startTransaction()
                .isHidden(period == MealPlannerPeriodCore.PAST)
                .title(localizedStringSource.get(LocalizedString.ACTION_ADD))
                .tap(new ActionImpl<MealPlannerRecipeListViewModelImpl>(this) {
                    @Override
                    protected void perform(MealPlannerRecipeListViewModelImpl viewModel) {
                        MealPlannerRecipeListNavigationDelegate navigationDelegate = viewModel.getNavigationDelegate();
                        if (navigationDelegate != null) {
                            navigationDelegate.navigateToCarousel(SCRATCHRoute.builder().addPathSegment(Routes.CAROUSEL).addParam("period", period.name()).build());
                        }
                    }
                }).apply();
    }

    /**
     * Casts to the base type created by createTransferButtonsForProvider.
     */
    private void updateTransferButtons(Boolean isHidden) {
        ((TransferButtonsViewModelBase) getTransferButtons())
                .startTransaction()
                .isHidden(isHidden)
                .apply();
    }

    @ParametersAreNonnullByDefault
    private static class ShowCarouselEvent implements AutomaticEventToDisplay {

        @Nonnull
        private final MealPlannerRecipeListViewModelImpl strongParent;

        @Nonnull
        private final AtomicBoolean showCarouselAutomatically;

        @Nonnull
        private final MealPlannerPeriodCore period;

        @Nonnull
        private final SCRATCHObservable<Integer> myMealsCount;

        public ShowCarouselEvent(@Nonnull AtomicBoolean showCarouselAutomatically, @Nonnull MealPlannerPeriodCore period, @Nonnull SCRATCHObservable<Integer> myMealsCount, @Nonnull MealPlannerRecipeListViewModelImpl strongParent) {
            this.showCarouselAutomatically = showCarouselAutomatically;
            this.period = period;
            this.myMealsCount = myMealsCount;
            this.strongParent = strongParent;
        }

        @Override
        public void display() {
            // Waits for the first meal count, then opens the carousel only when there are no
            // meals, the period is not PAST, the flag is still true and a delegate exists; for
            // example CURRENT with 0 meals opens it and pauses the chain. The flag is cleared
            // whichever branch runs.
            SCRATCHPromise.fromSingle(myMealsCount.first()).onSuccess(myMealsCount -> {
                boolean isPeriodCompatible = this.period != MealPlannerPeriodCore.PAST;
                boolean shouldShowCarouselAutomatically = isPeriodCompatible && showCarouselAutomatically.get();
                MealPlannerRecipeListNavigationDelegate navigationDelegate =
                        this.strongParent.getNavigationDelegate();
                if (myMealsCount == 0 && shouldShowCarouselAutomatically && navigationDelegate != null) {
                    navigationDelegate.navigateToCarousel(SCRATCHRoute.builder().addPathSegment(Routes.CAROUSEL).addParam("period", this.period.name()).build());
                } else {
                    this.strongParent.displayNextEventIfNeeded();
                }
                showCarouselAutomatically.set(false);
            });
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ShowTutorialEvent implements AutomaticEventToDisplay {
        private final SCRATCHObservable<Integer> myMealsCount;
        private final SCRATCHKeyValueStorage keyValueStorage;

        @Nonnull
        private final MealPlannerRecipeListViewModelImpl strongParent;

        public ShowTutorialEvent(@Nonnull SCRATCHObservable<Integer> myMealsCount, @Nonnull SCRATCHKeyValueStorage keyValueStorage, @Nonnull MealPlannerRecipeListViewModelImpl strongParent) {
            this.myMealsCount = myMealsCount;
            this.keyValueStorage = keyValueStorage;
            this.strongParent = strongParent;
        }

        /**
         * A missing key reads as false, so the tutorial is due until it has been stored as shown.
         * The delegate is read before waiting for the count.
         */
        @Override
        public void display() {
            String userDefaultKey = "mealPlannerRecipeTutorial_shown";
            boolean shouldShowTutorial = false;
            shouldShowTutorial =
                    !keyValueStorage.getBoolean(userDefaultKey, shouldShowTutorial);

            MealPlannerRecipeListNavigationDelegate navigationDelegate = strongParent.getNavigationDelegate();
            boolean finalShouldShowTutorial = shouldShowTutorial;
            SCRATCHPromise.fromSingle(myMealsCount.first()).onSuccess(myMealsCount -> {
                // Shown only when the user already has meals, for example 2, and then recorded so
                // it appears once; otherwise the chain moves on.
                if (myMealsCount > 0 && finalShouldShowTutorial && navigationDelegate != null) {
                    navigationDelegate.navigateToRecipeTutorial();
                    keyValueStorage.putBoolean(userDefaultKey, true);
                } else {
                    strongParent.displayNextEventIfNeeded();
                }
            });
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ShowUpcomingFlyerEvent implements AutomaticEventToDisplay {

        @Nonnull
        private final MealPlannerRecipeListViewModelImpl strongParent;
        private final MealPlannerPeriodCore period;
        private final SCRATCHKeyValueStorage keyValueStorage;
        private final LocalizedStringSource localizedStringSource;

        public ShowUpcomingFlyerEvent(MealPlannerPeriodCore period, SCRATCHKeyValueStorage keyValueStorage, LocalizedStringSource localizedStringSource, @Nonnull MealPlannerRecipeListViewModelImpl strongParent) {
            this.period = period;
            this.keyValueStorage = keyValueStorage;
            this.localizedStringSource = localizedStringSource;
            this.strongParent = strongParent;
        }

        /**
         * Shown only for NEXT, the first time, and recorded right away; this event waits on no
         * stream, so it decides synchronously.
         */
        @Override
        public void display() {
            boolean showUpcomingFlyerAlert = false;
            String userDefaultKey = "mealPlannerUpcomingFlyerAlert_shown";
            showUpcomingFlyerAlert =
                    !keyValueStorage.getBoolean(userDefaultKey, showUpcomingFlyerAlert);

            MealPlannerRecipeListNavigationDelegate navigationDelegate = this.strongParent.getNavigationDelegate();

            boolean shouldShowUpcomingFlyerAlert = period ==
                    MealPlannerPeriodCore.NEXT && showUpcomingFlyerAlert && navigationDelegate != null;
            if (shouldShowUpcomingFlyerAlert) {
                navigationDelegate.showThemedAlert(DialogHelper.buildUpcomingFlyerAlert(localizedStringSource));
                keyValueStorage.putBoolean(userDefaultKey, true);
            } else {
                this.strongParent.displayNextEventIfNeeded();
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ShowEndOfFlyerEvent implements AutomaticEventToDisplay {

        @Nonnull
        private final MealPlannerRecipeListViewModelImpl strongParent;
        private final TimezoneProvider timezoneProvider;
        private final SCRATCHDateProvider dateProvider;
        private final MealPlannerPeriodCore period;
        private final SCRATCHKeyValueStorage keyValueStorage;
        private final LocalizedStringSource localizedStringSource;

        public ShowEndOfFlyerEvent(TimezoneProvider timezoneProvider, SCRATCHDateProvider dateProvider, MealPlannerPeriodCore period, SCRATCHKeyValueStorage keyValueStorage, LocalizedStringSource localizedStringSource, @Nonnull MealPlannerRecipeListViewModelImpl strongParent) {
            this.timezoneProvider = timezoneProvider;
            this.dateProvider = dateProvider;
            this.period = period;
            this.keyValueStorage = keyValueStorage;
            this.localizedStringSource = localizedStringSource;
            this.strongParent = strongParent;
        }

        @Override
        public void display() {
            // Works in the current timezone: takes the flyer end date for the period and shows the
            // alert only for CURRENT on a Tuesday. The stored value holds the last end date seen
            // in milliseconds; a missing key or a different date counts as unseen, so the alert
            // returns once per new flyer end date.
            SCRATCHPromise.fromSingle(timezoneProvider.timezoneId().first()).onSuccess(timezoneId -> {
                Date flyerEndDate = MealPlannerUtil.dateForMealPlannerPeriod(period, timezoneId, dateProvider);
                boolean isTuesday = period == MealPlannerPeriodCore.CURRENT && DateUtil.isTuesday(dateProvider, timezoneId);
                String userDefaultKey = "mealPlannerEndOfFlyerAlert_lastSeen";
                boolean hasSeenEndOfFlyer = keyValueStorage.contains(userDefaultKey) ?
                        (keyValueStorage.getLong(userDefaultKey, 0L) == flyerEndDate.getTime()) :
                        false;

                MealPlannerRecipeListNavigationDelegate navigationDelegate = strongParent.getNavigationDelegate();
                if (isTuesday && !hasSeenEndOfFlyer && navigationDelegate != null) {
                    // The end date is stored before the alert is shown, so it is recorded as seen
                    // even if the alert is dismissed at once.
                    keyValueStorage.putLong(userDefaultKey, flyerEndDate.getTime());
                    navigationDelegate.showThemedAlert(
                            DialogHelper.buildEndOfFlyerAlert(localizedStringSource));
                } else {
                    strongParent.displayNextEventIfNeeded();
                }
            });
        }
    }

}
