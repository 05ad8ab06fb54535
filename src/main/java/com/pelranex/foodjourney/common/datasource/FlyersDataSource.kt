/*
 * Koin singleton that keeps flyers through a FileSystemDataSource, using the injected Json and a
 * list serializer.
 */
package com.pelranex.foodjourney.common.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.generic.FileSystemDataSource
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.models.Flyer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Single

/**
 * Data lives at flyers under the system temporary directory, so data saved before a path change is
 * not read from a new path; the dispatcher is fixed when this object is built.
 */
@Single
class FlyersDataSource(json: Json) : ExpiringExecutableFlowDataSource<List<Flyer>>(
    dataSource = FileSystemDataSource(
        json,
        ListSerializer(Flyer.serializer()),
        FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("flyers").toString()
    ),
    coroutineDispatcher = FJDispatchers.IO
)
