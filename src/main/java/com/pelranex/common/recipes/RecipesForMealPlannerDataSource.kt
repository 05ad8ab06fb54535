/*
 * Supplies meal planner recipes for a period, diet and locale as DataState flows, cached on disk
 * as MealPlannerRecipesResponse JSON. read wraps the network call in a keyed, expiring request and
 * unwraps the result with mapToValue. The shouldRead override is the hook the inherited read calls
 * to decide whether to fetch, and here it is widened so an empty cached list does not stick.
 */
package com.pelranex.common.recipes

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.OvertureRecipeApi
import com.pelranex.common.http.overture.model.MealPlannerRecipesResponse
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class RecipesForMealPlannerDataSource(
    private val overtureRecipeApi: OvertureRecipeApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) : ExpiringExecutableFlowDataSource<MealPlannerRecipesResponse>(
    cacheDataSource = ExpiringDiskDataSource(
        json = json,
        dataSerializer = MealPlannerRecipesResponse.serializer(),
        fileSystem = fileSystem
    )
) {
    /**
     * Every argument appears in the cache key. A null diet is written as the text null, so all
     * diet-less reads of one period and culture share a single entry.
     */
    fun read(
        periodDate: String,
        diet: String?,
        locale: Locale,
        requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE
    ): Flow<DataState<MealPlannerRecipesResponse, Throwable>> {
        return (
            read(
                ExpiringExecutableFlowDataSourceRequest(
                    id = "RecipesForMealPlanner-${periodDate}-${diet}-${locale.toCulture}",
                    expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                    type = requestType,
                    executable = suspend { overtureRecipeApi.getRecipesForMealPlanner(periodDate, diet, locale) }
                )
            )
        ).mapToValue()
    }

    /**
     * Returns true when the cached value holds an empty list. With no cached value or a null list,
     * the safe calls give null, null == true is false, and the decision falls to the base rule.
     */
    override fun shouldRead(
        request: ExpiringExecutableFlowDataSourceRequest<MealPlannerRecipesResponse>,
        data: DataState<FlowDataSourceExpiringValue<MealPlannerRecipesResponse>, Throwable>
    ): Boolean {
        // A cached empty recipe list always triggers a new read
        return data.value()?.value?.recipes?.isEmpty() == true || super.shouldRead(request, data)
    }
}
