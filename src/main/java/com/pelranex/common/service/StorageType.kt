/*
 * Selects the cache or data base directory when building a stored file's path.
 */
package com.pelranex.common.service

enum class StorageType {
    CACHE, DATA;

    fun fullPath(cacheBasePath: String, dataBasePath: String, relativePath: String): String {
        return when (this) {
            // Plain concatenation adds no separator: "/c/" + "a.txt" gives "/c/a.txt".
            CACHE -> cacheBasePath + relativePath
            DATA -> dataBasePath + relativePath
        }
    }
}
