/*
 * Renders a view-model-driven button inside a rounded, slightly raised card that uses the theme's
 * surface color. The inner button is fixed at 48 dp tall and shows only the content's text.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun SeePastOffersButton(viewModel: VMDButtonViewModel<VMDTextImagePairContent>, modifier: Modifier = Modifier) {

    // The caller's modifier is applied to the card, not the button, so size and placement set from
    // outside affect the card.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        elevation = 2.dp,
        backgroundColor = BannerTheme.colors.surface

    ) {
        VMDButton(
            viewModel = viewModel,
            modifier = Modifier.height(48.dp)
        ) { content ->
            Text(text = content.text)
        }
    }
}
