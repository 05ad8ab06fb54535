/*
 * Composable that observes the offer details view model and lays out a full-screen, vertically
 * scrollable column. The close button comes first, then the terms title and description in grey
 * text. Each state change of the view model recomposes the view with the new terms and button.
 */
package com.pelranex.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsViewModel
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText

/**
 * The terms and conditions of a mass offer, under a close button.
 */
@Composable
fun MassOfferDetailsView(massOfferDetailsViewModel: MassOfferDetailsViewModel) {
    val viewModelState by massOfferDetailsViewModel.observeAsState()
    // Read from the current state on every recomposition, so updated terms replace the old ones.
    val terms = viewModelState.termsAndConditions

    BannerTheme {
        // Scrolling applies to the outer column, so long terms scroll away together with the close
        // button rather than under a fixed one.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            // The 48 dp square gives the close button a full touch target, and the 4 dp start
            // padding keeps it near the edge.
            VMDButton(
                viewModelState.closeButton,
                Modifier
                    .padding(start = 4.dp)
                    .size(48.dp),
                content = ComposableSingletonsMassOfferDetailsView.lambda_1
            )
            // Terms are inset 16 dp at the sides and 24 dp above and below, with an 8 dp gap
            // between title and description.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                VMDText(terms.title, color = Color.greyText, style = BannerTheme.typography.labelMedium)
                SpacerVertical(8.dp)
                VMDText(terms.description, color = Color.greyText, style = BannerTheme.typography.captionSmall)
            }
        }
    }
}
