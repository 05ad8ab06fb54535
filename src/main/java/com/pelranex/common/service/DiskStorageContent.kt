/*
 * Pairs a stored file's text with its last-modified time as an epoch value.
 */
package com.pelranex.common.service

data class DiskStorageContent(
    val fileData: String,
    val lastModifiedEpoch: Long
)
