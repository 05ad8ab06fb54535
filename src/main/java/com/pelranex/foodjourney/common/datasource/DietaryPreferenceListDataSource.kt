/*
 * Koin singleton that keeps the dietary preference list through a FileSystemDataSource, which is
 * given the injected Json, a list serializer and a path under the system temporary directory.
 */
package com.pelranex.foodjourney.common.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.generic.FileSystemDataSource
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.models.DietaryPreference
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Single

/**
 * FJDispatchers.IO is read once, when this object is built, so reassigning it afterwards does not
 * change the dispatcher this instance uses.
 */
@Single
class DietaryPreferenceListDataSource(json: Json) : ExpiringExecutableFlowDataSource<List<DietaryPreference>>(
        dataSource = FileSystemDataSource(
            json,
            ListSerializer(DietaryPreference.serializer()),
            FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("preferences").toString()
        ),
        coroutineDispatcher = FJDispatchers.IO
    )
