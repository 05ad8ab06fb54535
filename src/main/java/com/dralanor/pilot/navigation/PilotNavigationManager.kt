/*
 * Defines the navigation contract view models call, and the listener contract a platform
 * implements to carry moves out; managers forward moves to listeners.
 */
package com.dralanor.pilot.navigation

/**
 * Navigation as the shared view models ask for it. A platform listener performs the moves; actions
 * that are no move, such as opening a browser, go to the action listener.
 */
interface PilotNavigationManager<Route : EnumPilotNavigationRoute, Action> {
    fun push(route: Route)

    fun pop()

    /** Pops back to the last destination named [name], and that one too when [inclusive]. */
    fun popToName(name: String, inclusive: Boolean)

    fun handleAction(action: Action)

    /**
     * Passing null detaches the listener; in DefaultPilotNavigationManager later moves then go to
     * the parent or wait in the queue.
     */
    fun setListener(listener: PilotNavigationListener<Route>?)

    fun setActionListener(listener: PilotActionNavigationListener<Action>?)

    /** The pushed route with this id, or null when none was pushed through this manager. */
    fun findRoute(id: String): Route?
}

/** Performs the moves on the platform's navigation. */
interface PilotNavigationListener<Route : EnumPilotNavigationRoute> {
    fun push(route: Route)

    fun pop()

    fun popToName(name: String, inclusive: Boolean)
}
