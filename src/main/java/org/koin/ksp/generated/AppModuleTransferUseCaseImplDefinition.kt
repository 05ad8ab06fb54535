/*
 * Creates a TransferUseCaseImpl for Koin from the TransferRepository registered in the requesting
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.repository.TransferRepository
import com.pelranex.foodjourney.common.usecase.impl.TransferUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AppModuleTransferUseCaseImplDefinition : Function2<Scope, ParametersHolder, TransferUseCaseImpl> {
  /**
   * Call parameters are ignored; a missing TransferRepository definition makes the get call fail.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = TransferUseCaseImpl(
    scope.get<TransferRepository>(),
  )
}
