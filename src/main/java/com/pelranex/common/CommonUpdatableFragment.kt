/*
 * Contract for fragments that refresh their content from a route string.
 */
package com.pelranex.common

interface CommonUpdatableFragment {
    fun update(route: String)
}
