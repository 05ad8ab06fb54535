/*
 * Intercepts system back in Compose, enabled according to the current back-stack destination, and
 * turns it into a navigation manager pop.
 */
package com.dralanor.pilot.navigation.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dralanor.pilot.navigation.PilotNavigationManager

/**
 * Sends the system back to the navigation manager while a pushed destination is showing, so back
 * goes through the same pop as the app's own back buttons. On the root destination, named
 * [navBackStackRootRouteName], back is left to the host.
 */
@Composable
fun PilotBackHandler(
    navController: NavController,
    navigationManager: PilotNavigationManager<*, *>,
    navBackStackRootRouteName: String,
) {
    val currentEntry by navController.currentBackStackEntryAsState()
    val route = currentEntry?.destination?.route
    // route is the destination's declared pattern, such as "Home/{pilotRouteId}" for one declared
    // with pilotNavRoute, so the root name must match that pattern; with no entry yet, back stays
    // with the host.
    BackHandler(enabled = route != null && route != navBackStackRootRouteName) {
        navigationManager.pop()
    }
}
