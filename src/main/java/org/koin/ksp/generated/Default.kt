package org.koin.ksp.generated

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every definition here is a single, so each impl is built once on first request and then shared;
 * the listed order does not control construction order.
 */
val defaultModule: Module = module {
	// Builds the admin panel repository from whatever settings binding the scope resolves; fails
	// at first request if none is registered.
	single(definition = AdminPanelRepositoryDefinition)
	single(definition = BootStateUseCaseDefinition)
	single(definition = ProductPricesDataSourceDefinition)
	single(definition = ProductRepositoryDefinition)
	single(definition = SearchTermSuggestionRepositoryDefinition)
	single(definition = RecipeWeeklyMenuDataSourceDefinition)
	single(definition = RecipesOfTheWeekDataSourceDefinition)
	single(definition = RecipeDetailsDataSourceDefinition)
	single(definition = RecipesForMealPlannerDataSourceDefinition)
	single(definition = RecipeRepositoryDefinition)
	single(definition = UserPostalCodeUpdateRepositoryDefinition)
	single(definition = SessionInformationRepositoryDefinition)
}

public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)
