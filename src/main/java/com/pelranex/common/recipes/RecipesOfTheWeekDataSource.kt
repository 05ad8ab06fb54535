/*
 * Streams the recipes of the week for a locale as DataState values through a disk cache that
 * stores RecipeSummaryResponse as JSON using the named Json and the given FileSystem. read fixes
 * the request type to USE_CACHE, keys the entry by culture and converts the cache lifetime to
 * milliseconds before passing the request to the inherited read.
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
class RecipesOfTheWeekDataSource(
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
    fun read(locale: Locale): Flow<DataState<RecipeSummaryResponse, Throwable>> {
        return (
            read(
                ExpiringExecutableFlowDataSourceRequest(
                    id = "RecipesOfTheWeek-${locale.toCulture}",
                    expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                    type = FlowDataSourceRequest.Type.USE_CACHE,
                    executable = suspend { overtureRecipeApi.getRecipesOfTheWeek(locale) }
                )
            )
        ).mapToValue()
    }
}
