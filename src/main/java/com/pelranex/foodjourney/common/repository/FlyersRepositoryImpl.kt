/*
 * Reads flyers through a cached data source keyed by recipe type, fetching from the API when the
 * cache is stale or a refresh is asked. Each emitted list sets the selected flyer to the first one
 * matching the remembered flyer type. Changing the selection stores that type, publishes the flyer
 * and refreshes its recipe list.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.foodjourney.common.datasource.FlyersDataSource
import com.pelranex.foodjourney.common.extensions.removeExpiredValue
import com.pelranex.foodjourney.common.http.RecipeApi
import com.pelranex.foodjourney.common.models.Flyer
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import kotlin.time.Duration.Companion.days
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import org.koin.core.annotation.Single

@Single
class FlyersRepositoryImpl(
    private val recipeApi: RecipeApi,
    private val flyersDataSource: FlyersDataSource,
    private val recipeRepository: RecipeRepository,
) : FlyersRepository {
    /**
     * Starts null and stays null if no emitted list holds a flyer of the selected type.
     */
    override val selectedFlyerFlow = MutableStateFlow<Flyer?>(null)
    /**
     * Defaults to CURRENT, so the first list selects its first current flyer.
     */
    override val selectedFlyerTypeFlow = MutableStateFlow(Flyer.FlyerType.CURRENT)

    @OptIn(ExperimentalTime::class)
    override fun flyersFlow(recipesType: FlyerRecipesType, refresh: Boolean): Flow<DataState<List<Flyer>, Throwable>> {
        // The key joins the cache id and the recipe type, so each type caches separately, and
        // entries expire after one day (86,400,000 ms).
        return flyersDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                flyersCacheId + "_" + recipesType,
                1.days.inWholeMilliseconds,
                if (refresh) {
                    FlowDataSourceRequest.Type.REFRESH_CACHE
                } else {
                    FlowDataSourceRequest.Type.USE_CACHE
                },
                { recipeApi.fetchFlyers(recipesType).data }
            )
        )
            .removeExpiredValue()
            .onEach { state ->
                state.value()?.let { flyers -> selectedFlyerFlow.value = flyers.firstOrNull { it.type == selectedFlyerTypeFlow.value } }
            }
    }

    @OptIn(ExperimentalTime::class)
    override suspend fun refreshFlyers(recipesType: FlyerRecipesType) {
        flyersDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                flyersCacheId + "_" + recipesType,
                1.days.inWholeMilliseconds,
                FlowDataSourceRequest.Type.REFRESH_CACHE,
                { recipeApi.fetchFlyers(recipesType).data }
            )
        ).filter { !it.isPending() }.first()
    }

    override suspend fun changeSelectedFlyer(flyer: Flyer) {
        // FIXME: This is hacking a way to remember if user wanted to see current or next
        selectedFlyerTypeFlow.value = flyer.type
        selectedFlyerFlow.value = flyer
        recipeRepository.refreshRecipeList(flyer)
    }

    companion object {
        private const val flyersCacheId = "flyers_cache_id"
    }
}
