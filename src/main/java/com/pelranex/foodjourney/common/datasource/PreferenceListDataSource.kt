/*
 * Declares one shared Koin instance that stores a list of Preference values as JSON in a file
 * named "preferences" under the system temporary directory. The list is written with a
 * ListSerializer of Preference, and the file work runs on FJDispatchers.IO.
 */
package com.pelranex.foodjourney.common.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.generic.FileSystemDataSource
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.models.Preference
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Single

@Single
internal class PreferenceListDataSource(json: Json) : ExpiringExecutableFlowDataSource<List<Preference>>(
    FileSystemDataSource(
        json,
        ListSerializer(Preference.serializer()),
        FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("preferences").toString()
    ),
    FJDispatchers.IO
)
