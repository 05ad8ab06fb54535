/*
 * Declares store lookups by id or by number, both returning observables of state data holding a
 * StoreDetailOverture, plus a lookup of offered service groups. setFavoriteStore answers with a
 * promise of Boolean. getFavoriteStore returns a plain observable of StoreDetailOvertureContainer
 * with no state-data wrapper.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.model.OfferedServiceGroup;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.overture.StoreDetailOvertureContainer;

import java.util.List;

import javax.annotation.Nonnull;

public interface StoreRepositoryBackBridge {
    @Nonnull SCRATCHObservable<SCRATCHStateData<StoreDetailOverture>> getStoreDetailsWithId(@Nonnull String id);
    @Nonnull SCRATCHObservable<SCRATCHStateData<StoreDetailOverture>> getStoreDetailsWithNumber(@Nonnull String number);
    @Nonnull SCRATCHPromise<Boolean> setFavoriteStore(@Nonnull String storeId);
    @Nonnull SCRATCHObservable<SCRATCHStateData<List<OfferedServiceGroup>>> getOfferedServices();
    @Nonnull SCRATCHObservable<StoreDetailOvertureContainer> getFavoriteStore();
}
