/*
 * Carries navigation moves out on a Jetpack NavController, turning routes into destination strings
 * with pilotNavDestination and pilotNavRoute.
 */
package com.dralanor.pilot.navigation.compose

import androidx.navigation.NavController
import com.dralanor.pilot.navigation.EnumPilotNavigationRoute
import com.dralanor.pilot.navigation.PilotNavigationListener

/**
 * Performs the moves on a NavController whose graph declares each route name with
 * [pilotNavRoute] and [pilotNavArguments].
 */
open class PilotNavControllerNavigationListener<Route : EnumPilotNavigationRoute>(
    private val navController: NavController,
) : PilotNavigationListener<Route> {

    override fun push(route: Route) {
        navController.navigate(pilotNavDestination(route))
    }

    override fun pop() {
        navController.popBackStack()
    }

    override fun popToName(name: String, inclusive: Boolean) {
        // Pops to the most recent entry with that name's pattern; if none is on the stack,
        // popBackStack leaves the stack unchanged.
        navController.popBackStack(pilotNavRoute(name), inclusive)
    }
}
