/*
 * Renders an EmptyContent model as a centred column with 16 dp between items. The image and title
 * always show. The description shows only when its text is non-blank, and the button only when
 * actionButton is set. The button label is collected from a state flow, so the button content
 * recomposes when the model changes the text. Text styles come from LocalFJFontProvider.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.common.viewmodels.custom.EmptyContent
import com.pelranex.foodjourney.components.ButtonPrimary
import com.pelranex.foodjourney.components.ButtonPrimaryTextContent
import com.pelranex.foodjourney.components.LocalImage

/**
 * The empty or error state of a list: image, title, optional description and an optional button
 * with its decoration image.
 */
@Composable
fun EmptyContentView(viewModel: EmptyContent, modifier: Modifier = Modifier) {
    val fonts = LocalFJFontProvider.current
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The image is fixed at 160 dp square, whatever its source size.
        LocalImage(content = viewModel.image, modifier = Modifier.size(160.dp))
        Text(text = viewModel.title, style = fonts.titleMedium, textAlign = TextAlign.Center)
        // A null description, null text or text of only spaces all skip the Text, so no empty item
        // takes up a 16 dp gap.
        viewModel.description?.text?.takeIf { it.isNotBlank() }?.let { description ->
            Text(text = description, style = fonts.body, textAlign = TextAlign.Center)
        }
        viewModel.actionButton?.let { actionButton ->
            ButtonPrimary(button = actionButton.button) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Collecting here ties recomposition to the label, so changing the text
                    // updates the button content without a new model.
                    val label by actionButton.button.content.collectAsState()
                    // The label colour is fixed to white here instead of coming from the text
                    // style.
                    ButtonPrimaryTextContent(content = label, textColor = Color.White)
                    // The decoration sits after the label, vertically centred, at 24 dp.
                    LocalImage(content = actionButton.decoration, modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}
