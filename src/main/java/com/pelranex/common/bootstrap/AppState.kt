/*
 * Four exclusive app states as objects, so a when over them can be exhaustive.
 */
package com.pelranex.common.bootstrap

sealed interface AppState {
    data object Booting : AppState
    data object Ready : AppState
    data object Error : AppState
    data object Maintenance : AppState
}
