/*
 * Encodes a route's id into the NavController destination string and reads it back from the
 * back-stack entry, linking Compose navigation entries to pushed route objects.
 */
package com.dralanor.pilot.navigation.compose

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.dralanor.pilot.navigation.EnumPilotNavigationRoute
import com.dralanor.pilot.navigation.PilotNavigationManager

private const val ROUTE_ID_ARGUMENT = "pilotRouteId"

/** The destination pattern for routes named [routeName]; each entry carries its route's id. */
fun pilotNavRoute(routeName: String): String = "$routeName/{$ROUTE_ID_ARGUMENT}"

fun pilotNavArguments(): List<NamedNavArgument> = listOf(
    navArgument(ROUTE_ID_ARGUMENT) { type = NavType.StringType },
)

/**
 * For example a route named Details with id 7 gives "Details/7", which matches the pattern
 * "Details/{pilotRouteId}"; findRoute then reads "7" back from the entry's arguments.
 */
internal fun pilotNavDestination(route: EnumPilotNavigationRoute): String = "${route.name}/${route.id}"

/** The route that was pushed to open [backStackEntry], or null for an entry that no route opened. */
fun <Route : EnumPilotNavigationRoute> PilotNavigationManager<Route, *>.findRoute(backStackEntry: NavBackStackEntry): Route? =
    backStackEntry.arguments?.getString(ROUTE_ID_ARGUMENT)?.let { findRoute(it) }
