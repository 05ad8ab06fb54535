/*
 * Turns boot error states into display text for the boot error screen and pairs it with the
 * current loyalty identity. Only Error boot states pass through. Repeats are dropped, and a burst
 * of errors settles for 250 ms before it is combined with the deduplicated identity stream. Each
 * combined pair yields an AppBootErrorViewData. Its title and description come from I18N keys
 * chosen by the error cause, and its loyalty identity is kept only when it holds a Value.
 */
package com.pelranex.common.appbootfailed

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bootstrap.BootState
import com.pelranex.common.bootstrap.BootStateErrorCause
import com.pelranex.common.bootstrap.BootStateUseCase
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection rather than sharing one.
 */
@Factory
class AppBootErrorUseCaseImpl(private val i18N: I18N, private val bootStateUseCase: BootStateUseCase, private val identityUseCase: LoyaltyIdentityUseCase) : AppBootErrorUseCase {
    override fun getAppBootErrorCause(): Flow<AppBootErrorViewData> {
        // distinctUntilChanged runs before debounce, so an identical repeated error does not
        // restart the 250 ms timer, while a different error arriving within 250 ms replaces the
        // pending one.
        return bootStateUseCase.bootState
                .filterIsInstance<BootState.Error>()
                .distinctUntilChanged()
                .debounce(250)
                .safeCombine(identityUseCase.loyaltyIdentity.asFlow().distinctUntilChanged())
                .map { (error, identity) ->
                    val isLoyaltyIdentityHidden = identity.value !is LoyaltyIdentityViewData.Value

                    // Session errors, and Retry with OVERTURE_SESSION_ERROR, give an empty title.
                    // uppercase() follows locale-independent rules, so the result does not vary
                    // with the device language.
                    val title = when(error) {
                        is BootState.Error.Retry -> when (error.cause) {
                            BootStateErrorCause.NO_INTERNET -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_NO_INTERNET_TITLE)
                            BootStateErrorCause.PROBLEM_GETTING_BOOT_CONFIGURATION -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_PROBLEM_GETTING_BOOT_CONFIGURATION_TITLE)
                            BootStateErrorCause.OVERTURE_BLOCKED_OUTSIDE_OF_CANADA -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_OVERTURE_OUT_OF_CANADA_TITLE)
                            BootStateErrorCause.OVERTURE_UNKNOWN_ERROR -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_DATE_TIME_MISMATCH_DESCRIPTION)
                            BootStateErrorCause.OVERTURE_SESSION_ERROR -> ""
                        }
                        BootState.Error.Session -> ""
                    }.uppercase()

                    // Matches the title mapping cause by cause but is not uppercased, and it is
                    // empty in the same two cases.
                    val description = when(error) {
                        is BootState.Error.Retry -> when (error.cause) {
                            BootStateErrorCause.NO_INTERNET -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_NO_INTERNET_DESCRIPTION)
                            BootStateErrorCause.PROBLEM_GETTING_BOOT_CONFIGURATION -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_PROBLEM_GETTING_BOOT_CONFIGURATION_DESCRIPTION)
                            BootStateErrorCause.OVERTURE_BLOCKED_OUTSIDE_OF_CANADA -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_OVERTURE_OUT_OF_CANADA_DESCRIPTION)
                            BootStateErrorCause.OVERTURE_UNKNOWN_ERROR -> i18N.get(com.pelranex.common.localization.KWordTranslation.APP_BOOT_ERROR_DATE_TIME_MISMATCH_DESCRIPTION)
                            BootStateErrorCause.OVERTURE_SESSION_ERROR -> ""
                        }
                        BootState.Error.Session -> ""
                    }

                    // When the flag says shown, the cast succeeds because the flag tested the same
                    // value; otherwise null is passed.
                    val loyaltyIdentityViewData = if (!isLoyaltyIdentityHidden) identity.value as? LoyaltyIdentityViewData.Value else null

                    // A hidden flag and a null identity always travel together, so consumers may
                    // check either one.
                    AppBootErrorViewData(title, description, isLoyaltyIdentityHidden, loyaltyIdentityViewData)
                }
    }
}
