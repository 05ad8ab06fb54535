/*
 * Serves one recipe's details as a flow of DataState, reading through a disk cache that stores
 * RecipeDetails as JSON using the named Json and the given FileSystem. The read method builds an
 * expiring request holding the cache key, the lifetime and the deferred network fetch, and hands
 * it to the inherited read. mapToValue then turns the result into a stream of plain RecipeDetails
 * states.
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
import com.pelranex.common.model.Locale
import com.pelranex.common.recipes.model.RecipeDetails
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class RecipeDetailsDataSource(
    private val overtureRecipeApi: OvertureRecipeApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<RecipeDetails>(
    cacheDataSource = ExpiringDiskDataSource(
        json = json,
        dataSerializer = RecipeDetails.serializer(),
        fileSystem = fileSystem
    )
) {
    /**
     * The key holds both the recipe id and the culture, so each language of a recipe is cached on
     * its own: recipe 42 with culture string c is stored under RecipeDetails-42-c.
     */
    fun read(recipeId: String, locale: Locale): Flow<DataState<RecipeDetails, Throwable>> {
        return (
            read(
                ExpiringExecutableFlowDataSourceRequest(
                    id = "RecipeDetails-${recipeId}-${locale.toCulture}",
                    expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                    type = FlowDataSourceRequest.Type.USE_CACHE,
                    executable = suspend {
                        overtureRecipeApi.getRecipeDetails(recipeId, locale)
                    }
                )
            )
        ).mapToValue()
    }
}
