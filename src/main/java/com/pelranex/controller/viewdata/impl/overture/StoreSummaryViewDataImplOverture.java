/*
 * Presents one store as summary view data, adding favorite, default-store and delivery answers to
 * the inherited summary. The constructor keeps the login flag, then opens two subscriptions held
 * by subscriptionManager. One sets isDefaultStore once from configuration, and the other keeps
 * isFavorite in step with the favorite-store stream. Getters read these flags, so their answers
 * can change after construction. storeRepositoryBackBridge must already be set when the
 * constructor runs, since it is dereferenced there.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.controller.viewdata.StoreDeliveryType;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Store;
import com.pelranex.util.StoreUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreSummaryViewDataImplOverture extends StoreSummaryViewDataImpl {

    transient StoreRepositoryBackBridge storeRepositoryBackBridge;
    transient SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    private final boolean isLoggedIn;
    private boolean isFavorite;

    public StoreSummaryViewDataImplOverture(Store store, boolean isLoggedIn) {
        super(store);
        this.isLoggedIn = isLoggedIn;
        fetchDefaultState(store);
        // Repeated identical emissions are dropped, and each remaining one is reduced to a store
        // id. The flag becomes true only when that id equals this store's id, so a later different
        // favorite sets it back to false.
        storeRepositoryBackBridge.getFavoriteStore()
                .distinctUntilChanged()
                .map(storeDetail -> storeDetail.storeDetail().id())
                .subscribe(subscriptionManager, this, (storeId, viewData) -> viewData.isFavorite = storeId.equals(store.id()));
    }

    private void fetchDefaultState(Store store) {
        // Configurations without a featured store are skipped and only the first one that has one
        // is used, so isDefaultStore is decided once and never revisited.
        configurationService.getConfigurationReadyObservable()
                .filter(configuration -> configuration.getFeaturedStore() != null)
                .first()
                .subscribe(subscriptionManager, this, (configuration, viewData) -> viewData.isDefaultStore = configuration.getFeaturedStore().equals(store.number()));
    }
    @Nonnull
    @Override
    public StoreSummaryViewData copy() {
        // The copy keeps the store and login flag but not the flag values; its own constructor
        // subscribes again and derives them afresh.
        return new StoreSummaryViewDataImplOverture(store, isLoggedIn);
    }

    @Override
    public boolean isFavoriteStore() {
        return isFavorite;
    }

    @Override
    public boolean canBeFavoriteStore() {
        if (store != null) {
            return store.isOnlineCommerceEnabled();
        }
        return true;
    }

    @Override
    public String getSanitizedStoreName() {
        return StoreUtil.sanitizeStoreName(store.name(), StoreUtil.StoreNumberPosition.BEFORE);
    }

    @Nonnull
    @Override
    public StoreDeliveryType getDeliveryType() {
        // Voila takes precedence: a store that is both served by Voila and supports delivery
        // yields VOILA, not STORE.
        if (store.isServedByVoila()) {
            return StoreDeliveryType.VOILA;
        }
        if (store.supportDelivery()) {
            return StoreDeliveryType.STORE;
        }
        return StoreDeliveryType.NO_DELIVERY;
    }

    @Nonnull
    @Override
    public Boolean getCanNavigateToVoilaWithSSO() {
        return store.isServedByVoila() && isLoggedIn;
    }

    @Nullable
    @Override
    public String getDisplayName() {
        // A blank or missing localized default name falls back to the sanitized store name, just
        // as every non-default store does.
        if (isDefaultStore) {
            final String defaultName = localizedStringSource.get(LocalizedString.DEFAULT_STORE_NAME);
            if (SCRATCHStringUtils.isNotBlank(defaultName)) {
                return defaultName;
            }
        }
        return getSanitizedStoreName();
    }
}
