/*
 * Stores each request's value as a JSON file and reads it back with an expiry computed from the
 * file's modification time. Dispatchers.IO is handed to the base class as its coroutine context,
 * and delete clears the base class's state before removing the file.
 */
package com.dralanor.trikot.datasources.flow.generic

import com.dralanor.trikot.datasources.flow.BaseExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Keeps values as JSON files named after the cacheable id in [path]. A value expires the
 * request's lifetime after its file was written; a missing or unreadable file is a failed read.
 */
class FileSystemDataSource<R : ExpiringFlowDataSourceRequest, T>(
    private val json: Json,
    private val serializer: KSerializer<T>,
    private val path: String
) : BaseExpiringExecutableFlowDataSource<R, T>(coroutineContext = Dispatchers.IO) {

    override suspend fun internalRead(request: R): FlowDataSourceExpiringValue<T> {
        val file = fileFor(request.cacheableId)
        val value = json.decodeFromString(serializer, file.readText())
        // Expiry is the last-modified time plus the lifetime: a file written at 1,000 ms with a
        // 60,000 ms lifetime expires at 61,000 ms.
        return FlowDataSourceExpiringValue(value, file.lastModified() + request.expiredInMilliseconds)
    }

    override suspend fun save(request: R, data: FlowDataSourceExpiringValue<T>?) {
        // A null value writes nothing and leaves any earlier file in place.
        if (data == null) return
        val file = fileFor(request.cacheableId)
        file.parentFile?.mkdirs()
        // Overwriting updates the modification time, so each save restarts the value's lifetime.
        file.writeText(json.encodeToString(serializer, data.value))
    }

    override suspend fun delete(cacheableId: String) {
        super.delete(cacheableId)
        fileFor(cacheableId).delete()
    }

    private fun fileFor(cacheableId: String) = File(path, "$cacheableId.json")
}
