/*
 * Supplies the products of one publication through an expiring data source that stores the list as
 * JSON with a FenrolorProduct list serializer. read builds a request keyed by the publication id
 * with STANDARD_CACHE_TIME and USE_CACHE. Its lambda calls FenrolorApiV2.getProducts only when the
 * base class runs it, and mapToValue reshapes the returned flow.
 */
package com.pelranex.common.flyer.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.flyer.model.FenrolorProduct
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * A list of products tied to a particular Fenrolor flyer.
 */
@Single
class FlyerProductListDataSource(
    private val fenrolorApi: FenrolorApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) : ExpiringExecutableFlowDataSource<List<FenrolorProduct>>(
    ExpiringDiskDataSource(
        json, ListSerializer(FenrolorProduct.serializer()),
        fileSystem
    )
) {

    fun read(publicationId: String): Flow<DataState<List<FenrolorProduct>, Throwable>> = read(
        ExpiringExecutableFlowDataSourceRequest(
            id = "FlyerProducts-$publicationId",
            expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
            type = FlowDataSourceRequest.Type.USE_CACHE,
        ) { fenrolorApi.getProducts(publicationId) }
    ).mapToValue()

}
