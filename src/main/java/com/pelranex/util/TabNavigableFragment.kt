/*
 * Callbacks a fragment implements to learn when its tab is shown or hidden.
 */
package com.pelranex.util

interface TabNavigableFragment {
    fun onBecameVisible()
    fun onBecameHidden()
}
