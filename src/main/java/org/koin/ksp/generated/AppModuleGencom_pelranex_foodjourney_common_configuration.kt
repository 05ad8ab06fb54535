/*
 * Builds the Koin dependency graph for the app as one Module value, and exposes it through an
 * extension property on AppModule. Each line registers a constructor with `new(::Ctor)`, which
 * asks the container for every constructor parameter by type when an instance is built.
 * Definitions are only resolved when something requests them, so their order here does not affect
 * wiring. Any parameter type that no loaded module provides fails at that first request, not when
 * the module is loaded. Lifetime is chosen per line: `single` keeps one instance per container,
 * while `factory` builds a new one on every lookup.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.pelranex.foodjourney.common.configuration.AppModule
import com.pelranex.foodjourney.common.configuration.FJKoinComponent
import com.pelranex.foodjourney.common.datasource.DietaryPreferenceListDataSource
import com.pelranex.foodjourney.common.datasource.FavoritesDataSource
import com.pelranex.foodjourney.common.datasource.FlyersDataSource
import com.pelranex.foodjourney.common.datasource.MyMenuDataSource
import com.pelranex.foodjourney.common.datasource.RecipeListDataSource
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.formatter.FormatterImpl
import com.pelranex.foodjourney.common.http.PreferenceApi
import com.pelranex.foodjourney.common.http.RecipeApi
import com.pelranex.foodjourney.common.http.TransferApi
import com.pelranex.foodjourney.common.repository.FlyersRepository
import com.pelranex.foodjourney.common.repository.FlyersRepositoryImpl
import com.pelranex.foodjourney.common.repository.PreferenceRepository
import com.pelranex.foodjourney.common.repository.PreferenceRepositoryImpl
import com.pelranex.foodjourney.common.repository.ProductRepository
import com.pelranex.foodjourney.common.repository.ProductRepositoryImpl
import com.pelranex.foodjourney.common.repository.RecipeRepository
import com.pelranex.foodjourney.common.repository.RecipeRepositoryImpl
import com.pelranex.foodjourney.common.repository.StorageRepository
import com.pelranex.foodjourney.common.repository.StorageRepositoryImpl
import com.pelranex.foodjourney.common.repository.TransferRepository
import com.pelranex.foodjourney.common.repository.TransferRepositoryImpl
import com.pelranex.foodjourney.common.usecase.FavoriteReminderUseCase
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.MainUseCase
import com.pelranex.foodjourney.common.usecase.MyRecipesUseCase
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.usecase.TransferUseCase
import com.pelranex.foodjourney.common.usecase.impl.FavoriteReminderUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.FlyersUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.MainUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.MyRecipesUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.PreferenceUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.ProductUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.RecipeListUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.TransferUseCaseImpl
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModel
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModel
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModel
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModel
import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModel
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModel
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModel
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModel
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.root.FJRootViewModel
import com.pelranex.foodjourney.common.viewmodels.root.FJRootViewModelImpl

import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

// Singletons for data sources, APIs, repositories and some use cases; factories for the rest.
public val com_pelranex_foodjourney_common_configuration_AppModule : Module = module {
  // Each data source is created once, on its first request, and then reused. `bind` adds
  // ExpiringExecutableFlowDataSource as a secondary type alongside the concrete class. That lets
  // `getAll<ExpiringExecutableFlowDataSource>()` return all five instances, while lookups by
  // concrete class still return each one individually.
  single { new(::RecipeListDataSource) } bind(ExpiringExecutableFlowDataSource::class)
  single { new(::MyMenuDataSource) } bind(ExpiringExecutableFlowDataSource::class)
  single { new(::FavoritesDataSource) } bind(ExpiringExecutableFlowDataSource::class)
  single { new(::DietaryPreferenceListDataSource) } bind(ExpiringExecutableFlowDataSource::class)
  single { new(::FlyersDataSource) } bind(ExpiringExecutableFlowDataSource::class)
  // The three API classes get no interface binding, so consumers must request PreferenceApi,
  // RecipeApi or TransferApi by their concrete types.
  single { new(::PreferenceApi) }
  single { new(::RecipeApi) }
  single { new(::TransferApi) }
  // Each repository resolves under both its interface and its Impl class to the same single
  // instance. Any cached or mutable state inside a repository is therefore shared by every use
  // case and view model that depends on it.
  single { new(::FlyersRepositoryImpl) } bind(FlyersRepository::class)
  single { new(::PreferenceRepositoryImpl) } bind(PreferenceRepository::class)
  single { new(::ProductRepositoryImpl) } bind(ProductRepository::class)
  single { new(::RecipeRepositoryImpl) } bind(RecipeRepository::class)
  single { new(::StorageRepositoryImpl) } bind(StorageRepository::class)
  single { new(::TransferRepositoryImpl) } bind(TransferRepository::class)
  // Only these two use cases are singletons, so state they hold is shared across every consumer.
  // The use cases declared with `factory` below are rebuilt for each request instead.
  single { new(::ProductUseCaseImpl) } bind(ProductUseCase::class)
  single { new(::RecipeListUseCaseImpl) } bind(RecipeListUseCase::class)
  // A fresh FormatterImpl is built for every request. A singleton that takes Formatter in its
  // constructor keeps the one instance it received when that singleton was created.
  factory { new(::FormatterImpl) } bind(Formatter::class)
  factory { new(::FavoriteReminderUseCaseImpl) } bind(FavoriteReminderUseCase::class)
  factory { new(::FlyersUseCaseImpl) } bind(FlyersUseCase::class)
  factory { new(::MainUseCaseImpl) } bind(MainUseCase::class)
  factory { new(::MyRecipesUseCaseImpl) } bind(MyRecipesUseCase::class)
  factory { new(::PreferenceUseCaseImpl) } bind(PreferenceUseCase::class)
  factory { new(::TransferUseCaseImpl) } bind(TransferUseCase::class)
  // View models are factories, so two requests for the same view model type never share an
  // instance or its state.
  factory { new(::PreferenceViewModelImpl) } bind(PreferenceViewModel::class)
  factory { new(::TadaOnboardingViewModelImpl) } bind(TadaOnboardingViewModel::class)
  factory { new(::TransferToListViewModelImpl) } bind(TransferToListViewModel::class)
  // `binds` with an array registers FJKoinComponent as an extra type. FJRootViewModelImpl does the
  // same, so `getAll<FJKoinComponent>()` builds one new FJMainViewModelImpl and one new
  // FJRootViewModelImpl on each call.
  factory { new(::FJMainViewModelImpl) } binds(arrayOf(FJMainViewModel::class, FJKoinComponent::class))
  factory { new(::MyRecipesViewModelImpl) } bind(MyRecipesViewModel::class)
  factory { new(::ProductDetailsViewModelImpl) } bind(ProductDetailsViewModel::class)
  factory { new(::RecipeDetailsViewModelImpl) } bind(RecipeDetailsViewModel::class)
  factory { new(::RecipeListViewModelImpl) } bind(RecipeListViewModel::class)
  factory { new(::WeeklyMenuSelectorViewModelImpl) } bind(WeeklyMenuSelectorViewModel::class)
  factory { new(::FJRootViewModelImpl) } binds(arrayOf(FJRootViewModel::class, FJKoinComponent::class))
}

/**
 * The getter reads the top-level value, so every access returns the same Module object. This lets
 * code holding an AppModule reach this module for loading into Koin without naming the long
 * top-level property.
 */
public val AppModule.module: Module
    get() = com_pelranex_foodjourney_common_configuration_AppModule
