/*
 * Keeps shopping lists and the shopping cart on screen in step with the backend. It does this by
 * applying local pending changes on top of what the services report, before those services confirm
 * them. Shopping lists stream from ShoppingListService into the carts field, then through
 * getFilteredCartsForDisplay into shoppingListObservable. Per-cart detail streams are cached by id
 * and refreshed through notifyCartUpdate. Each mutation follows the same order: record a Change in
 * a ChangeSetManager, notify, call a service, then remove the Change and notify again with either
 * the returned cart or the original one. subscriptionManager owns every subscription and must
 * exist before any of them is made.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCallback;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.OnProductClickedListener;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.PlaceholderShoppingList;
import com.pelranex.controller.viewdata.impl.PlaceholderShoppingListItemViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.undo.Change;
import com.pelranex.undo.ChangeSetManager;
import com.pelranex.util.CartUtil;
import com.pelranex.util.PriceValidityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Subclasses decide how a Cart becomes detail view data and may override how it becomes list view
 * data. The shared state is the pending list changes, the per-cart item changes, the cached detail
 * observables, the latest carts and the timezone.
 */
public abstract class BaseShoppingListController implements ShoppingListController {
    /**
     * Error code attached to the keyword result when the service's first error carries
     * ShoppingListService.DUPLICATE_KEYWORD_ERROR_CODE.
     */
    private static final int DUPLICATE_KEYWORD_ERROR_CODE = 0;
    /**
     * Error code attached to the keyword result for every other keyword failure.
     */
    private static final int PROBLEM_ADDING_KEYWORD_ERROR_CODE = 2;
    /**
     * Error code returned only when deleteShoppingListItem gets a null item or a null detail.
     */
    private static final int PROBLEM_REMOVING_SHOPPING_ITEM_ERROR_CODE = 3;

    private static final String TAG = BaseShoppingListController.class.getName();

    /**
     * Lists and the shopping cart keep separate preferred sort fields under these two storage
     * keys. getSortFieldPersistenceKey picks the key from Cart.isShoppingCart().
     */
    private static final String PERSISTED_SORTFIELD_KEY = "ShoppingListPreferredSortField";
    private static final String PERSISTED_CART_SORTFIELD_KEY = "CartPreferredSortField";

    /**
     * Optimistic list-level edits. createShoppingList adds placeholder ADD changes here, and they
     * stay until the create request answers or until the real list appears in the service data.
     */
    private final ChangeSetManager<ShoppingListViewData> pendingShoppingListsChanges = new ChangeSetManager<>();
    private final SCRATCHObservableImpl<CallbackResultViewData<List<ShoppingListViewData>>> shoppingListObservable = new SCRATCHObservableImpl<>(true);
    /**
     * Detail observables keyed by list id, created lazily by getShoppingListDetailObservable. Each
     * key keeps one instance, so every caller of getShoppingListDetail for a list shares it, as
     * does notifyCartUpdate.
     */
    private final Map<String, SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>>> shoppingListDetailObservables = new HashMap<>();

    /**
     * Optimistic item-level edits, keyed by cart name through getCartChanges. The subclass's
     * createShoppingListDetailViewData can overlay them.
     */
    private final Map<String, ChangeSetManager<ShoppingListItemViewData>> shoppingListDetailChanges = new HashMap<>();

    public final LocalizedStringSource localizedStringSource;
    private final DateFormatter dateFormatter;
    private final ValidityPeriodService validityPeriodService;
    public final ShoppingListService shoppingListService;

    public final ShoppingCartService shoppingCartService;
    protected final AnalyticsService analyticsService;

    private final SCRATCHKeyValueStorage keyValueStorage;
    public final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    /**
     * Latest list snapshot from the service; it stays null until the first emission. While it is
     * null, notifyCartListUpdate emits an error, and name validation skips the duplicate check.
     */
    private List<Cart> carts;
    /**
     * Set asynchronously from TimezoneProvider. It is null until the first emission, and
     * getPriceValidityViewData passes it on as is.
     */
    private String timezone;
    private SCRATCHSubscriptionManager subscriptionManager;

    public BaseShoppingListController(LocalizedStringSource localizedStringSource, DateFormatter dateFormatter,
                                      ValidityPeriodService validityPeriodService, ShoppingListService shoppingListService,
                                      ShoppingCartService shoppingCartService, AnalyticsService analyticsService,
                                      SCRATCHKeyValueStorage keyValueStorage, TimezoneProvider timezoneProvider,
                                      VoilaAreaUseCaseBridge voilaAreaUseCaseBridge) {
        this.localizedStringSource = localizedStringSource;
        this.dateFormatter = dateFormatter;
        this.validityPeriodService = validityPeriodService;
        this.shoppingListService = shoppingListService;
        this.shoppingCartService = shoppingCartService;
        this.analyticsService = analyticsService;
        this.keyValueStorage = keyValueStorage;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;

        // This must run before the timezone subscription below, because it is what creates
        // subscriptionManager. Without it, that subscription would be registered with a null
        // manager.
        subscribeToCartServiceInstance();

        timezoneProvider.timezoneId()
                .subscribe(subscriptionManager, this, (timezone, controller) -> controller.timezone = timezone);
    }

    /**
     * Cancels any earlier manager and replaces it, which detaches every subscription made through
     * the old one. It then subscribes to the shopping list stream, storing each snapshot and
     * republishing the filtered view data.
     */
    private void subscribeToCartServiceInstance() {
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
        subscriptionManager = new SCRATCHSubscriptionManager();

        subscriptionManager.add(shoppingListService.shoppingLists()
                .subscribe(new SCRATCHObservableCallback<List<Cart>>(subscriptionManager) {
                    @Override
                    protected void onEvent(List<Cart> carts) {
                        BaseShoppingListController.this.carts = carts;
                        applyChangesToListsAndNotify(carts);
                    }
                }));
    }

    /**
     * A null snapshot becomes a GET_CART_LIST_ERROR event rather than an empty list. Any notify
     * made before the first service emission therefore reports an error.
     */
    private void applyChangesToListsAndNotify(List<Cart> carts) {
        if (carts != null) {
            List<ShoppingListViewData> viewData = getFilteredCartsForDisplay(carts);
            shoppingListObservable.notifyEvent(new CallbackResultViewDataImpl<>(viewData));
        } else {
            shoppingListObservable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.GET_CART_LIST_ERROR)));
        }
    }

    protected ShoppingListViewData createShoppingListViewData(final @Nonnull Cart cart) {
        return new ShoppingListViewDataImpl(cart);
    }

    /**
     * Builds an observable that already holds a single failed result carrying the localized
     * message. The format arguments are passed to the string lookup, which lets the validation
     * methods return failure synchronously with the same type as a real request.
     */
    private <T> SCRATCHObservableImpl<CallbackResultViewData<T>> createErrorObservable(LocalizedString localizedString, Object... formatArgs) {
        final String localizedErrorString = localizedStringSource.get(localizedString, formatArgs);
        final SCRATCHObservableImpl<CallbackResultViewData<T>> result = new SCRATCHObservableImpl<>(true);
        result.notifyEvent(new CallbackResultViewDataImpl<>(localizedErrorString));
        return result;
    }

    /**
     * Lazily creates one ChangeSetManager per cart name. Every optimistic edit on the same cart
     * shares the same manager, so concurrent edits all stay visible until each one is removed.
     */
    public ChangeSetManager<ShoppingListItemViewData> getCartChanges(final Cart cart) {
        final String key = cart.name();
        ChangeSetManager<ShoppingListItemViewData> changeSetManager = shoppingListDetailChanges.get(key);
        if (changeSetManager == null) {
            changeSetManager = new ChangeSetManager<>();
            shoppingListDetailChanges.put(key, changeSetManager);
        }

        return changeSetManager;
    }

    /**
     * Returns the cached observable for the id, creating and caching an empty one on first use.
     * Subscribers attached before any data exists therefore still receive later updates.
     */
    private SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>> getShoppingListDetailObservable(String listId) {
        SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>> detailObservable = shoppingListDetailObservables.get(listId);
        if (detailObservable == null) {
            detailObservable = new SCRATCHObservableImpl<>(true);
            cacheCartDetailObservable(listId, detailObservable);
        }
        return detailObservable;
    }

    private void cacheCartDetailObservable(final String listId, final SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>> detailObservable) {
        shoppingListDetailObservables.put(listId, detailObservable);
    }

    protected void notifyCartListUpdate() {
        applyChangesToListsAndNotify(carts);
    }

    /**
     * Unwraps the Cart behind the detail and republishes it, so a rebuilt detail picks up state
     * such as a changed sort preference.
     */
    private void notifyShoppingListDetailUpdate(final ShoppingListDetailViewData viewData) {
        final Cart cart = CartUtil.extractCartFromShoppingListDetail(viewData);
        notifyCartUpdate(cart);
    }

    /**
     * Rebuilds the detail from the given cart and emits it on that cart's detail stream, then
     * republishes the whole list so the list view reflects the same change. The lookup uses
     * cart.name(), so subscribers of getShoppingListDetail receive it only when a list's id and
     * its cart name agree.
     */
    public void notifyCartUpdate(final Cart cart) {
        final SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>> cartDetailObservable = getShoppingListDetailObservable(cart.name());
        final ShoppingListDetailViewData detailViewData = createShoppingListDetailViewData(cart);
        cartDetailObservable.notifyEvent(new CallbackResultViewDataImpl<>(detailViewData));
        notifyCartListUpdate();
    }

    private String getSortFieldPersistenceKey(final ShoppingListDetailViewData cartDetail) {
        return getSortFieldPersistenceKey(CartUtil.extractCartFromShoppingListDetail(cartDetail));
    }

    private String getSortFieldPersistenceKey(final Cart appCart) {
        return appCart.isShoppingCart() ? PERSISTED_CART_SORTFIELD_KEY : PERSISTED_SORTFIELD_KEY;
    }

    /**
     * The stored value is the enum ordinal, and StoreLayout is the default when nothing is stored.
     * Stored integers must stay valid indexes into SortField.values(), so reordering or removing
     * constants changes what saved preferences map to.
     */
    public ShoppingListDetailViewData.SortField getUserPreferredSortField(Cart appCart) {
        final String cartSortFieldPersistenceKey = getSortFieldPersistenceKey(appCart);
        final int storedSortFieldId = keyValueStorage.getInt(cartSortFieldPersistenceKey, ShoppingListDetailViewData.SortField.StoreLayout.ordinal());
        return ShoppingListDetailViewData.SortField.values()[storedSortFieldId];
    }

    /**
     * Carts without a property bag are dropped. Any pending ADD whose object is already in the
     * display list (as judged by equals) is discarded, because the real list has arrived. The
     * remaining pending changes are applied and the result is sorted by the view data's natural
     * ordering.
     */
    private List<ShoppingListViewData> getFilteredCartsForDisplay(final List<Cart> carts) {
        final List<ShoppingListViewData> displayCarts = new ArrayList<>();
        for (final Cart cart : carts) {
            if (cart.propertyBag() != null) {
                displayCarts.add(createShoppingListViewData(cart));
            }
        }

        for (final Change<ShoppingListViewData> change : pendingShoppingListsChanges.getChanges()) {
            if (change.getType() == Change.ChangeType.ADD && displayCarts.contains(change.getObject())) {
                pendingShoppingListsChanges.remove(change);
            }
        }

        final List<ShoppingListViewData> result = pendingShoppingListsChanges.applyChanges(displayCarts);
        Collections.sort(result);
        return result;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> createShoppingList(String shoppingListName) {
        // Returns a non-null observable only when the name is rejected, so a null result means
        // validation passed.
        final SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> errorResult = trimAndValidateCartName(shoppingListName);
        if (errorResult != null) {
            return errorResult;
        }

        // The validator trims only its own copy, so the name is trimmed again here before it is
        // used for the placeholder and the request.
        if (shoppingListName != null) {
            shoppingListName = shoppingListName.trim();
        }

        // The id is generated locally so the placeholder and the service request share it.
        final String newCartId = CartUtil.generateNewCartId();
        final PlaceholderShoppingList placeholderShoppingList = new PlaceholderShoppingList(newCartId, shoppingListName);
        final Change<ShoppingListViewData> addChange = new Change<>(placeholderShoppingList, Change.ChangeType.ADD);

        // The placeholder shows in the list right away, before the server answers.
        pendingShoppingListsChanges.add(addChange);
        notifyCartListUpdate();
        final SCRATCHObservableImpl<CallbackResultViewData<ShoppingListViewData>> result = new SCRATCHObservableImpl<>(true);
        shoppingListService.createShoppingList(shoppingListName, newCartId).first().subscribe(new SCRATCHObservableCallback<SCRATCHOperationResult<Cart>>(subscriptionManager) {
            @Override
            public void onEvent(SCRATCHOperationResult<Cart> operationResult) {
                // The placeholder is removed on both success and failure. On success the real list
                // comes from the service's list stream, so it is not re-added here.
                pendingShoppingListsChanges.remove(addChange);
                notifyCartListUpdate();
                if (operationResult.isSuccess()) {
                    result.notifyEvent(new CallbackResultViewDataImpl<>(createShoppingListViewData(operationResult.getSuccessValue())));
                } else {
                    HttpHelper.printErrors(TAG, operationResult);
                    result.notifyEvent(new CallbackResultViewDataImpl<ShoppingListViewData>(localizedStringSource.get(LocalizedString.CREATE_CART_ERROR)));
                }
            }
        });

        return result;
    }

    /**
     * Rejects two kinds of name. The first is the localized shopping-cart name in either language,
     * compared case-insensitively. The second is a name matching an existing list's trimmed
     * display name, compared case-sensitively. For example, "  Groceries " becomes "Groceries" and
     * clashes with an existing display name "Groceries ". A null name passes both checks, since
     * equalsIgnoreCase and equals return false for null.
     */
    private SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> trimAndValidateCartName(String cartName) {
        if (cartName != null) {
            cartName = cartName.trim();
        }

        if (localizedStringSource.get(LocalizedString.SHOPPING_CART).equalsIgnoreCase(cartName) ||
                localizedStringSource.get(LocalizedString.SHOPPING_CART_IN_OTHER_LANGUAGE).equalsIgnoreCase(cartName)) {
            return createErrorObservable(LocalizedString.CALLBACK_ERROR_CREATE_CART_NAME_IS_SHOPPING_CART, cartName);
        }

        if (carts != null) {
            for (final Cart cart : carts) {
                if (cart != null && cart.propertyBag() != null && cart.propertyBag().displayName() != null && cart.propertyBag().displayName().trim().equals(cartName)) {
                    return createErrorObservable(LocalizedString.CALLBACK_ERROR_CREATE_CART_NAME_TAKEN);
                }
            }
        }

        return null;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingCart(final ProductViewData productViewData, final int quantity) {
        // Only the product id goes to the cart service. The first result is mapped to view data,
        // and the detail and list streams are refreshed on success.
        return shoppingCartService.addProductToCart(productViewData.toLineItemDetail().productId(), quantity)
                .first()
                .map(new MapCartOperationResultToCallbackResultFunction(this, localizedStringSource));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductToShoppingList(final ProductViewData productViewData, final ShoppingListViewData appShoppingList, final int quantity) {
        // The shopping cart is reachable only through the cart service, so callers must use
        // addProductToShoppingCart for it. This method throws rather than routing the request.
        if (appShoppingList.isShoppingCart()) {
            throw new IllegalArgumentException("addProductToShoppingList should not be called for the shoppingCart");
        }

        // Unlike the cart path, the list service receives the full line-item detail together with
        // the list id.
        return shoppingListService.addProductToList(productViewData.toLineItemDetail(), appShoppingList.getListId(), quantity)
                .first()
                .map(new MapCartOperationResultToCallbackResultFunction(this, localizedStringSource));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> addProductIdToShoppingCart(@Nonnull final String productId, final int quantity) {
        return shoppingCartService.addProductToCart(productId, quantity).first()
                .map(new MapCartOperationResultToCallbackResultFunction(this, localizedStringSource));
    }

    /**
     * Resolves the current Cart for the list id, runs the private keyword flow on it, and converts
     * the operation result into a view result. The returned observable emits once the service
     * answers, or at once when every keyword is already present.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> addKeywordsToShoppingList(final List<String> keywords, @Nonnull final ShoppingListViewData appShoppingListView, final boolean addedItemsAreOptimistic) {
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> responseObservable = new SCRATCHObservableImpl<>(true);
        // The weak-parent callbacks hand the controller in as parent, and both nested steps call
        // through it.
        shoppingListService.shoppingList(appShoppingListView.getListId()).first().subscribe(new SCRATCHObservableCallbackWithWeakParent<Cart, BaseShoppingListController>(subscriptionManager, this) {
            @Override
            protected void onEvent(final Cart cart, @Nonnull final BaseShoppingListController parent) {
                parent.addKeywordsToShoppingList(keywords, cart).first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<Cart>, BaseShoppingListController>(subscriptionManager, parent) {
                    @Override
                    protected void onEvent(SCRATCHOperationResult<Cart> operationResult, @Nonnull BaseShoppingListController parent) {
                        parent.handleAddKeywordsToCartResult(operationResult, responseObservable);
                    }
                });
            }
        });
        return responseObservable;
    }

    /**
     * Only the first error's code is checked. A duplicate code maps to the duplicate message with
     * code 0, while any other failure, including an empty or null error list, maps to the generic
     * message with code 2.
     */
    private void handleAddKeywordsToCartResult(final SCRATCHOperationResult<Cart> operationResult, final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> responseObservable) {
        if (operationResult.isSuccess()) {
            responseObservable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl()));
        } else if (operationResult.getErrors() != null && !operationResult.getErrors().isEmpty() && operationResult.getErrors().get(0).getCode() == ShoppingListService.DUPLICATE_KEYWORD_ERROR_CODE) {
            responseObservable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_ADD_KEYWORD_TO_CART_DUPLICATE_KEYWORD), DUPLICATE_KEYWORD_ERROR_CODE));
        } else {
            responseObservable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_ADD_KEYWORD_TO_CART), PROBLEM_ADDING_KEYWORD_ERROR_CODE));
        }
    }

    /**
     * Adds the keywords to the favourite list. If that list cannot be fetched, it first creates a
     * list with the default localized name and adds the keywords there. Analytics is tracked only
     * when an existing favourite list is used.
     */
    @Override
    public void onAddRecipeKeywordsToFavouriteListClicked(final List<String> keywords, String listName, final String recipeName, final @Nonnull OnProductClickedListener onProductClickedListener) {
        getFavouriteCartViewData().first().subscribe(new SCRATCHObservableCallback<CallbackResultViewData<ShoppingListViewData>>(subscriptionManager) {
            @Override
            protected void onEvent(CallbackResultViewData<ShoppingListViewData> result) {
                if (result.isSuccess() && result.getResult() != null) {
                    final ShoppingListViewData favouriteList = result.getResult();
                    analyticsService.trackTransferItems("Recipe", "ShoppingList", recipeName);
                    addKeywordsToFavouriteList(keywords, favouriteList, onProductClickedListener);
                } else {
                    // createShoppingList may itself fail validation, for example when a list with
                    // the default name already exists. In that case the recipe error is shown.
                    SCRATCHPromise.fromSingle(createShoppingList(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DEFAULT_NAME)).first())
                            .onSuccess(createdListResult -> {
                                if (createdListResult.isSuccess() && createdListResult.getResult() != null) {
                                    addKeywordsToFavouriteList(keywords, createdListResult.getResult(), onProductClickedListener);
                                } else {
                                    onProductClickedListener.showProductAddError(localizedStringSource.get(LocalizedString.RECIPES_CREATE_SHOPPING_LIST_ERROR));
                                }
                            });
                }
            }
        });
    }

    /**
     * Reports to the listener. On failure it shows the localized message from the keyword result;
     * on success the wording depends on the count, so two or more keywords use the plural text and
     * one (or zero) uses the singular.
     */
    private void addKeywordsToFavouriteList(final List<String> keywords, @Nonnull final ShoppingListViewData favouriteList, @Nonnull final OnProductClickedListener onProductClickedListener) {
        addKeywordsToShoppingList(keywords, favouriteList, true).first().subscribe(new SCRATCHObservableCallback<CallbackResultViewData<NoResults>>(subscriptionManager) {
            @Override
            protected void onEvent(CallbackResultViewData<NoResults> result) {
                if (result.isSuccess()) {
                    final String message = localizedStringSource.get(keywords.size() > 1
                            ? LocalizedString.RECIPE_INGREDIENT_ADDED_TO_LIST_SUCCESS_MANY
                            : LocalizedString.RECIPE_INGREDIENT_ADDED_TO_LIST_SUCCESS_ONE);
                    onProductClickedListener.showProductWasAddedMessage(message);
                } else {
                    onProductClickedListener.showProductAddError(result.getError().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Filters out keywords the cart already contains and shows a placeholder row for each
     * remaining one. It then sends the request and, when it answers, removes those placeholders
     * and republishes either the returned cart or the original cart. Only these placeholders are
     * removed, so other pending edits on the same cart stay visible.
     */
    private SCRATCHObservable<SCRATCHOperationResult<Cart>> addKeywordsToShoppingList(final List<String> keywords, final Cart cart) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> result = new SCRATCHObservableImpl<>(true);

        final ChangeSetManager<ShoppingListItemViewData> changes = getCartChanges(cart);
        final List<Change<ShoppingListItemViewData>> localChanges = new ArrayList<>();
        final List<String> toAddKeywords = new ArrayList<>();

        for (final String keyword : keywords) {
            if (trimAndValidateKeyword(keyword, cart)) {
                toAddKeywords.add(keyword);
            }
        }

        // When every keyword is already present, no request is sent. The caller gets a
        // duplicate-keyword failure, which handleAddKeywordsToCartResult turns into code 0.
        if (toAddKeywords.isEmpty()) {
            return getDuplicateKeywordsNotifiedObservable();
        }

        for (final String keyword : toAddKeywords) {
            final Change<ShoppingListItemViewData> change = new Change<>(new PlaceholderShoppingListItemViewData(keyword), Change.ChangeType.ADD);
            localChanges.add(change);
        }

        // The placeholders are registered before notifyCartUpdate, so the rebuilt detail can
        // include them.
        changes.addAll(localChanges);
        notifyCartUpdate(cart);
        // The request is sent with the keywords list as the caller passed it.
        shoppingListService.addKeywordsToShoppingList(cart.name(), keywords).first().subscribe(new SCRATCHObservableCallback<SCRATCHOperationResult<Cart>>(subscriptionManager) {
            @Override
            protected void onEvent(final SCRATCHOperationResult<Cart> operationResult) {
                changes.removeAll(localChanges);
                if (operationResult.isSuccess()) {
                    final Cart updatedCart = operationResult.getSuccessValue();
                    notifyCartUpdate(updatedCart);
                } else {
                    HttpHelper.printErrors(TAG, operationResult);
                    notifyCartUpdate(cart);
                }

                result.notifyEvent(operationResult);
            }
        });

        return result;
    }

    /**
     * Trimming affects only the containment check. The list of keywords to add keeps the untrimmed
     * string, so " milk " is checked as "milk".
     */
    private boolean trimAndValidateKeyword(String keyword, final Cart cart) {
        if (keyword != null) {
            keyword = keyword.trim();
        }

        return !CartUtil.cartContainsKeyword(keyword, cart);
    }

    /**
     * Builds an already-failed operation result with the service's duplicate code, so the
     * duplicate case looks the same as a duplicate reported by the server.
     */
    private SCRATCHObservable<SCRATCHOperationResult<Cart>> getDuplicateKeywordsNotifiedObservable() {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> result = new SCRATCHObservableImpl<>(true);
        final SCRATCHError scratchError = new SCRATCHError(ShoppingListService.DUPLICATE_KEYWORD_ERROR_CODE, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_ADD_KEYWORD_TO_CART_DUPLICATE_KEYWORD));
        result.notifyEvent(new SCRATCHOperationResultResponse<>(scratchError));
        return result;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListDetailViewData>> getShoppingListDetail(final ShoppingListViewData appShoppingList) {
        // The shared cached observable is returned at once and filled asynchronously by one of the
        // two paths below.
        final String listId = appShoppingList.getListId();
        SCRATCHObservableImpl<CallbackResultViewData<ShoppingListDetailViewData>> result = getShoppingListDetailObservable(listId);
        if (appShoppingList.isShoppingCart()) {
            // Shopping-cart path: every emission of the cart stream is pushed into the detail
            // observable. The refresh call afterwards makes the service produce a fresh cart.
            shoppingCartService.shoppingCart().subscribe(subscriptionManager, this, (cart, parent) -> {
                ShoppingListDetailViewData viewData = parent.createShoppingListDetailViewData(cart);
                result.notifyEvent(new CallbackResultViewDataImpl<>(viewData));
            });
            shoppingCartService.refreshShoppingCart();
        } else {
            // First force a refresh
            shoppingListService.fetchShoppingList(listId).first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<Void>, BaseShoppingListController>(subscriptionManager, this) {
                @Override
                protected void onEvent(SCRATCHOperationResult<Void> operationResult, @Nonnull final BaseShoppingListController strongParent) {
                    // Shopping-list path: the result is read from the service's list store only
                    // after the fetch succeeds. A failed fetch, or a cart without a property bag,
                    // emits GET_CART_DETAILS_ERROR instead.
                    if (operationResult.isSuccess()) {
                        // At this point, the list should exist in the ShoppingListService available list of carts/lists
                        strongParent.shoppingListService.shoppingList(listId).first().subscribe(new SCRATCHObservableCallback<Cart>(subscriptionManager) {
                            @Override
                            protected void onEvent(Cart cart) {
                                if (cart.propertyBag() != null) {
                                    ShoppingListDetailViewData viewData = strongParent.createShoppingListDetailViewData(cart);
                                    result.notifyEvent(new CallbackResultViewDataImpl<>(viewData));
                                } else {
                                    result.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.GET_CART_DETAILS_ERROR)));
                                }
                            }
                        });
                    } else {
                        result.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.GET_CART_DETAILS_ERROR)));
                    }
                }
            });
        }
        return result;
    }

    /**
     * Subclasses turn a Cart into detail view data. The result is emitted on every detail update,
     * including the optimistic ones.
     */
    public abstract ShoppingListDetailViewData createShoppingListDetailViewData(Cart cart);

    /**
     * Persists the preference by enum ordinal under the key for the cart type, then republishes
     * the detail so it is rebuilt.
     */
    @Override
    public void setUserPreferredSortField(final ShoppingListDetailViewData.SortField sortField, final ShoppingListDetailViewData cartDetail) {
        final String sortFieldPersistenceKey = getSortFieldPersistenceKey(cartDetail);
        keyValueStorage.putInt(sortFieldPersistenceKey, sortField.ordinal());
        notifyShoppingListDetailUpdate(cartDetail);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setShoppingListItemCount(final ShoppingListItemViewData appShoppingListItem, final ShoppingListDetailViewData appShoppingListDetail, final int itemCount) {
        return setItemCountForProduct(appShoppingListItem, appShoppingListDetail, itemCount);
    }

    /**
     * Requires the concrete impl types for both the item and the detail, because the casts are
     * unchecked. A count of zero or less is treated as a delete.
     */
    private SCRATCHObservable<CallbackResultViewData<NoResults>> setItemCountForProduct(final ShoppingListItemViewData appShoppingListItem, final ShoppingListDetailViewData appShoppingListDetail, final int itemCount) {
        final ShoppingListItemProductViewDataImpl productViewData = (ShoppingListItemProductViewDataImpl) appShoppingListItem.getProductViewData();
        final Cart cart = ((ShoppingListDetailViewDataImpl) appShoppingListDetail).getCart();

        if (itemCount <= 0) {
            return deleteShoppingListItem(appShoppingListItem, appShoppingListDetail);
        }

        final ChangeSetManager<ShoppingListItemViewData> changes = getCartChanges(cart);
        // The EDIT change carries a copy of the product with the new count, so the detail shows
        // that count before the server confirms it.
        final ShoppingListItemProductViewDataImpl modifiedProductViewData = new ShoppingListItemProductViewDataImpl(productViewData, itemCount);
        final Change<ShoppingListItemViewData> change = new Change<ShoppingListItemViewData>(modifiedProductViewData, Change.ChangeType.EDIT);

        changes.add(change);
        notifyCartUpdate(cart);
        // The map callback runs when the service emits. It drops the EDIT, then republishes either
        // the server's cart or the original cart so the optimistic count does not remain.
        return setShoppingListItemCount(productViewData.getProductId(), itemCount, cart).map(new SCRATCHFunction<SCRATCHOperationResult<Cart>, CallbackResultViewData<NoResults>>() {
            @Override
            public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<Cart> operationResult) {
                changes.remove(change);
                if (operationResult.isSuccess()) {
                    final Cart updatedCart = operationResult.getSuccessValue();
                    notifyCartUpdate(updatedCart);
                    return new CallbackResultViewDataImpl<>(new NoResultsImpl());
                } else {
                    notifyCartUpdate(cart);
                    return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CART_ITEM_COUNT));
                }
            }
        });
    }

    /**
     * Routes by cart type. The shopping cart is updated by product id alone, while other lists
     * also need the cart name.
     */
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> setShoppingListItemCount(final String productId, final int itemCount, final Cart cart) {
        if (cart.isShoppingCart()) {
            return shoppingCartService.updateProductQuantity(productId, itemCount);
        } else {
            return shoppingListService.updateProductQuantityInShoppingList(cart.name(), productId, itemCount);
        }
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> deleteShoppingListItem(final ShoppingListItemViewData appShoppingListItem, final ShoppingListDetailViewData appShoppingListDetail) {
        // With both arguments present, it records an optimistic DELETE, calls the right service
        // and maps the result. Otherwise it returns an immediate failure with code 3.
        if (appShoppingListItem != null && appShoppingListDetail != null) {
            final Cart cart = ((ShoppingListDetailViewDataImpl) appShoppingListDetail).getCart();

            final ChangeSetManager<ShoppingListItemViewData> changes = getCartChanges(cart);
            final Change<ShoppingListItemViewData> change = new Change<>(appShoppingListItem, Change.ChangeType.DELETE);

            changes.add(change);
            notifyCartUpdate(cart);

            ShoppingListItemProductViewData productViewData = appShoppingListItem.getProductViewData();
            SCRATCHObservable<SCRATCHOperationResult<Cart>> productResult;
            if (cart.isShoppingCart()) {
                productResult = shoppingCartService.removeProductFromCart(productViewData.getProductId());

                // Removal from the cart is tracked as soon as the request is made, with the item's
                // current count, before the server result is known.
                analyticsService.trackRemoveFromCart(productViewData, productViewData.getItemCount());
            } else {
                productResult = shoppingListService.removeProductFromList(cart.name(), productViewData.getProductId());
            }

            return productResult.map(new SCRATCHFunction<SCRATCHOperationResult<Cart>, CallbackResultViewData<NoResults>>() {
                @Override
                public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<Cart> operationResult) {
                    // The DELETE is dropped in both branches. On failure the original cart is
                    // republished, so the row comes back.
                    changes.remove(change);
                    if (operationResult.isSuccess()) {
                        Cart updatedCart = operationResult.getSuccessValue();
                        notifyCartUpdate(updatedCart);
                        return new CallbackResultViewDataImpl<>(new NoResultsImpl());
                    } else {
                        HttpHelper.printErrors(TAG, operationResult);
                        notifyCartUpdate(cart);
                        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_DELETE_SHOPPING_LIST_ITEM));
                    }
                }
            });
        }

        final CallbackResultViewData<NoResults> error = new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_DELETE_SHOPPING_LIST_ITEM), PROBLEM_REMOVING_SHOPPING_ITEM_ERROR_CODE);
        return SCRATCHObservables.behaviorSubject(error);
    }

    @Nonnull
    @Override
    public PriceValidityViewData getPriceValidityViewData(final ShoppingListViewData appShoppingList) {
        // The latest timezone from the provider is passed on, and it may still be null before the
        // provider first emits.
        return PriceValidityUtil.createPriceValidityViewDataFromCart(CartUtil.extractCartFromShoppingList(appShoppingList), dateFormatter, validityPeriodService, timezone);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListViewData>> getFavouriteCartViewData() {
        // Fetches the favourite list once. An empty optional becomes a failed result with
        // GET_CART_DETAILS_ERROR.
        SCRATCHObservableImpl<CallbackResultViewData<ShoppingListViewData>> result = new SCRATCHObservableImpl<>(true);
        shoppingListService.favouriteShoppingList().first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOptional<Cart>, BaseShoppingListController>(subscriptionManager, this) {
            @Override
            protected void onEvent(SCRATCHOptional<Cart> cart, @Nonnull BaseShoppingListController parent) {
                if (cart.isPresent()) {
                    ShoppingListViewData viewData = createShoppingListViewData(cart.get());
                    result.notifyEvent(new CallbackResultViewDataImpl<>(viewData));
                } else {
                    String errorMessage = localizedStringSource.get(LocalizedString.GET_CART_DETAILS_ERROR);
                    result.notifyEvent(new CallbackResultViewDataImpl<>(errorMessage));
                }
            }
        });
        return result;
    }

    @Nonnull
    @Override
    public ThemedPopupViewData buildClearAllCartConfirmationData() {
        // Both action labels are upper-cased after localization.
        return new ThemedPopupViewDataImpl.Builder()
                .image(LocalImageKey.DELETE_BIN)
                .title(localizedStringSource.get(LocalizedString.CLEAR_CART))
                .content(localizedStringSource.get(LocalizedString.CLEAR_CART_CONFIRMATION_DESCRIPTION))
                .primaryActionText(localizedStringSource.get(LocalizedString.CONFIRM).toUpperCase())
                .secondaryActionText(localizedStringSource.get(LocalizedString.CANCEL).toUpperCase())
                .build();
    }

    /**
     * The Cart is taken from the concrete detail impl. The current cart is republished before the
     * request, and the success and error handlers then notify with the emptied cart or with the
     * original one.
     */
    @Nonnull
    @Override
    public SCRATCHPromise<Cart> deleteAllProducts(@Nonnull ShoppingListDetailViewData appCartDetail) {
        final Cart cart = ((ShoppingListDetailViewDataImpl) appCartDetail).getCart();
        notifyCartUpdate(cart);
        // The service call takes no cart id and acts on the shopping cart, whatever detail was
        // passed in.
        return shoppingCartService.removeAllProductsFromCart()
                .onSuccessReturn(new DeleteAllProductsSuccessfulResultConsumer(this))
                .onErrorReturn(new DeleteAllProductsErrorResultConsumer(cart, this));
    }

    /**
     * Shared mapper for the add-to-cart and add-to-list calls. A success refreshes the detail and
     * list streams and returns list view data for the updated cart. A failure returns
     * ADD_PRODUCT_TO_CART_ERROR without notifying.
     */
    private static class MapCartOperationResultToCallbackResultFunction implements SCRATCHFunction<SCRATCHOperationResult<Cart>, CallbackResultViewData<ShoppingListViewData>> {
        private final BaseShoppingListController parent;
        private final LocalizedStringSource localizedStringSource;

        public MapCartOperationResultToCallbackResultFunction(BaseShoppingListController parent, LocalizedStringSource localizedStringSource) {
            this.parent = parent;
            this.localizedStringSource = localizedStringSource;
        }

        @Override
        public CallbackResultViewData<ShoppingListViewData> apply(SCRATCHOperationResult<Cart> operationResult) {
            if (operationResult.isSuccess()) {
                final Cart updatedCart = operationResult.getSuccessValue();
                parent.notifyCartUpdate(updatedCart);
                return new CallbackResultViewDataImpl<>(parent.createShoppingListViewData(updatedCart));
            }

            return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.ADD_PRODUCT_TO_CART_ERROR));
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class DeleteAllProductsSuccessfulResultConsumer implements SCRATCHFunction<Cart, SCRATCHPromise<Cart>> {
        private final BaseShoppingListController parent;

        public DeleteAllProductsSuccessfulResultConsumer(BaseShoppingListController parent) {
            this.parent = parent;
        }

        @Override
        public SCRATCHPromise<Cart> apply(Cart updatedCart) {
            parent.notifyCartUpdate(updatedCart);
            return SCRATCHPromise.<Cart>resolved(updatedCart);
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class DeleteAllProductsErrorResultConsumer implements SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Cart>> {
        private final Cart cart;
        private final BaseShoppingListController parent;

        public DeleteAllProductsErrorResultConsumer(Cart cart, BaseShoppingListController parent) {
            this.cart = cart;
            this.parent = parent;
        }

        @Override
        public SCRATCHPromise<Cart> apply(SCRATCHOperationError e) {
            parent.notifyCartUpdate(cart);
            return SCRATCHPromise.rejected(e);
        }
    }
}
