/*
 * Hides the soft keyboard on every back action, then pops normally if there is an earlier back
 * stack entry. At the root it calls the supplied exit callback instead.
 */
package com.pelranex.foodjourney

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.dralanor.pilot.navigation.compose.PilotNavControllerNavigationListener
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute

class NavControllerNavigationListener(
    private val navController: NavController,
    private val keyboardController: SoftwareKeyboardController?,
    private val exitCallback: () -> Unit): PilotNavControllerNavigationListener<NavigationRoute>(navController)
{
    override fun pop() {
        keyboardController?.hide()
        // A null previous entry means the current destination is the root, so the exit callback
        // runs instead of popping the last destination.
        if (navController.previousBackStackEntry != null) {
            super.pop()
        } else {
            rootPop()
        }
    }

    private fun rootPop() {
        exitCallback()
    }
}
