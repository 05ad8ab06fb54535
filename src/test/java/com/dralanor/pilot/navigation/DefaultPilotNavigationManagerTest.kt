/*
 * Tests DefaultPilotNavigationManager, which passes navigation moves (push, pop, popToName) to a
 * PilotNavigationListener and actions to a PilotActionNavigationListener. RecordingListener turns
 * each move into a string, so the order of calls can be compared as a list. The first test expects
 * moves made before setListener to be delivered in order once it is called. A nested manager built
 * with a parent and no listener of its own is expected to hand both moves and actions up. The
 * Unconfined scope starts launched work at once on the calling thread, so assertions can follow
 * without waiting.
 */
package com.dralanor.pilot.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class DefaultPilotNavigationManagerTest {
    private enum class Name { DETAILS, LIST }

    /**
     * The route's name comes from the enum, but two routes made from the same enum value still get
     * separate ids, as the lookup test expects.
     */
    private class Route(name: Name) : EnumPilotNavigationRoute(name)

    private class RecordingListener : PilotNavigationListener<Route> {
        val moves = mutableListOf<String>()
        override fun push(route: Route) { moves += "push ${route.name}" }
        override fun pop() { moves += "pop" }
        override fun popToName(name: String, inclusive: Boolean) { moves += "popTo $name $inclusive" }
    }

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun movesAskedForBeforeTheListenerIsSetReachItInOrder() {
        val manager = DefaultPilotNavigationManager<Route, String>(scope)
        manager.push(Route(Name.LIST))
        manager.push(Route(Name.DETAILS))
        manager.popToName("LIST", true)

        val listener = RecordingListener()
        manager.setListener(listener)
        manager.pop()

        assertEquals(listOf("push LIST", "push DETAILS", "popTo LIST true", "pop"), listener.moves)
    }

    @Test
    fun eachPushedRouteIsFoundAgainByItsOwnId() {
        val manager = DefaultPilotNavigationManager<Route, String>(scope)
        val first = Route(Name.DETAILS)
        val second = Route(Name.DETAILS)
        manager.push(first)
        manager.push(second)

        assertSame(first, manager.findRoute(first.id))
        assertSame(second, manager.findRoute(second.id))
        // A route that was never pushed has an id that matches no pushed route, so the lookup
        // gives null.
        assertNull(manager.findRoute(Route(Name.LIST).id))
    }

    @Test
    fun aNestedManagerWithoutListenerHandsMovesAndActionsToItsParent() {
        val parent = DefaultPilotNavigationManager<Route, String>(scope)
        val listener = RecordingListener()
        val actions = mutableListOf<String>()
        parent.setListener(listener)
        parent.setActionListener(object : PilotActionNavigationListener<String>() {
            override fun handleAction(action: String) {
                actions += action
            }
        })
        // No listener is set on nested, so its push and handleAction can only reach the listeners
        // set on parent.
        val nested = DefaultPilotNavigationManager(scope, parent)

        nested.push(Route(Name.DETAILS))
        nested.handleAction("open browser")

        assertEquals(listOf("push DETAILS"), listener.moves)
        assertEquals(listOf("open browser"), actions)
    }
}
