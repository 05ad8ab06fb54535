/*
 * Provides the Koin definition that builds PrivacyPolicyUseCaseImpl from the scope's I18N instance
 * and ignores any caller parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.loyalty.more.usecase.PrivacyPolicyUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val PrivacyPolicyUseCaseDefinition: Scope.(ParametersHolder) -> PrivacyPolicyUseCaseImpl = { _ -> PrivacyPolicyUseCaseImpl(get<I18N>()) }
