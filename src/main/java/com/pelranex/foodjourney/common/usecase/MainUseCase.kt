/*
 * Decides from the login state whether onboarding should show, and records it as shown.
 */
package com.pelranex.foodjourney.common.usecase

import kotlinx.coroutines.flow.Flow

interface MainUseCase {
    fun showOnboarding(isLoggedIn: Flow<Boolean>): Flow<Boolean>
    fun setOnboardingShown()
}
