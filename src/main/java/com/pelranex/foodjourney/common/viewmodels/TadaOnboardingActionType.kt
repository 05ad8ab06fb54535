/*
 * The two outcomes that the onboarding callback in TadaOnboardingViewModel.parameters can report.
 */
package com.pelranex.foodjourney.common.viewmodels

enum class TadaOnboardingActionType {
    LOGIN,
    FINISHED
}
