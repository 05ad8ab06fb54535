/*
 * Draws a home-screen alert card from an Alert view model: a header row with a tinted image, the
 * title and a close button, then the message and, if present, an arrow action button. The image
 * and title take the error color from BannerTheme, and the card is filled with the alert color.
 * Each control's behavior comes from its own view model, so this code only sets layout and icons.
 */
package com.pelranex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.home.viewmodel.Alert
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.alert

@Composable
fun HomeAlertView(viewModel: Alert) {
    // Modifier order matters: the outer padding insets the whole card 16dp from the screen edge,
    // and the shadow comes before clip so clipping does not cut it off. The background follows
    // clip so it fills only the rounded shape. The final padding is the inner inset, smaller on
    // top and end so the 40dp close button sits near the corner.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(3.dp, shape = RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(Color.alert)
            .padding(start = 16.dp, top = 7.dp, end = 7.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillHeight keeps the image 20dp tall and lets its width follow its aspect ratio, and
            // the tint replaces its own colors with the theme error color.
            VMDImage(
                viewModel.image,
                modifier = Modifier.height(20.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(BannerTheme.colors.homeErrorPrimaryColor)
            )

            // This row takes the width left after the image, and SpaceBetween keeps the title at
            // the start and the close button at the far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = viewModel.title,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = BannerTheme.colors.homeErrorPrimaryColor,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.labelXSmall
                )
                VMDButton(viewModel.closeButton, modifier = Modifier.size(40.dp)) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = Icons.Default.Close.name
                    )
                }
            }
        }

        // The 9dp end padding plus the card's 7dp end padding puts the message 16dp from the right
        // edge, matching the 16dp start inset.
        Text(
            text = viewModel.message,
            modifier = Modifier.padding(end = 9.dp),
            style = BannerTheme.typography.labelXSmallRegular
        )
        // When button is null nothing follows the message, so the card ends at the message plus
        // the 16dp bottom padding.
        viewModel.button?.let {
            // align(Alignment.End) places the button at the right of the column, with the same 9dp
            // end offset as the message.
            VMDButton(
                it,
                modifier = Modifier
                    .padding(top = 14.dp, end = 9.dp)
                    .align(Alignment.End)
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = Icons.Default.ArrowForward.name,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

@PreviewSmallLargeTablet
@Composable
private fun PreviewHomeAlert() {
    PelranexPreview {

    }
}
