/*
 * Declares lookups of service availability for the favourite store, the user's postal code or a
 * given store id, each published as a DataState carrying the result or a Throwable.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.voila.model.VoilaFavouriteStore
import com.pelranex.common.voila.model.VoilaUserPostalCode

import org.reactivestreams.Publisher

interface VoilaRepository {

    fun availabilityForFavouriteStore(): Publisher<DataState<VoilaFavouriteStore, Throwable>>
    fun availabilityForUserPostalCode(): Publisher<DataState<VoilaUserPostalCode, Throwable>>
    fun availabilityForStore(storeId: String): Publisher<DataState<VoilaFavouriteStore, Throwable>>

}
