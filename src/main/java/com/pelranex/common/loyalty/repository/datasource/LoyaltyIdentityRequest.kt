/*
 * Describes a member details read keyed by gigyaId, with defaults for caching, expiry and disk
 * location.
 */
package com.pelranex.common.loyalty.repository.datasource

import com.dralanor.trikot.datasources.DataSourceRequest
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import com.pelranex.common.repository.datasource.DiskCacheDataSourceRequest

/**
 * relativePath is built from cacheableId, so overriding the cache id also moves the file. For
 * example, gigyaId "abc" with the defaults gives loyaltyIdentityDataSource/abc.json. Expiry
 * defaults to EXTRA_SMALL_CACHE_TIME in milliseconds, and the read mode defaults to USE_CACHE.
 */
class LoyaltyIdentityRequest(
    val gigyaId: String,
    override val cacheableId: Any = gigyaId,
    override val expiredInMilliseconds: Long = DataSourceCacheValues.EXTRA_SMALL_CACHE_TIME.inWholeMilliseconds,
    override val requestType: DataSourceRequest.Type = DataSourceRequest.Type.USE_CACHE,
    override val relativePath: String = "loyaltyIdentityDataSource/$cacheableId.json",
) : DiskCacheDataSourceRequest
