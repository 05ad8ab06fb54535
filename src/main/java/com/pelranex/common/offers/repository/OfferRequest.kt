/*
 * Describes one offer lookup for the disk-cached data source.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataSourceRequest
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import com.pelranex.common.repository.datasource.DiskCacheDataSourceRequest

class OfferRequest(
    val cardNumber: String,
    val language: String,
    override val cacheableId: Any = cardNumber + language,
    override val expiredInMilliseconds: Long = DataSourceCacheValues.EXTRA_SMALL_CACHE_TIME.inWholeMilliseconds,
    override val requestType: DataSourceRequest.Type = DataSourceRequest.Type.REFRESH_CACHE,
    override val relativePath: String = "offerDataSource/$cacheableId.json",
) : DiskCacheDataSourceRequest
