/*
 * Decides whether onboarding shows by combining a caller-supplied login flow with the stored
 * onboarding-seen flag. Setting that flag records that onboarding was shown.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.pelranex.foodjourney.common.repository.StorageRepository
import com.pelranex.foodjourney.common.usecase.MainUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Factory

@Factory
class MainUseCaseImpl(
    private val storageRepository: StorageRepository
) : MainUseCase {

    override fun showOnboarding(isLoggedIn: Flow<Boolean>): Flow<Boolean> {
        // combine emits only after both flows have a value. It yields false only when the user is
        // logged in and onboarding was seen, so logged in but not seen gives true.
        return combine(
            isLoggedIn,
            storageRepository.onboardingSeenFlow
        ) { isLoggedIn, isLandingSeen ->
            !isLandingSeen || !isLoggedIn
        }
    }

    override fun setOnboardingShown() { storageRepository.onboardingSeen = true }
}
