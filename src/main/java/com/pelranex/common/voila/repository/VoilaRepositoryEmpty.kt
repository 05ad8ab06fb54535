/*
 * Implements the repository with fixed results: each lookup returns a publisher of one data state
 * holding NotAvailable, whatever the input.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.voila.model.VoilaFavouriteStore
import com.pelranex.common.voila.model.VoilaUserPostalCode

import org.reactivestreams.Publisher

class VoilaRepositoryEmpty : VoilaRepository {

    override fun availabilityForFavouriteStore(): Publisher<DataState<VoilaFavouriteStore, Throwable>> {
        return just(DataState.data(VoilaFavouriteStore.NotAvailable))
    }

    override fun availabilityForUserPostalCode(): Publisher<DataState<VoilaUserPostalCode, Throwable>> {
        return just(DataState.data(VoilaUserPostalCode.NotAvailable))
    }

    /**
     * The store id is ignored, so every store reports the same NotAvailable result as the
     * favourite store.
     */
    override fun availabilityForStore(storeId: String): Publisher<DataState<VoilaFavouriteStore, Throwable>> {
        return just(DataState.data(VoilaFavouriteStore.NotAvailable))
    }
}
