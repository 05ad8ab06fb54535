/*
 * Caches serialized values as JSON files in the system temporary directory. Each entry is keyed by
 * the request's cacheableId. A read decodes the file and derives its expiry from the file's
 * last-modified time, and a failed read removes the file. A save writes only non-null values, and
 * a failed write is logged and never thrown. A delete clears the base source and then the file.
 */
package com.pelranex.common.datasource

import com.dralanor.trikot.datasources.flow.BaseExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.pelranex.common.coroutines.PelranexDispatchers

import java.io.FileNotFoundException

import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer

class ExpiringDiskDataSource<R : ExpiringFlowDataSourceRequest, T : Any>(
    private val json: Json,
    private val dataSerializer: KSerializer<T>,
    private val fileSystem: FileSystem
) : BaseExpiringExecutableFlowDataSource<R, T>() {

    override suspend fun internalRead(request: R): FlowDataSourceExpiringValue<T> {

        // File and metadata access is moved onto the IO dispatcher so callers are not blocked.
        return withContext(PelranexDispatchers.IO) {
            val path = buildFilePath(request.cacheableId)
            try {
                val value = json.decodeFromString(
                    deserializer = dataSerializer,
                    string = getFileAsString(path)
                )
                FlowDataSourceExpiringValue(
                    value = value,
                    expiringEpochMillisecondsUTC = (fileSystem.metadata(path).lastModifiedAtMillis ?: 0) + request.expiredInMilliseconds
                )
            } catch (e: Throwable) {
                // A missing file, a failed decode or a failed metadata read all remove the entry
                // before the error propagates. This keeps a corrupt file from being read again.
                fileSystem.deleteRecursively(path)
                throw e
            }
        }
    }

    override suspend fun save(request: R, data: FlowDataSourceExpiringValue<T>?) {
        // Null data or a null value writes nothing, and any existing file is left as it is.
        if (data?.value != null) {
            withContext(PelranexDispatchers.IO) {
                try {
                    val path = buildFilePath(request.cacheableId)
                    saveStringValueToFile(
                        filePath = path,
                        value = json.encodeToString(dataSerializer, data.value)
                    )
                } catch (e: Throwable) {
                    // Write failures are swallowed, so a save never fails the caller.
                    println("Failed to save json to disk cache. Error: $e")
                }
            }
        }
    }

    override suspend fun delete(cacheableId: String) {
        super.delete(cacheableId)
        val path = buildFilePath(cacheableId)
        fileSystem.deleteRecursively(path)
    }

    private fun getFileAsString(filePath: Path): String {
        // The explicit check makes a missing entry fail with FileNotFoundException, which
        // internalRead's catch handles.
        if (!fileSystem.exists(filePath)) throw FileNotFoundException("File at path $filePath does not exist")
        val fileContextNativeSource = fileSystem.source(filePath).buffer()
        fileContextNativeSource.use {
            return it.readUtf8()
        }
    }

    private fun saveStringValueToFile(
        filePath: Path,
        value: String
    ) {
        val parent = filePath.parent
        // The id can contain separators, so the parent directories are created first.
        if (parent is Path) {
            fileSystem.createDirectories(parent)
        }
        val fileContextFileSink = fileSystem.sink(filePath).buffer()
        fileContextFileSink.use {
            it.writeUtf8(value)
        }
    }

    /**
     * The id is used as-is. For example, "user/42" maps to the temporary directory followed by
     * "user/42.json".
     */
    private fun buildFilePath(cacheableId: String): Path =
        "${FileSystem.SYSTEM_TEMPORARY_DIRECTORY}/$cacheableId.json".toPath()
}
