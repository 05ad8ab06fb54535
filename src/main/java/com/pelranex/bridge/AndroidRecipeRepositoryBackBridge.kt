package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.mapData
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.overture.RecipeOverture
import com.pelranex.model.overture.RecipeSummaryOverture
import com.pelranex.util.toCommonType
import kotlinx.coroutines.reactive.asPublisher

/**
 * Adapts the shared recipe repository to SCRATCH observables. Each call follows the same chain:
 * wait for the current service locator, read from its repository, map the data to the core model,
 * then wrap it as state data.
 */
class AndroidRecipeRepositoryBackBridge: RecipeRepositoryBackBridge {

    override fun getWeeklyMenu(): SCRATCHObservable<SCRATCHStateData<List<RecipeSummaryOverture>>> {
        // switchMap drops the previous repository stream whenever a new service locator is
        // published, so results always come from the latest locator.
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getWeeklyMenu().asPublisher() }
            .mapData { it.map { it.toCore() } }
            .toStateDataObservable()
    }

    override fun getRecipesOfTheWeek(): SCRATCHObservable<SCRATCHStateData<List<RecipeSummaryOverture>>> {
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getRecipesOfTheWeek().asPublisher() }
            .mapData { it.map { it.toCore() } }
            .toStateDataObservable()
    }

    override fun getRecipeDetails(recipeId: String): SCRATCHObservable<SCRATCHStateData<RecipeOverture>> {
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getRecipeDetails(recipeId).asPublisher() }
            .mapData { it.toCore() }
            .toStateDataObservable()
    }

    override fun getRecipesForMealPlanner(period: MealPlannerPeriodCore): SCRATCHObservable<SCRATCHStateData<List<RecipeOverture.Detail>>> {
        // The period is converted to the common type before the call because the repository is
        // called with that type.
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.recipeRepository.getRecipesForMealPlanner(period.toCommonType()).asPublisher() }
            .mapData { it.map { it.toCore() } }
            .toStateDataObservable()
    }
}
