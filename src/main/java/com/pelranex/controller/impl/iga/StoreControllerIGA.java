/*
 * Turns store data from an HTTP operation factory and repository bridges into view-data
 * observables for nearest stores, one store's details and the favorite store. Nearest-store
 * requests are serialized: one operation runs, at most one waits, and a newer request overwrites
 * the waiting one; when the running operation finishes, whether it succeeded or failed, the
 * waiting one is started. Each nearest-stores result is combined with the favorite store,
 * configuration and login state, then filtered and reordered by a static mapping function that
 * holds the controller weakly. The login flag is derived once in the constructor and shared by the
 * nearest-stores and favorite-store outputs.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.config.ConfigurationCore;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NearestStoresViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.NearestStoresViewDataImpl;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;
import com.pelranex.controller.viewdata.impl.overture.StoreDetailViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.Store;
import com.pelranex.model.StoreImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.overture.StoreDetailOvertureContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class StoreControllerIGA implements StoreController {

    private final StoreHttpOperationFactoryOverture httpOperationFactory;
    private final LocalizedStringSource localizedStringSource;
    private final ConfigurationRepositoryBackBridge configurationRepositoryBackBridge;
    private final StoreRepositoryBackBridge storeRepositoryBackBridge;
    /**
     * True exactly when the authentication state is logged_in; built once so every output reads
     * the same derived stream.
     */
    private final SCRATCHObservable<Boolean> isLoggedIn;

    /**
     * Operation that has been started; null means none is running. Only the finish handler clears
     * it or replaces it with the waiting one.
     */
    @Nullable
    private SCRATCHOperation<NearestStoresResponse> currentNearestStoreOperation;
    /**
     * At most one waiting operation; a later request overwrites it, and the overwritten operation
     * is never started here.
     */
    @Nullable
    private SCRATCHOperation<NearestStoresResponse> nextNearestStoreOperation;

    /**
     * Package-private; instances are built by the provider in this package.
     */
    StoreControllerIGA(StoreHttpOperationFactoryOverture httpOperationFactory,
                       LocalizedStringSource localizedStringSource,
                       ConfigurationRepositoryBackBridge configurationRepositoryBackBridge,
                       StoreRepositoryBackBridge storeRepositoryBackBridge,
                       OvertureAuthenticationRepositoryBackBridge authenticationRepositoryBackBridge) {
        this.httpOperationFactory = httpOperationFactory;
        this.localizedStringSource = localizedStringSource;
        this.configurationRepositoryBackBridge = configurationRepositoryBackBridge;
        this.storeRepositoryBackBridge = storeRepositoryBackBridge;
        this.isLoggedIn = authenticationRepositoryBackBridge.getAuthenticationState().map(state -> state == AuthenticationState.logged_in);
    }

    /**
     * Asks for at least 20 stores: numberOfStores 5 requests 20, and 30 requests 30. The mapper
     * later drops the featured store, private lockers and stores lacking the fulfillment method,
     * and the returned list is never cut down to numberOfStores.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<NearestStoresViewData>> getNearestStores(String searchTerm, double latitude, double longitude, int numberOfStores, boolean shouldIncludeFavoriteStore, StoreFulfillmentMethod withFulfillmentMethod) {

        // Call nearest stores use case
        SCRATCHOperation<NearestStoresResponse> currentNearestStoreOperation = httpOperationFactory.getNearestStores(latitude, longitude, 9999, Math.max(20, numberOfStores));
        // Starts the operation or queues it; the combined stream below listens to its
        // didFinishEvent either way, so a queued request's result comes only after the finish
        // handler starts it.
        handleNewNearestStoreOperation(currentNearestStoreOperation);

        // Combine nearest stores, favorite store, configuration and login state
        SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();
        // Each addObservable returns a typed handle that later reads that source's slot out of the
        // combined Object[]; the handles are passed to the mapper.
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<NearestStoresResponse>> fetchNearestStoresTask = combineLatestBuilder.addObservable(currentNearestStoreOperation
                .didFinishEvent());
        // Added even when shouldIncludeFavoriteStore is false, so a failed favorite lookup still
        // turns the whole result into the nearest-stores error.
        SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<StoreSummaryViewData>> fetchFavoriteStoreTask = combineLatestBuilder.addObservable(getFavoriteStore());
        SCRATCHObservableCombineLatest.TypedValue<ConfigurationCore> configurationTask = combineLatestBuilder.addObservable(configurationRepositoryBackBridge.configuration());
        SCRATCHObservableCombineLatest.TypedValue<Boolean> isLoggedInTask = combineLatestBuilder.addObservable(isLoggedIn);

        // The mapper needs this controller only to build the error view data, and it holds it
        // through its weak-parent base.
        return combineLatestBuilder
                .build()
                .map(new FromCombineFetchNearestStoresAndFavoriteStoreAndConfigurationToNearestStoreViewDataFunction(
                        fetchNearestStoresTask,
                        fetchFavoriteStoreTask,
                        configurationTask,
                        isLoggedInTask,
                        searchTerm,
                        shouldIncludeFavoriteStore,
                        withFulfillmentMethod,
                        this));
    }

    @SuppressWarnings({"CodeBlock2Expr", "FieldCanBeLocal"})
    private void handleNewNearestStoreOperation(SCRATCHOperation<NearestStoresResponse> newOperation) {

        // Registered for every new operation, including queued ones, before any start; success and
        // error alike hand control to the waiting operation.
        SCRATCHPromise.fromSingle(newOperation.didFinishEvent().first())
                .onSuccess((result) -> {
                    handleNextNearestStoreOperation();
                })
                .onError((e) -> {
                    handleNextNearestStoreOperation();
                });


        // Trace: A arrives while idle and starts; B arrives and waits; C arrives and replaces B; A
        // finishes and C starts; C finishes and the controller is idle again.
        if (currentNearestStoreOperation == null) {
            currentNearestStoreOperation = newOperation;
            newOperation.start();
        } else {
            nextNearestStoreOperation = newOperation;
        }

    }

    /**
     * Runs when the current operation finishes: promotes the waiting operation and starts it, or
     * clears the current slot so the next request starts immediately.
     */
    private void handleNextNearestStoreOperation() {
        if (nextNearestStoreOperation != null) {
            currentNearestStoreOperation = nextNearestStoreOperation;
            nextNearestStoreOperation = null;

            currentNearestStoreOperation.start();

        } else {
            currentNearestStoreOperation = null;
        }

    }

    @SuppressWarnings("WeakerAccess")
    @FieldsAndParametersAreNonnullByDefault
    private static class FromCombineFetchNearestStoresAndFavoriteStoreAndConfigurationToNearestStoreViewDataFunction extends SCRATCHFunctionWithWeakParent<Object[], CallbackResultViewData<NearestStoresViewData>, StoreControllerIGA> {

        private final SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<NearestStoresResponse>> fetchNearestStoresResultTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<StoreSummaryViewData>> fetchFavoriteStoreResultTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<ConfigurationCore> configurationTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<Boolean> isLoggedInTypedValue;

        private final String searchTerm;
        private final boolean includeFavoriteStore;
        private final StoreFulfillmentMethod fulfillmentMethodRequirement;

        FromCombineFetchNearestStoresAndFavoriteStoreAndConfigurationToNearestStoreViewDataFunction(
                SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<NearestStoresResponse>> fetchNearestStoresResultTypedValue,
                SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<StoreSummaryViewData>> fetchFavoriteStoreResultTypedValue,
                SCRATCHObservableCombineLatest.TypedValue<ConfigurationCore> configurationTypedValue,
                SCRATCHObservableCombineLatest.TypedValue<Boolean> isLoggedInTypedValue, String searchTerm, boolean includeFavoriteStore,
                StoreFulfillmentMethod fulfillmentMethodRequirement,
                StoreControllerIGA weakParent) {
            super(weakParent);
            this.fetchNearestStoresResultTypedValue = fetchNearestStoresResultTypedValue;
            this.fetchFavoriteStoreResultTypedValue = fetchFavoriteStoreResultTypedValue;
            this.configurationTypedValue = configurationTypedValue;
            this.isLoggedInTypedValue = isLoggedInTypedValue;
            this.searchTerm = searchTerm;
            this.includeFavoriteStore = includeFavoriteStore;
            this.fulfillmentMethodRequirement = fulfillmentMethodRequirement;
        }

        @Override
        protected CallbackResultViewData<NearestStoresViewData> apply(Object[] value, @Nonnull StoreControllerIGA parent) {
            // Slots are read through the handles from getNearestStores, so the array order never
            // has to be known here.
            SCRATCHOperationResult<NearestStoresResponse> fetchNearestStoresResult = fetchNearestStoresResultTypedValue.getFromArray(value);
            CallbackResultViewData<StoreSummaryViewData> fetchFavoriteStoreResult = fetchFavoriteStoreResultTypedValue.getFromArray(value);
            ConfigurationCore configuration = configurationTypedValue.getFromArray(value);
            boolean isLoggedIn = isLoggedInTypedValue.getFromArray(value);

            // Both the nearest-stores operation and the favorite lookup must succeed; otherwise,
            // or when stores() is null, the localized nearest-stores fetch error is returned.
            if (fetchNearestStoresResult.isSuccess() && fetchFavoriteStoreResult.isSuccess()) {
                StoreSummaryViewData favoriteStore = fetchFavoriteStoreResult.getResult();

                NearestStoresResponse nearestStoreResponse = fetchNearestStoresResult.getSuccessValue();
                if (nearestStoreResponse.stores() != null) {
                    List<StoreSummaryViewData> nearestStores = new ArrayList<>();
                    for (Store store : nearestStoreResponse.stores()) {
                        // Spaces are removed on both sides before a case-insensitive comparison,
                        // so postal code "A1B 2C3" matches the search term "a1b2c3".
                        String postalCode = store.postalCode() != null ? store.postalCode().replace(" ", "") : null;
                        String search = searchTerm.replace(" ", "");
                        // Do not include the featured store or private lockers in nearest store list unless the postal code matches the search term
                        if ((!store.number().equals(configuration.featuredStore()) && !store.isPrivateVLocker()) ||
                                (postalCode != null &&
                                        postalCode.equalsIgnoreCase(search))) {
                            // The fulfillment check applies to every candidate, including stores
                            // kept only because their postal code matched.
                            if(storeHasMinimumRequirement(store, fulfillmentMethodRequirement)){
                                nearestStores.add(new StoreSummaryViewDataImplOverture(store, isLoggedIn));
                            }
                        }
                    }

                    // Taken before the favorite is inserted, so a list holding only the favorite
                    // is still reported empty.
                    boolean isEmpty = nearestStores.size() == 0;

                    // Removes any entry with the favorite's id, then puts the favorite first, so
                    // it appears once at index 0 even if it was absent from the results or failed
                    // the fulfillment check.
                    if (includeFavoriteStore) {
                        for (Iterator iterator = nearestStores.iterator(); iterator.hasNext(); ) {

                            StoreSummaryViewData nearestStore = (StoreSummaryViewData) iterator.next();

                            if (SCRATCHObjectUtils.nullSafeObjectEquals(nearestStore.getStoreId(), favoriteStore.getStoreId())) {
                                iterator.remove();
                            }
                        }
                        nearestStores.add(0, favoriteStore);
                    }

                    return new CallbackResultViewDataImpl<>(new NearestStoresViewDataImpl(isEmpty, nearestStores));
                }
            }

            // Also reached when stores() is null after both lookups succeeded.
            return parent.getNearestStoresErrorCallbackViewData();
        }

        @Override
        protected CallbackResultViewData<NearestStoresViewData> defaultValue() {
            return new CallbackResultViewDataImpl<>();
        }

        /**
         * Checks one requirement per enum constant; any constant other than the three listed
         * passes every store.
         */
        private boolean storeHasMinimumRequirement(Store store, StoreFulfillmentMethod fulfillmentRequirement) {
            switch (fulfillmentRequirement) {
                case AT_LEAST_PICKUP:
                    return store.supportPickUp();
                case AT_LEAST_DELIVERY:
                    return store.supportDelivery();
                case DELIVERY_OR_PICKUP:
                    return store.supportDelivery() || store.supportPickUp();
                default:
                    return true;
            }
        }
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<StoreDetailViewData>> getStore(String storeId) {
        // Pending emissions are skipped; on success each offered-services emission yields fresh
        // detail view data, and a failed services lookup falls back to an empty service list
        // instead of an error. A newer store-detail emission replaces the inner services
        // subscription through switchMap.
        return storeRepositoryBackBridge.getStoreDetailsWithId(storeId).filter(storeDetailsOptionalDataInfoData -> !storeDetailsOptionalDataInfoData.isPending())
                .switchMap(storeDetailsOptionalDataInfoData -> {
                    if (storeDetailsOptionalDataInfoData.isSuccess()) {
                        return storeRepositoryBackBridge.getOfferedServices().map(offeredServicesDataInfoData -> {
                            if (offeredServicesDataInfoData.isSuccess()) {
                                return new CallbackResultViewDataImpl<>((StoreDetailViewData) new StoreDetailViewDataImplOverture(storeDetailsOptionalDataInfoData.getData(), offeredServicesDataInfoData.getData()));
                            } else {
                                return new CallbackResultViewDataImpl<>((StoreDetailViewData) new StoreDetailViewDataImplOverture(storeDetailsOptionalDataInfoData.getData(), Collections.emptyList()));
                            }
                        });
                    } else {
                        // A failed store-detail lookup becomes a single localized fetch error.
                        return SCRATCHObservables.just(this.getStoreErrorCallbackViewData());
                    }
                });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<Boolean>> setFavoriteStore(StoreSummaryViewData storeSummaryViewData) {
        // The argument must be a StoreSummaryViewDataImpl; any other implementation fails this
        // cast with a ClassCastException.
        String storeNumber = ((StoreSummaryViewDataImpl) storeSummaryViewData).getStore().number();

        SCRATCHObservableImpl<CallbackResultViewData<Boolean>> callbackResultViewData = new SCRATCHObservableImpl<>(true);

        // The promise outcome becomes one event: true on success, or the localized
        // customer-profile update error on failure.
        storeRepositoryBackBridge.setFavoriteStore(storeNumber).onSuccess(aBoolean -> {
            callbackResultViewData.notifyEvent(new CallbackResultViewDataImpl<>(true));
        }).onError(throwable -> {
            callbackResultViewData.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE)));
        });

        return callbackResultViewData;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<StoreSummaryViewData>> getFavoriteStore() {
        // Pairs the favorite store with the login flag, so the view data is rebuilt whenever
        // either one changes.
        return new SCRATCHObservableCombinePair<>(storeRepositoryBackBridge.getFavoriteStore(), isLoggedIn).map(storeSummaryViewDataDataInfoData -> {
            Store store = createStoreFromDetail(storeSummaryViewDataDataInfoData.first().storeDetail());
            return new CallbackResultViewDataImpl<>((StoreSummaryViewData) new StoreSummaryViewDataImplOverture(store, storeSummaryViewDataDataInfoData.second()));
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<String> getFavoriteStoreId() {
        // Emits only the id of the favorite store's detail, without the login flag.
        return storeRepositoryBackBridge.getFavoriteStore().map(storeDetailOvertureContainer -> storeDetailOvertureContainer.storeDetail().id());
    }

    private CallbackResultViewDataImpl<NearestStoresViewData> getNearestStoresErrorCallbackViewData() {
        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.NEAREST_STORES_FETCH_ERROR));
    }

    private CallbackResultViewData<StoreDetailViewData> getStoreErrorCallbackViewData() {
        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.FETCH_STORE_ERROR));
    }

    /**
     * Every address field and the coordinates come from the first address, so the location needs
     * at least one address or get(0) throws. Online commerce is always set to true, and delivery
     * is false when there is no fulfillment location.
     */
    private static Store createStoreFromDetail(StoreDetailOverture storeDetail) {
        return new StoreImpl.Builder()
                .id(storeDetail.id())
                .number(storeDetail.number())
                .name(storeDetail.name())
                .addressLine1(storeDetail.location().addresses().get(0).line1())
                .addressLine2(storeDetail.location().addresses().get(0).line2())
                .postalCode(storeDetail.location().addresses().get(0).postalCode())
                .city(storeDetail.location().addresses().get(0).city())
                .region(storeDetail.location().addresses().get(0).regionCode())
                .phoneNumber(storeDetail.phoneNumber())
                .latitude(storeDetail.location().addresses().get(0).latitude())
                .longitude(storeDetail.location().addresses().get(0).longitude())
                .isOnlineCommerceEnabled(true)
                .supportDelivery(storeDetail.fulfillmentLocation() != null && storeDetail.fulfillmentLocation().supportDelivery())
                .lockerType(storeDetail.propertyBag().lockerType())
                .isServedByVoila(storeDetail.propertyBag().isServedByVoila())
                .build();
    }
}
