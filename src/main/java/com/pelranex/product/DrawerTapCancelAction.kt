/*
 * A tap callback that ignores the tap position and only runs the cancel action.
 */
package com.pelranex.product

import androidx.compose.ui.geometry.Offset

class DrawerTapCancelAction(private val cancelAction: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        cancelAction()
    }

}
