/*
 * Renders a dialog body in Compose from a DialogViewModel held in a State. A close button sits in
 * the top-right corner over a centered column that holds an optional title, an optional message
 * and one full-width button for each entry in the view model's buttons. The class is itself a
 * composable function value, so an instance can fill any @Composable () -> Unit slot. Because
 * invoke reads viewModel.value, recomposition picks up a replaced view model.
 */
package com.pelranex.common.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodel.VMDButtonWithStyle
import com.pelranex.common.viewmodels.dialog.DialogViewModel

/**
 * Holding the State instead of the view model lets one instance follow later replacements of the
 * dialog's view model.
 */
internal class StandardDialogContent(
    private val viewModel: State<DialogViewModel>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.TopStart) {
            // The button is 48dp tall, and the column's 56dp top padding keeps the title clear of
            // it.
            VMDButton(
                viewModel = viewModel.value.closeButton,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopEnd),
            ) {
                // The icon itself sets no content description.
                Icon(
                    Icons.Default.Close,
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                )
            }

            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 56.dp, end = 20.dp, bottom = 36.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null title emits nothing, and spacedBy only spaces children that are present,
                // so no gap is left.
                viewModel.value.title?.let {
                    VMDText(
                        viewModel = it,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 4.dp),
                        color = when (Banner.current.value) {
                            Banner.IGA -> BannerTheme.colors.onSurface
                            Banner.THRIFTY_FOODS -> Color.Black
                        },
                        textAlign = TextAlign.Center,
                        style = BannerTheme.typography.titleMedium,
                    )
                }

                viewModel.value.message?.let {
                    VMDText(
                        viewModel = it,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 10.dp),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = BannerTheme.typography.body,
                    )
                }

                // Buttons are drawn in list order. An empty list leaves only the title and message
                // under the close button.
                viewModel.value.buttons.forEach { button ->
                    VMDButtonWithStyle(
                        modifier = Modifier.fillMaxWidth(),
                        buttonViewModel = button,
                    )
                }
            }
        }
    }
}
