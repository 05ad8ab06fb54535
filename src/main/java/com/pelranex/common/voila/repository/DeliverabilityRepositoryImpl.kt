/*
 * Decides whether a postal code lies inside the Voila area by reading a deliverability data source
 * and reducing its result to one Boolean.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.voila.repository.datasource.DeliverabilityDataSource
import com.pelranex.common.voila.repository.datasource.DeliverabilityDataSourceRequest
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class DeliverabilityRepositoryImpl(private val dataSource: DeliverabilityDataSource): DeliverabilityRepository {


    override fun postalCodeInsideVoilaArea(postalCode: String): Publisher<DataState<Boolean, Throwable>> {
        // An empty postal code skips the data source and emits data false at once.
        return if (postalCode.isNotEmpty())
            // mapData converts the data case to the deliverable flag in the result's value.
            dataSource.read(DeliverabilityDataSourceRequest(postalCode)).mapData { it.value.deliverable }
        else
            just(DataState.data(false))
    }


}
