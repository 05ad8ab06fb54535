/*
 * Gives shared code one handle to Okio's real host file system.
 */
package com.pelranex.common.bootstrap

import okio.FileSystem

object NativeFileSystem {
    val fileSystem = FileSystem.SYSTEM
}
