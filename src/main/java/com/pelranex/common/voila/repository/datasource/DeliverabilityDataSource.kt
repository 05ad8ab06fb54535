/*
 * Asks the CFC2 Azure API whether a postal code is inside the Voila area. The answer is wrapped in
 * an ExpiringValue built from the request, and that request carries the cache id and expiry time
 * the base data source works with.
 */
package com.pelranex.common.voila.repository.datasource

import com.dralanor.trikot.datasources.BaseExpiringDataSource
import com.dralanor.trikot.datasources.ExpiringValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.http.cfc2.CFC2AzureApi
import com.pelranex.common.model.voila.VoilaDeliverability

import org.koin.core.annotation.Single

/**
 * Koin provides one shared instance of this data source.
 */
@Single
class DeliverabilityDataSource (
    private val cfc2AzureApi: CFC2AzureApi,
) : BaseExpiringDataSource<DeliverabilityDataSourceRequest, VoilaDeliverability, ExpiringValue<VoilaDeliverability>>() {
    /**
     * Overrides the base class's read step, so this is where the API is actually called. Only a
     * successful API promise gets its value wrapped.
     */
    override fun internalRead(request: DeliverabilityDataSourceRequest): Promise<ExpiringValue<VoilaDeliverability>> =
        cfc2AzureApi.isPostalCodeInsideVoilaArea(request.postalCode).onSuccessReturn {
            Promise.resolve(ExpiringValue.build(it, request))
        }
}
