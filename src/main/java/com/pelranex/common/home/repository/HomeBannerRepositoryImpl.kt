/*
 * Supplies the home banners for the current locale and admin panel settings, filtered by Voila
 * availability and sorted by index. Each time either the locale or the admin panel emits, a new
 * read starts on the Prismic data source. The list it returns then has Voila-only banners removed
 * when the user has no Voila availability. The refresh path uses the same pipeline with a
 * cache-refresh request and waits for its first emission.
 */
package com.pelranex.common.home.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.http.prismic.PrismicHomeBannersDataSource
import com.pelranex.common.http.prismic.model.HomeBanner
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.voila.usecase.VoilaAreaUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class HomeBannerRepositoryImpl(
    private val localeRepository: LocaleRepository,
    val dataSource: PrismicHomeBannersDataSource,
    private val adminPanelRepository: AdminPanelRepository,
    private val voilaAreaUseCase: VoilaAreaUseCase
) : HomeBannerRepository {

    override fun getHomeBanners(): Flow<DataState<List<HomeBanner>, Throwable>> =
        internalRead(refresh = false)

    private fun internalRead(refresh: Boolean): Flow<DataState<List<HomeBanner>, Throwable>> {
        // Each new locale or admin panel pair starts a fresh read, and transformLatest cancels any
        // read still running for the previous pair. The data source receives the negation of
        // allowPreviewMode, so it gets false when preview is allowed.
        return safeCombine(
            localeRepository.currentLocale(),
            adminPanelRepository.getAdminPanel()
        ).asFlow().transformLatest { (locale, adminPanel) ->
            emitAll(
                dataSource.read(
                    locale,
                    !adminPanel.general.allowPreviewMode,
                    if (refresh) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
                )
            )
        }.mapValue { list ->
            val availability = voilaAreaUseCase.availabilityForUserFavouriteStoreOrUserPostalCode().asFlow().first()
            // Availability is fetched once for each list, via first(), so a later change in
            // availability only applies when the data source emits again. With NOT_AVAILABLE, a
            // banner whose onlyVisibleInVoilaArea is true is dropped, while null or false keeps
            // it.
            val saleActive = availability.type != VoilaAvailabilityType.NOT_AVAILABLE
            // Banners restricted to the Voila area are hidden when Voila is not available
            list.filter { saleActive || it.onlyVisibleInVoilaArea != true }
                .sortedBy { it.index }
        }
    }

    override suspend fun refreshHomeBanners() {
        // Only the first emitted state is awaited; collection then stops, which cancels the
        // combined upstream.
        internalRead(refresh = true).first()
    }

}
