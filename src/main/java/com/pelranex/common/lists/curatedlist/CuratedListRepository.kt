/*
 * Contract for curated list data: an observable stream of load states, plus a suspending refresh
 * that callers can await.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.prismic.model.CuratedList
import kotlinx.coroutines.flow.Flow

interface CuratedListRepository {
    fun getCuratedLists(): Flow<DataState<List<CuratedList>, Throwable>>

    suspend fun refresh()
}
