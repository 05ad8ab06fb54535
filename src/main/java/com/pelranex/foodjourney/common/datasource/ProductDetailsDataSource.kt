/*
 * Declares one shared Koin instance that stores a single ProductDetails value as JSON in a file
 * named "product" under the system temporary directory. The value uses its generated serializer,
 * and the file work runs on FJDispatchers.IO.
 */
package com.pelranex.foodjourney.common.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.generic.FileSystemDataSource
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.models.ProductDetails
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Single

@Single
internal class ProductDetailsDataSource(json: Json) : ExpiringExecutableFlowDataSource<ProductDetails>(
    FileSystemDataSource(
        json,
        ProductDetails.serializer(),
        FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("product").toString()
    ),
    FJDispatchers.IO
)
