/*
 * Describes one deliverability lookup: the postal code to check, plus cache settings. By default
 * these key the cache by that code, use the long cache time and use the USE_CACHE request type.
 */
package com.pelranex.common.voila.repository.datasource

import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import com.pelranex.common.repository.datasource.DataSourceCacheValues

class DeliverabilityDataSourceRequest(
    val postalCode: String,
    override val cacheableId: Any = postalCode,
    override val expiredInMilliseconds: Long = DataSourceCacheValues.LONG_CACHE_TIME.inWholeMilliseconds,
    override val requestType: DataSourceRequest.Type = DataSourceRequest.Type.USE_CACHE,
) : ExpiringDataSourceRequest
