/*
 * Supplies Koin with a factory that resolves ScopeRepository, ProductRepository and
 * LocaleRepository from the scope without qualifiers and passes them to
 * CustomerFoodJourneyUseCaseImpl's constructor.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.products.repository.ProductRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.usecase.cfj.CustomerFoodJourneyUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The custom getter returns a new lambda on each read, and each call of that lambda builds a new
 * instance.
 */
public val CustomerFoodJourneyUseCaseImplFactory: Function2<Scope, ParametersHolder, CustomerFoodJourneyUseCaseImpl> get() = {scope, _ -> CustomerFoodJourneyUseCaseImpl(
        scope.get<ScopeRepository>(null,null),
        scope.get<ProductRepository>(null,null),
        scope.get<LocaleRepository>(null,null))}
