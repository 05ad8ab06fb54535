/*
 * Gives the shared DiskStorage two app-private directories from Context.getDir, one for the
 * offline cache and one for user data.
 */
package com.pelranex.common.services

import android.content.Context

import com.pelranex.common.service.DiskStorage

class AndroidDiskStorage constructor(context: Context) : DiskStorage(
    cacheBasePath = context.getDir("offlineCache", Context.MODE_PRIVATE).absolutePath,
    dataBasePath = context.getDir("userData", Context.MODE_PRIVATE).absolutePath
)
