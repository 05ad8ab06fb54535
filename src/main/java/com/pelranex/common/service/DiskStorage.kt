/*
 * Reads, writes and deletes text files under two base directories, and reports each outcome
 * through a promise. Each method asks the StorageType to build the full path, then runs the file
 * work on the streams execution queue instead of the caller's thread. It then completes a fresh
 * subject with either a value or a DiskStorageError that names the path. The original exception is
 * dropped.
 */
package com.pelranex.common.service

import com.dralanor.trikot.streams.StreamsConfiguration
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise

import java.io.File
import java.io.FileInputStream

open class DiskStorage(
    private val cacheBasePath: String,
    private val dataBasePath: String
) {

    /**
     * Returns before the file is read; the promise resolves with the whole text decoded as UTF-8
     * and the file's last-modified time in milliseconds.
     */
    fun read(relativePath: String, type: StorageType): com.dralanor.trikot.streams.reactive.promise.Promise<DiskStorageContent> {
        val subject = Publishers.behaviorSubject<DiskStorageContent>(null)
        StreamsConfiguration.publisherExecutionDispatchQueue.dispatch {
            val fullPath = type.fullPath(cacheBasePath, dataBasePath, relativePath)
            try {
                val file = File(fullPath)
                val data = FileInputStream(file).bufferedReader().use { it.readText() }
                subject.setValue(DiskStorageContent(data, file.lastModified()))
            } catch (e: Exception) {
                subject.setError(
                    DiskStorageError("Error reading: $fullPath")
                )
            }
        }
        return Promise.from(subject)
    }

    fun write(data: String, relativePath: String, type: StorageType): com.dralanor.trikot.streams.reactive.promise.Promise<Unit> {
        val subject = Publishers.behaviorSubject<Unit>(null)
        StreamsConfiguration.publisherExecutionDispatchQueue.dispatch {
            val fullPath = type.fullPath(cacheBasePath, dataBasePath, relativePath)
            try {
                val file = File(fullPath)
                // Parent directories are created first so a write into a new folder succeeds;
                // parentFile is null for a bare file name, which skips this step.
                file.parentFile?.mkdirs()
                val buffer = data.toByteArray()
                // Replaces any existing content instead of appending to it.
                file.writeBytes(buffer)
                subject.setValue(Unit)
            } catch (e: Exception) {
                subject.setError(
                    DiskStorageError("Error writing: $fullPath")
                )
            }
        }
        return Promise.from(subject)
    }

    fun delete(relativePath: String, type: StorageType): com.dralanor.trikot.streams.reactive.promise.Promise<Unit> {
        val subject = Publishers.behaviorSubject<Unit>(null)
        StreamsConfiguration.publisherExecutionDispatchQueue.dispatch {
            val fullPath = type.fullPath(cacheBasePath, dataBasePath, relativePath)
            // A missing file counts as success; only an existing file that File.delete refuses to
            // remove, such as a non-empty directory, produces an error.
            if (File(fullPath).exists() && !File(fullPath).delete()) {
                subject.setError(
                    DiskStorageError("Error deleting: $fullPath")
                )
            } else {
                subject.setValue(Unit)
            }
        }
        return Promise.from(subject)
    }
}
