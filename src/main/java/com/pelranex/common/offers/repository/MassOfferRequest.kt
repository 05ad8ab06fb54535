package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues

/**
 * The defaults make the cache key banner, store and locale, e.g. "PELRANEX_1234_fr", with a short
 * expiry and cache reuse.
 */
class MassOfferRequest(
    val banner: String,
    val storeId: String,
    val locale: Locale,
    override val cacheableId: Any = "${banner}_${storeId}_${locale.value}",
    override val expiredInMilliseconds: Long = DataSourceCacheValues.SMALL_CACHE_TIME.inWholeMilliseconds,
    override val requestType: DataSourceRequest.Type = DataSourceRequest.Type.USE_CACHE,
) : ExpiringDataSourceRequest
