package org.koin.ksp.generated

import com.pelranex.foodjourney.common.configuration.AppModule
import com.pelranex.foodjourney.common.datasource.RecipeListDataSource
import com.pelranex.foodjourney.common.formatter.FormatterImpl
import com.pelranex.foodjourney.common.repository.PreferenceRepositoryImpl
import com.pelranex.foodjourney.common.repository.ProductRepositoryImpl
import com.pelranex.foodjourney.common.repository.RecipeRepositoryImpl
import com.pelranex.foodjourney.common.repository.StorageRepositoryImpl
import com.pelranex.foodjourney.common.repository.TransferRepositoryImpl
import com.pelranex.foodjourney.common.usecase.impl.FavoriteReminderUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.FlyersUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.ProductUseCaseImpl
import com.pelranex.foodjourney.common.usecase.impl.RecipeListUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves each get() by the constructor parameter type, so every dependency must be declared
 * in this module or another loaded one. Otherwise resolution fails with an error when the instance
 * is first requested.
 */
public val com_pelranex_foodjourney_common_configuration_AppModule: Module = module {
  single { RecipeListDataSource(get()) }
  single { PreferenceRepositoryImpl(get(), get(), get(), get(), get()) }
  single { ProductRepositoryImpl(get()) }
  single { RecipeRepositoryImpl(get(), get(), get(), get()) }
  single { StorageRepositoryImpl(get(), get()) }
  single { TransferRepositoryImpl(get()) }
  single { ProductUseCaseImpl(get(), get()) }
  single { RecipeListUseCaseImpl(get()) }
  // factory creates a new instance on every request, unlike single, which builds one shared
  // instance lazily and reuses it.
  factory { FormatterImpl(get()) }
  factory { FavoriteReminderUseCaseImpl(get()) }
  factory { FlyersUseCaseImpl(get()) }
}
