/*
 * Sends navigation requests from view models to whatever can perform them, each deferred to a
 * coroutine on the given scope: the current listener, else the parent manager, else a queue that
 * setListener replays once a listener arrives. Pushed routes are kept by id for findRoute, which
 * falls back to the parent.
 */
package com.dralanor.pilot.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs each move on [coroutineScope] through the listener. Moves asked for while no listener is
 * set wait, in order, for one, unless a parent manager is given: a nested manager without a
 * listener of its own hands its moves and actions to the parent.
 */
open class DefaultPilotNavigationManager<Route : EnumPilotNavigationRoute, Action>(
    private val coroutineScope: CoroutineScope,
    private val parentNavigationManager: PilotNavigationManager<Route, Action>? = null,
) : PilotNavigationManager<Route, Action> {

    private val routes = ConcurrentHashMap<String, Route>()
    private val pendingMoves = mutableListOf<(PilotNavigationListener<Route>) -> Unit>()
    private var listener: PilotNavigationListener<Route>? = null
    private var actionListener: PilotActionNavigationListener<Action>? = null

    override fun push(route: Route) {
        // The route is stored before the move is even launched, so findRoute can resolve its id
        // once the destination opens.
        routes[route.id] = route
        move({ it.push(route) }) { it.push(route) }
    }

    override fun pop() {
        move({ it.pop() }) { it.pop() }
    }

    override fun popToName(name: String, inclusive: Boolean) {
        move({ it.popToName(name, inclusive) }) { it.popToName(name, inclusive) }
    }

    override fun handleAction(action: Action) {
        coroutineScope.launch {
            // handleAction returns Unit, so the parent is asked only when no action listener is
            // set; with neither, the action goes nowhere.
            actionListener?.handleAction(action) ?: parentNavigationManager?.handleAction(action)
        }
    }

    override fun setListener(listener: PilotNavigationListener<Route>?) {
        coroutineScope.launch {
            this@DefaultPilotNavigationManager.listener = listener
            if (listener != null) {
                // The queue is copied and cleared before replay, so each waiting move runs once,
                // in the order it was asked for; setting null leaves the queue waiting.
                val moves = pendingMoves.toList()
                pendingMoves.clear()
                moves.forEach { it(listener) }
            }
        }
    }

    override fun setActionListener(listener: PilotActionNavigationListener<Action>?) {
        coroutineScope.launch {
            actionListener = listener
        }
    }

    override fun findRoute(id: String): Route? = routes[id] ?: parentNavigationManager?.findRoute(id)

    private fun move(
        onListener: (PilotNavigationListener<Route>) -> Unit,
        onParent: (PilotNavigationManager<Route, Action>) -> Unit,
    ) {
        coroutineScope.launch {
            val currentListener = listener
            when {
                currentListener != null -> onListener(currentListener)
                parentNavigationManager != null -> onParent(parentNavigationManager)
                else -> pendingMoves.add(onListener)
            }
        }
    }
}
