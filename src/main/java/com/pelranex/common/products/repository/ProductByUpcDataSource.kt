/*
 * Serves product details looked up by UPC through a disk cache that stores them as JSON using the
 * ProductDetails serializer. Each read hands the inherited read a request whose suspend lambda
 * calls the product API, and the resulting flow is passed through mapToValue.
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
import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * A single Koin instance; both the disk cache and the injected json use the JSON_OVERTURE
 * configuration.
 */
@Single
class ProductByUpcDataSource(
    private val overtureProductApiV2: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) : ExpiringExecutableFlowDataSource<ProductDetails>(
    ExpiringDiskDataSource(
        json,
        ProductDetails.serializer(),
        fileSystem
    )
) {
    /**
     * The cache key joins the UPC and the locale's culture, so each pair gets its own entry
     * although the fetch takes only the UPC.
     */
    fun read(upc: String, locale: Locale): Flow<DataState<ProductDetails, Throwable>> =
        read(
            ExpiringExecutableFlowDataSourceRequest(
                "ProductByUpc-$upc-${locale.toCulture}",
                DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                suspend { overtureProductApiV2.getProductByUpc(upc) }
            )
        ).mapToValue()
}
