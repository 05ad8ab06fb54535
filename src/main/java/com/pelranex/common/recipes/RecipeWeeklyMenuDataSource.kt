/*
 * Streams the weekly menu for a locale as DataState values, backed by a disk cache that serializes
 * RecipeSummaryResponse with the named Json and the supplied FileSystem. The read method packs a
 * per-culture key, a lifetime and the deferred network call into one request for the inherited
 * read. mapToValue then unwraps the result to plain responses.
 */
package com.pelranex.common.recipes

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.OvertureRecipeApi
import com.pelranex.common.http.overture.model.RecipeSummaryResponse
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class RecipeWeeklyMenuDataSource(
    private val overtureRecipeApi: OvertureRecipeApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) : ExpiringExecutableFlowDataSource<RecipeSummaryResponse>(
    cacheDataSource = ExpiringDiskDataSource(
        json = json,
        dataSerializer = RecipeSummaryResponse.serializer(),
        fileSystem = fileSystem
    )
) {
    /**
     * requestType defaults to USE_CACHE, so callers get cache-backed reads unless they pass
     * another FlowDataSourceRequest.Type. This is the only parameter the caller has over how the
     * cache is used.
     */
    fun read(
        locale: Locale,
        requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE
    ): Flow<DataState<RecipeSummaryResponse, Throwable>> {
        return (
            read(
                ExpiringExecutableFlowDataSourceRequest(
                    id = "RecipeWeeklyMenu-${locale.toCulture}",
                    expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                    type = requestType,
                    executable = suspend { overtureRecipeApi.getWeeklyMenu(locale) }
                )
            )
        ).mapToValue()
    }
}
