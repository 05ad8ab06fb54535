/*
 * Provides the Koin definition for PrivacyPolicyViewModelController. It wires the controller from
 * six dependencies resolved in the scope and ignores caller parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.loyalty.more.usecase.PrivacyPolicyUseCase
import com.pelranex.common.loyalty.more.viewmodel.PrivacyPolicyViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependencies such as PrivacyPolicyUseCase and CoroutineFactory are requested by interface type,
 * so the controller gets whatever implementation the modules bind to those types.
 */
public val PrivacyPolicyViewModelControllerDefinition: Scope.(ParametersHolder) -> PrivacyPolicyViewModelController = { _ -> PrivacyPolicyViewModelController(get<I18N>(), get<AnalyticsUseCase>(), get<PrivacyPolicyUseCase>(), get<ApplicationVersionUseCase>(), get<CoroutineFactory>(), get<TopBarUseCase>()) }
