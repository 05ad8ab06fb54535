/*
 * A throwable for disk storage failures that carries the file path as its message.
 */
package com.pelranex.common.service

class DiskStorageError(filePath: String) : Throwable(filePath)
