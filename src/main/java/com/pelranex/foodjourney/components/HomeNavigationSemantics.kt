/*
 * Semantics object that sets a node's role to Button, so screen readers announce the element as a
 * button wherever this block is applied.
 */
package com.pelranex.foodjourney.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object HomeNavigationSemantics: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(itemSemantics: SemanticsPropertyReceiver) {
        itemSemantics.role = Role.Button
    }
}
