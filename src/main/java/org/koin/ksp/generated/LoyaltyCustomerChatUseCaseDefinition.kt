/*
 * Provides the Koin definition for LoyaltyCustomerChatUseCaseImpl. It resolves all six constructor
 * dependencies from the requesting scope and ignores caller parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.more.usecase.LoyaltyCustomerChatUseCaseImpl
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.SFMCChatSDKWrapper
import com.pelranex.common.stores.StoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get call throws if its type has no definition in scope, so all six of these types must be
 * registered: I18N, the environment, Banner, the chat SDK wrapper, the locale repository and the
 * store repository.
 */
public val LoyaltyCustomerChatUseCaseDefinition: Scope.(ParametersHolder) -> LoyaltyCustomerChatUseCaseImpl = { _ -> LoyaltyCustomerChatUseCaseImpl(get<I18N>(), get<PelranexEnvironment>(), get<Banner>(), get<SFMCChatSDKWrapper>(), get<LocaleRepository>(), get<StoreRepository>()) }
