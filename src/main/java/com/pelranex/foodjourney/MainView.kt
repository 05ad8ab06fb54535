/*
 * Root screen that shows the recipe list or onboarding, depending on the login state collected
 * from FJMainViewModel, inside the app theme.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModel
import com.pelranex.foodjourney.components.FJTheme

@Composable
fun MainView(viewModel: FJMainViewModel) {
    // collectAsState recomposes this view whenever the login flow emits a new value.
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    FJTheme {
        Box(Modifier.fillMaxSize()) {
            when (isLoggedIn) {
                true -> {
                    RecipeListView(viewModel.recipeListViewModel)
                }
                false -> {
                    TadaOnboardingView(viewModel.onboardingViewModel)
                }
                // Null means the login state is not yet known, so the box stays empty until true
                // or false arrives.
                null -> { }
            }
        }
    }
}
