/*
 * Stores text entries as files under the app's private files directory. There is one subfolder per
 * content type, named after the lowercased enum constant, and one file per key. Saving overwrites
 * any entry with the same key, and loading reads every file in the folder.
 */
package com.pelranex.services

import android.content.Context
import com.pelranex.service.PersistenceService
import com.pelranex.service.PersistenceServiceFileContentsType
import java.io.File

/**
 * Keeps each entry in its own file, named by its key, in a folder per content type under the
 * app's files directory.
 */
class PersistenceServiceImpl(private val context: Context) : PersistenceService {

    override fun save(key: String, contents: String, contentType: PersistenceServiceFileContentsType) {
        val file = file(key, contentType)
        // Creates the type's folder on first save; the other methods work when it is absent.
        file.parentFile?.mkdirs()
        file.writeText(contents)
    }

    /**
     * The contents of every entry of the type, in key order.
     */
    override fun loadAll(contentType: PersistenceServiceFileContentsType): List<String> =
        directory(contentType).listFiles()
            ?.filter { it.isFile }
            ?.sortedBy { it.name }
            ?.map { it.readText() }
            ?: emptyList()

    override fun deleteAll(contentType: PersistenceServiceFileContentsType) {
        // listFiles gives null when the folder is missing, so there is nothing to delete then; the
        // folder itself is kept.
        directory(contentType).listFiles()?.forEach { it.delete() }
    }

    override fun deleteOne(key: String, contentType: PersistenceServiceFileContentsType) {
        // Deleting a key that was never saved does nothing.
        file(key, contentType).delete()
    }

    /**
     * A directory with the key's name does not count as an entry.
     */
    override fun fileAlreadyExists(key: String, fileContentsType: PersistenceServiceFileContentsType): Boolean =
        file(key, fileContentsType).isFile

    /**
     * Example: a constant named ABC maps to the folder abc under the files directory.
     */
    private fun directory(contentType: PersistenceServiceFileContentsType): File =
        File(context.filesDir, contentType.name.lowercase())

    private fun file(key: String, contentType: PersistenceServiceFileContentsType): File =
        File(directory(contentType), key)
}
