/*
 * Fetches the price entries for one product at a given effective date and caches them through an
 * expiring disk data source. The request id is built from the product and the date. Unlike the
 * other product sources here, it takes no locale. effectiveDate is a plain string used as is, both
 * in the id and in the API call.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class ProductPricesDataSource(
    private val overtureProductApiV2: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) :
    ExpiringExecutableFlowDataSource<List<ProductPriceResponse>>(
        ExpiringDiskDataSource(
            json,
            ListSerializer(ProductPriceResponse.serializer()),
            fileSystem,
        )
    ) {

    /**
     * Each distinct effectiveDate string yields its own id, so two different spellings of the same
     * day become separate requests.
     */
    fun read(productId: String, effectiveDate: String): Flow<DataState<List<ProductPriceResponse>, Throwable>> =
        this.read(
            ExpiringExecutableFlowDataSourceRequest(
                id = "ProductPrices-${productId}-${effectiveDate}",
                expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                // Only one product id is sent, yet the whole list from getProductPrices is
                // returned. read never narrows it to a single price.
                overtureProductApiV2.getProductPrices(
                    productIds = listOf(productId),
                    effectiveDate = effectiveDate,
                )
            }
        ).mapToValue()
}
