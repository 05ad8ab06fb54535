/*
 * Wraps the sheet in BannerTheme and draws a centred column whose texts, images and button label
 * all come from the view model, with fixed spacing between blocks. The view holds no state. Its
 * only action is the button, which calls navigateToOffers.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.pelranex.common.dialog.BottomSheetDragIndicator
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogViewModel
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Bottom sheet telling the member that their offers were loaded on the card: the loyalty logo and
 * the loaded icon, the two-part title, the subtitle and description, then one button that goes to
 * the offers, in the banner theme.
 */
@Composable
fun LoyaltyLoadedOffersView(viewModel: LoyaltyLoadedOffersDialogViewModel) {
    BannerTheme { LoyaltyLoadedOffersContent(viewModel) }
}

@Composable
private fun LoyaltyLoadedOffersContent(viewModel: LoyaltyLoadedOffersDialogViewModel) {
    // There is no top padding, so the drag indicator sits at the sheet's top edge; the sides and
    // bottom get 24 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BannerTheme.colors.surface)
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetDragIndicator(false, BannerTheme.colors.onSurface)
        // Vertical spacing is 16 dp after the indicator and after the images, 8 dp between text
        // blocks, and 24 dp before the button.
        SpacerVertical(16.dp)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both images have no content description, so accessibility services skip them. The
            // logo is fixed at 38 dp tall with its width following its aspect ratio, and the icon
            // is 48 dp square.
            Image(painter = viewModel.loyaltyLogo.painterResource(), contentDescription = null, modifier = Modifier.height(38.dp))
            Image(painter = viewModel.offersLoadedIcon.painterResource(), contentDescription = null, modifier = Modifier.size(48.dp))
        }
        SpacerVertical(16.dp)
        Text(
            text = viewModel.title,
            style = BannerTheme.typography.labelLarge,
            color = BannerTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        // The second title line shares the first line's style but uses the primary colour, which
        // sets it apart from the onSurface first line.
        Text(
            text = viewModel.titleSecondary,
            style = BannerTheme.typography.labelLarge,
            color = BannerTheme.colors.primary,
            textAlign = TextAlign.Center,
        )
        SpacerVertical(8.dp)
        // Subtitle and description step down from labelMedium to body typography; all texts are
        // centred.
        Text(
            text = viewModel.subtitle,
            style = BannerTheme.typography.labelMedium,
            color = BannerTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        SpacerVertical(8.dp)
        Text(
            text = viewModel.description,
            style = BannerTheme.typography.body,
            color = BannerTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        SpacerVertical(24.dp)
        // The button spans the full width at 48 dp tall, with the accent colour as its fill and
        // onPrimary for its label.
        Button(
            onClick = { viewModel.navigateToOffers() },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = BannerTheme.colors.accent,
                contentColor = BannerTheme.colors.onPrimary,
            ),
        ) {
            Text(text = viewModel.buttonText)
        }
    }
}
