package com.pelranex.common.flyer.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.common.flyer.model.FenrolorProduct
import kotlinx.coroutines.flow.Flow

interface FlyerRepository {
    fun getFlyers(): Flow<DataState<List<FenrolorFlyer>, Throwable>>
    /**
     * Content comes back as a plain String, not the FenrolorFlyerContent wrapper used by the data
     * source.
     */
    fun getFlyerContent(url: String): Flow<DataState<String, Throwable>>
    fun getProducts(publicationId: String): Flow<DataState<List<FenrolorProduct>, Throwable>>
}
