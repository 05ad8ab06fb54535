/*
 * Reusable semantics function giving a node the Button role; pass it to a semantics modifier, and
 * the same singleton instance is shared everywhere.
 */
package com.pelranex.foodjourney.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object ButtonOutlineSemantics: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(itemSemantics: SemanticsPropertyReceiver) {
        itemSemantics.role = Role.Button
    }
}
