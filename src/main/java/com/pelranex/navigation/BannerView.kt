/*
 * Composable that draws the root view model's current banner and redraws whenever the observed
 * state changes. The 16 dp icon sits first, the text column takes the remaining width, and a
 * button appears at the end only when the banner has one.
 */
package com.pelranex.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.R
import com.pelranex.common.root.viewmodel.RootViewModel
import com.pelranex.common.ui.theme.BannerTheme

/**
 * The thin banner at the top of the window: icon, message, optional explanation and optional
 * button, in white on the connectivity colour. Shows nothing while the root has no banner.
 */
@Composable
fun BannerView(viewModel: RootViewModel) {
    val rootViewModel by viewModel.observeAsState()
    // Returning early emits nothing, so the banner takes no space while the root has no banner.
    val banner = rootViewModel.banner ?: return
    BannerTheme {
        // The background is always the connectivityNone colour, whatever the banner says.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.connectivityNone))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VMDImage(imageDescriptor = banner.icon, modifier = Modifier.size(16.dp))
            // Weight 1 gives the text all the width left after the icon and button, so a long
            // message grows taller instead of pushing the button off screen.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(text = banner.message, color = Color.White, style = BannerTheme.typography.labelXSmallRegular)
                // The second line is drawn only when an explanation exists, in the same white
                // style as the message.
                banner.explanation?.let {
                    Text(text = it, color = Color.White, style = BannerTheme.typography.labelXSmallRegular)
                }
            }
            // Without a button view model nothing is added, and the text column then reaches the
            // end padding.
            banner.button?.let { VMDButton(viewModel = it, content = ComposableSingletonsBannerView.lambda1) }
        }
    }
}
