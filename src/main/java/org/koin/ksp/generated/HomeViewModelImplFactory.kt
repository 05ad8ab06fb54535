package org.koin.ksp.generated

import com.pelranex.common.home.viewmodel.HomeViewModelImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Resolves every constructor argument from the scope by type, except the dispatch queue, which
 * must be bound under the "DISPATCH_QUEUE_UI" qualifier or resolution fails.
 */
public object HomeViewModelImplFactory : Function2<Scope, ParametersHolder, HomeViewModelImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): HomeViewModelImpl =
      HomeViewModelImpl(
    i18N = p1.get(),
    coroutineDispatchers = p1.get(),
    searchTermSuggestionUseCase = p1.get(),
    shoppingListManagementUseCase = p1.get(),
    homeUseCase = p1.get(),
    cancellableManager = p1.get(),
    analyticsUseCase = p1.get(),
    localeUseCase = p1.get(),
    dispatchQueue = p1.get(qualifier = StringQualifier("DISPATCH_QUEUE_UI")),
    topBarUseCase = p1.get(),
    offersShoppingListUseCase = p1.get(),
    loadPendingOffersUseCase = p1.get(),
    settingsRepository = p1.get(),
  )
}
