/*
 * Declares a component that runs through one suspending start call.
 */
package com.pelranex.common.lists.daemon

interface LocalListMigrationDaemon {
    suspend fun start()
}
