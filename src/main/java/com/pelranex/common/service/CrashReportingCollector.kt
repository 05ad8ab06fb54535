/*
 * Copies three pieces of app state into crash-report custom keys, so each report carries the
 * user's context. One background scope runs three independent collectors: one for login state, one
 * for loyalty status and one for locale. Each collector writes its own key through the bridge
 * whenever its source emits. The collectors share only the scope and the bridge, and nothing
 * orders an update to one key against an update to another.
 */
package com.pelranex.common.service

import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.repository.LocaleRepository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

import org.koin.core.annotation.Single

/**
 * Koin creates this instance eagerly at startup, so the collectors begin running even if nothing
 * ever injects this class.
 */
@Single(createdAtStart = true)
class CrashReportingCollector(
    crashReportingServiceBridge: CrashReportingServiceBridge,
    overtureAuthenticationRepository: OvertureAuthenticationRepository,
    loyaltyIdentityRepository: LoyaltyIdentityRepository,
    localeRepository: LocaleRepository,
    coroutineFactory: CoroutineFactory
) {

    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    init {
        coroutineScope.launch {
            // Only LOGGED_IN writes "true" and every other state writes "false";
            // distinctUntilChanged drops repeated states before they reach the bridge.
            overtureAuthenticationRepository.authenticationState
                .distinctUntilChanged()
                .collect { authenticationState ->
                    crashReportingServiceBridge.setCustomKey(
                        "isLoggedIn",
                        (authenticationState == OvertureAuthenticationState.LOGGED_IN).toString()
                    )
                }
        }
        coroutineScope.launch {
            loyaltyIdentityRepository
                .loyaltyIdentity
                .asFlow()
                .filterValue()
                .distinctUntilChanged()
                .collect {
                    // This when has no else branch, so adding a new LoyaltyIdentity subtype stops
                    // this from compiling until the subtype is given a label.
                    val loyaltyStatus = when (it) {
                        LoyaltyIdentity.NotLinked -> "notLinked"
                        LoyaltyIdentity.NotLoggedIn -> "notLoggedIn"
                        is LoyaltyIdentity.NotVerified -> "notVerified"
                        is LoyaltyIdentity.Value -> "linked"
                    }
                    crashReportingServiceBridge.setCustomKey(
                        "loyaltyStatus",
                        loyaltyStatus
                    )
                }
        }
        coroutineScope.launch {
            // Unlike the other two streams, this one is not deduplicated, so every emission
            // rewrites the key even when the locale is unchanged.
            localeRepository
                .currentLocale()
                .asFlow()
                .collect { locale ->
                    crashReportingServiceBridge.setCustomKey(
                        "locale",
                        locale.value
                    )
                }
        }
    }
}
