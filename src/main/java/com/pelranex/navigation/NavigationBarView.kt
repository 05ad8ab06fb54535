package com.pelranex.navigation

import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
object NavigationBarView {
    /**
     * Space of 25 dp reserved below the navigation bar.
     */
    val bottomInset = 25.dp
}
