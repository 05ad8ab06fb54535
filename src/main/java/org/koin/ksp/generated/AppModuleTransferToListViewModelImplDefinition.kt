/*
 * Provides Koin with a TransferToListViewModelImpl, combining I18N, TransferUseCase and
 * ProductUseCase from the scope with TransferNavigationData and a NavigationManager that the
 * caller passes in.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import com.pelranex.foodjourney.common.usecase.TransferUseCase
import com.pelranex.foodjourney.common.viewmodels.TransferNavigationData
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Koin calls this with the resolving scope and the caller's parameters; omitting
 * TransferNavigationData or NavigationManager makes the call throw DefinitionParameterException
 * instead of returning a view model, while the three scope lookups fail if their types are not
 * registered.
 */
public object AppModuleTransferToListViewModelImplDefinition : Function2<Scope, ParametersHolder,
    TransferToListViewModelImpl> {
  /**
   * Arguments follow the constructor's parameter order.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = TransferToListViewModelImpl(
    scope.get<I18N>(),
    scope.get<TransferUseCase>(),
    scope.get<ProductUseCase>(),
    params.getOrNull<com.pelranex.foodjourney.common.viewmodels.TransferNavigationData>()
      ?: throw DefinitionParameterException("No value found for type '${TransferNavigationData::class.getFullName()}'"),
    params.getOrNull<com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager>()
      ?: throw DefinitionParameterException("No value found for type '${NavigationManager::class.getFullName()}'"),
  )
}
