/*
 * Fetches details for a batch of products from the Overture API and caches the list through an
 * expiring disk data source built with a list serializer. read turns the ids and the locale into
 * one request id. It then passes the request, with its fetch block, to the inherited read and maps
 * the DataState flow with mapToValue.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.model.Locale
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class ProductDetailsByIdsDataSource(
    private val overtureProductApiV2: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) :
    ExpiringExecutableFlowDataSource<List<ProductDetails>>(
        ExpiringDiskDataSource(
            json,
            ListSerializer(ProductDetails.serializer()),
            fileSystem,
        )
    ) {

    fun read(productIds: List<String>, locale: Locale): Flow<DataState<List<ProductDetails>, Throwable>> {
        // Order matters: ids ["a","b"] give "a_b" and ["b","a"] give "b_a", so the same set in
        // another order becomes a separate request.
        val idsString = productIds.joinToString("_")
        return this.read(
            ExpiringExecutableFlowDataSourceRequest(
                id = "ProductDetails-${idsString}-${locale.toCulture}",
                expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                // The locale only shapes the request id and is not sent to the API. The products
                // list is returned unchanged, with no check that every requested id came back.
                overtureProductApiV2.getProductDetails(productIds = productIds).products
            }
        ).mapToValue()
    }
}
