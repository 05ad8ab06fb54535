/*
 * Declares a single update call that accepts a nullable SCRATCHRoute.
 */
package com.pelranex.shared

import com.dralanor.scratch.core.route.SCRATCHRoute

interface UpdatableFragment {
    fun update(route: SCRATCHRoute?)
}
