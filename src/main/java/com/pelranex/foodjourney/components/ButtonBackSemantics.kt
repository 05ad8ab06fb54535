/*
 * Semantics block that tells accessibility services this node has the Button role; as an object,
 * one shared instance serves every caller.
 */
package com.pelranex.foodjourney.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object ButtonBackSemantics: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(itemSemantics: SemanticsPropertyReceiver) {
        itemSemantics.role = Role.Button
    }
}
