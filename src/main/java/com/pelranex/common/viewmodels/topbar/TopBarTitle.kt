/*
 * Describes the top bar title as either text or a logo, each with its own action block.
 */
package com.pelranex.common.viewmodels.topbar

sealed interface TopBarTitle {
    val actionBlock: () -> Unit

    data class Title(val title: String, override val actionBlock: () -> Unit) : TopBarTitle

    data class Logo(override val actionBlock: () -> Unit) : TopBarTitle
}
