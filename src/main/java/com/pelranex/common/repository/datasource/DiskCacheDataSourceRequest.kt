/*
 * A request to the disk cache that names the path of its file.
 */
package com.pelranex.common.repository.datasource

import com.dralanor.trikot.datasources.ExpiringDataSourceRequest

interface DiskCacheDataSourceRequest : ExpiringDataSourceRequest {
    val relativePath: String
}
