/*
 * Observes the dialog view model and draws its content on a surface with 8 dp rounded corners,
 * using the banner theme.
 */
package com.pelranex.common.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.dialog.DialogViewModel

/**
 * The standard dialog: close button, optional title and message, and the buttons of [viewModel],
 * on the banner theme's surface.
 */
@Composable
fun StandardDialog(viewModel: DialogViewModel) {
    val state = viewModel.observeAsState()
    // Keyed on state, so StandardDialogContent is rebuilt only when the observed state object
    // changes; the result is invoked inside the surface.
    val content = remember(state) { StandardDialogContent(state) }
    BannerTheme {
        Surface(shape = RoundedCornerShape(8.dp), color = BannerTheme.colors.surface) {
            content()
        }
    }
}
