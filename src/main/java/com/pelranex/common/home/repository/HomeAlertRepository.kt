package com.pelranex.common.home.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.prismic.model.HomeAlert
import kotlinx.coroutines.flow.Flow

/**
 * Home alert source whose dismissal lasts only for the current session.
 */
interface HomeAlertRepository {
    /**
     * Return home alert.
     */
    fun getHomeAlert(): Flow<DataState<HomeAlert, Throwable>>

    /**
     * Permanently dismiss any alert from the current session.
     */
    fun dismissHomeAlert()
}
