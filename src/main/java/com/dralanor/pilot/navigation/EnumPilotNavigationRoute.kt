/*
 * Names each route after its enum entry and numbers every instance from one shared atomic counter,
 * so the first route gets id "1" and threads never draw the same id.
 */
package com.dralanor.pilot.navigation

import java.util.concurrent.atomic.AtomicLong

/**
 * A destination named by an enum entry. Routes may carry callbacks and other values that cannot
 * travel through navigation arguments, so each route instance gets an [id] by which the
 * navigation manager finds it again.
 */
abstract class EnumPilotNavigationRoute(routeName: Enum<*>) {
    val name: String = routeName.name
    val id: String = nextId.incrementAndGet().toString()

    private companion object {
        val nextId = AtomicLong()
    }
}
