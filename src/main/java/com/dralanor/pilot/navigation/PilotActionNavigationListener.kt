/*
 * Receives actions that navigation managers pass on instead of performing as moves.
 */
package com.dralanor.pilot.navigation

abstract class PilotActionNavigationListener<Action> {
    abstract fun handleAction(action: Action)
}
