/*
 * Specializes the library's default navigation manager to this app's NavigationRoute and
 * NavigationAction types, within the given scope and optionally under a parent manager.
 */
package com.pelranex.foodjourney.common.viewmodels.navigation

import com.dralanor.pilot.navigation.DefaultPilotNavigationManager
import com.dralanor.pilot.navigation.PilotNavigationManager
import kotlinx.coroutines.CoroutineScope

class NavigationManager(
    coroutineScope: CoroutineScope,
    parentNavigationManager: PilotNavigationManager<NavigationRoute, NavigationAction>? = null
) : DefaultPilotNavigationManager<NavigationRoute, NavigationAction>(coroutineScope, parentNavigationManager)
