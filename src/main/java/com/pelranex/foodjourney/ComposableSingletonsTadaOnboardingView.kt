/*
 * Holds two composable preview bodies, each rendering TadaOnboardingView with the view model
 * returned by the preview factory's createTadaOnboarding(false).
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

internal object `ComposableSingletons$TadaOnboardingViewKt` {
    /**
     * The factory argument is used here, unlike previews that construct their view model directly.
     */
    internal val lambda_1: @Composable (FJViewModelFactoryPreview) -> Unit = { factory ->
        TadaOnboardingView(viewModel = factory.createTadaOnboarding(false))
    }

    internal val lambda_2: @Composable (FJViewModelFactoryPreview) -> Unit = { factory ->
        TadaOnboardingView(viewModel = factory.createTadaOnboarding(false))
    }
}
