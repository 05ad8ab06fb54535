/*
 * Builds a LoyaltyCardLinkingViewModelController from six scope lookups plus a
 * LoyaltyCardLinkNavigationData, which the caller must pass as a parameter. The
 * TrikotDispatchQueue is resolved only under the DISPATCH_QUEUE_UI string qualifier. An
 * unqualified queue definition therefore does not satisfy this lookup.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyLinkCardUseCase
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object DefaultModuleFactory186 : Function2<Scope, ParametersHolder, LoyaltyCardLinkingViewModelController> {
  /**
   * The navigation data is taken by type from params, and it is the only argument that does not
   * come from the scope. When it is absent, the elvis branch throws a DefinitionParameterException
   * with the type's full name, and no controller is created.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder):
      LoyaltyCardLinkingViewModelController = LoyaltyCardLinkingViewModelController(
      scope.get<I18N>(qualifier = null, parameters = null),
      scope.get<LoyaltyLinkCardUseCase>(qualifier = null, parameters = null),
      scope.get<LoyaltyCardNumberFormatterUseCase>(qualifier = null, parameters = null),
      params.getOrNull<LoyaltyCardLinkNavigationData>() ?: throw DefinitionParameterException("No value found for type '${LoyaltyCardLinkNavigationData::class.getFullName()}'"),
      scope.get<TrikotDispatchQueue>(qualifier = StringQualifier("DISPATCH_QUEUE_UI"), parameters = null),
      scope.get<AnalyticsUseCase>(qualifier = null, parameters = null),
      scope.get<PelranexEnvironment>(qualifier = null, parameters = null))
}
