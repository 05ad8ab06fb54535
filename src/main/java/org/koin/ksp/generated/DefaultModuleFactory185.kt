/*
 * Builds a LoyaltyCodeVerificationViewModelController from eight scope lookups plus one value the
 * caller must supply. All dependencies except the CodeValidationNavigationData come from the Koin
 * scope. The navigation data has to be passed in the ParametersHolder when the controller is
 * requested, or construction fails. The dispatch queue is the one registered under the string
 * qualifier DISPATCH_QUEUE_UI, so a TrikotDispatchQueue registered without that qualifier will not
 * satisfy this lookup.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyLinkVerifyCodeUseCase
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.confirmation.LoyaltyCodeVerificationViewModelController
import com.pelranex.common.usecase.LoyaltyCardNumberUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object DefaultModuleFactory185 : Function2<Scope, ParametersHolder, LoyaltyCodeVerificationViewModelController> {
  /**
   * The navigation data is found by its type, not its position, so params may also hold other
   * values. If no value of that type is present, getOrNull yields null and a
   * DefinitionParameterException naming the class's full name is thrown before the controller is
   * constructed.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder):
      LoyaltyCodeVerificationViewModelController = LoyaltyCodeVerificationViewModelController(
      scope.get<I18N>(qualifier = null, parameters = null),
      scope.get<LoyaltyLinkVerifyCodeUseCase>(qualifier = null, parameters = null),
      scope.get<LoyaltyCardNumberFormatterUseCase>(qualifier = null, parameters = null),
      scope.get<AnalyticsUseCase>(qualifier = null, parameters = null),
      scope.get<LoyaltyCardNumberUseCase>(qualifier = null, parameters = null),
      scope.get<PelranexEnvironment>(qualifier = null, parameters = null),
      params.getOrNull<CodeValidationNavigationData>() ?: throw DefinitionParameterException("No value found for type '${CodeValidationNavigationData::class.getFullName()}'"),
      scope.get<TrikotDispatchQueue>(qualifier = StringQualifier("DISPATCH_QUEUE_UI"), parameters = null),
      scope.get<CoroutineFactory>(qualifier = null, parameters = null))
}
