/*
 * Provides the Koin definition for LoyaltyCardEditViewModelController, which takes one value from
 * the caller's parameters and resolves every other dependency from the requesting scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.edit.LoyaltyCardEditViewModelController
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyLinkCardUseCase
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Constructor arguments are resolved in this order: I18N, the link-card use case and the formatter
 * use case from the scope, then LoyaltyCardLinkNavigationData from the caller's parameters, then
 * the dispatch queue bound under the string qualifier DISPATCH_QUEUE_UI, then analytics and the
 * environment. If no LoyaltyCardLinkNavigationData was passed, creation fails with a
 * DefinitionParameterException that names the type's full name. Callers must supply it when they
 * request the controller.
 */
public val LoyaltyCardEditViewModelControllerDefinition: Scope.(ParametersHolder) -> LoyaltyCardEditViewModelController = { params -> LoyaltyCardEditViewModelController(get<I18N>(), get<LoyaltyLinkCardUseCase>(), get<LoyaltyCardNumberFormatterUseCase>(), params.getOrNull<LoyaltyCardLinkNavigationData>()
				?: throw DefinitionParameterException("No value found for type '${LoyaltyCardLinkNavigationData::class.getFullName()}'"), get<TrikotDispatchQueue>(qualifier = StringQualifier("DISPATCH_QUEUE_UI")), get<AnalyticsUseCase>(), get<PelranexEnvironment>()) }
