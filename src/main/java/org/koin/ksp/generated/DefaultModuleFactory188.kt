/*
 * Creates a MainDialogUseCaseImpl for a Koin definition by resolving six dialog-related use cases
 * from the scope, all unqualified and without parameters. The caller's parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.dialog.BannerPromotionDialogUseCase
import com.pelranex.common.dialog.LoyaltyDialogUseCase
import com.pelranex.common.dialog.LoyaltyProblemDialogUseCase
import com.pelranex.common.dialog.UserCommentsDialogUseCase
import com.pelranex.common.dialog.ValidityDatesDialogUseCase
import com.pelranex.common.main.usecase.MainDialogUseCaseImpl
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DefaultModuleFactory188 : Function2<Scope, ParametersHolder, MainDialogUseCaseImpl> {
  /**
   * Arguments follow the constructor's positional order. If any of the six lookups has no matching
   * definition, scope.get throws before the object is built.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): MainDialogUseCaseImpl =
      MainDialogUseCaseImpl(scope.get<VoilaDialogProviderUseCase>(qualifier = null, parameters =
      null), scope.get<ValidityDatesDialogUseCase>(qualifier = null, parameters = null),
      scope.get<UserCommentsDialogUseCase>(qualifier = null, parameters = null),
      scope.get<LoyaltyDialogUseCase>(qualifier = null, parameters = null),
      scope.get<LoyaltyProblemDialogUseCase>(qualifier = null, parameters = null),
      scope.get<BannerPromotionDialogUseCase>(qualifier = null, parameters = null))
}
