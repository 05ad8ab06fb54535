/*
 * Reads curated lists from the Prismic data source, starting a new read whenever the combined
 * locale and admin panel stream emits. Observing uses the cache, while refresh forces a cache
 * refresh and suspends until the first state that passes filterNotPending.
 */
package com.pelranex.common.lists.curatedlist

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.extensions.filterNotPending
import com.pelranex.common.http.prismic.PrismicCuratedListsDataSource
import com.pelranex.common.http.prismic.model.CuratedList
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class CuratedListRepositoryImpl(
    private val localeRepository: LocaleRepository,
    private val dataSource: PrismicCuratedListsDataSource,
    private val adminPanelRepository: AdminPanelRepository,
    private val timeProviderTz: TimeProviderTz,
) : CuratedListRepository {
    override fun getCuratedLists(): Flow<DataState<List<CuratedList>, Throwable>> {
        return internalRead(FlowDataSourceRequest.Type.USE_CACHE)
    }

    override suspend fun refresh() {
        // first() takes a single filtered state and stops collecting, so the call returns after
        // one result instead of following later locale or admin panel changes.
        internalRead(FlowDataSourceRequest.Type.REFRESH_CACHE).filterNotPending().first()
    }

    private fun internalRead(
        type: FlowDataSourceRequest.Type,
    ): Flow<DataState<List<CuratedList>, Throwable>> {
        // flatMapLatest cancels the read for the previous locale and admin panel pair when a new
        // pair arrives. The current UTC time in milliseconds is taken on each read, and preview
        // mode follows the admin panel flag.
        return safeCombine(
            localeRepository.currentLocale(),
            adminPanelRepository.getAdminPanel(),
        ).asFlow().flatMapLatest { (locale, adminPanel) ->
            dataSource.read(
                locale,
                timeProviderTz.now().utc.unixMillisLong,
                adminPanel.general.allowPreviewMode,
                type,
            )
        }
    }
}
