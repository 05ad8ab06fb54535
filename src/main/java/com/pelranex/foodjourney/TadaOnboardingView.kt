/*
 * Renders a full-screen onboarding card from the state that a TadaOnboardingViewModel publishes.
 * The composable collects the view model's onboardingCard flow, and one state object supplies the
 * back navigation, both images, the logo, the description and the call to action. Everything sits
 * inside FJTheme and a PilotLifecycleView that receives the same view model. Two previews render
 * it on phone and tablet devices, in light and dark mode, with a logged-out view model.
 */
package com.pelranex.foodjourney

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.dralanor.pilot.components.ui.pilotImageResourcePainter
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModel
import com.pelranex.foodjourney.components.ButtonPrimary
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.components.HomeNavigation

@Composable
fun TadaOnboardingView(tadaOnboardingViewModel: TadaOnboardingViewModel) {
    // collectAsState is called without an initial value, which only compiles for a StateFlow, so
    // the first frame shows the flow's current card and each new value recomposes the readers
    // below.
    val state by tadaOnboardingViewModel.onboardingCard.collectAsState()

    FJTheme {
        PilotLifecycleView(viewModel = tadaOnboardingViewModel) {
            // The background is applied before the inset padding, so the theme color also fills
            // the area under the system bars while the content stays inside them.
            Column(modifier = Modifier.fillMaxSize()
                .background(LocalFJColorProvider.current.backgroundColor)
                .windowInsetsPadding(WindowInsets.systemBars),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The start padding matches the card's horizontal padding, so the navigation
                // control lines up with the card's left edge.
                HomeNavigation(state.backNavigation,
                    modifier = Modifier.align(Alignment.Start)
                        .padding(start = defaultScreenHorizontalPadding())
                        .padding(vertical = 16.dp)
                )

                // Modifier order matters here: the padding comes first, so the red card is inset
                // from the screen sides and sits 40dp above the bottom, and the clip comes before
                // the background, so the red fill gets the 12dp rounded corners.
                Box(modifier = Modifier.padding(horizontal = defaultScreenHorizontalPadding())
                    .padding(bottom = 40.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp))
                    .background(fjTadaRed),
                    contentAlignment = Alignment.TopStart
                ){
                    // ContentScale.Inside only shrinks an image that is larger than its bounds and
                    // never enlarges it. The image is drawn first, so the column that follows
                    // paints over it.
                    Image(
                        painter = pilotImageResourcePainter(state.topBackgroundImage.imageResource),
                        contentDescription = state.topBackgroundImage.contentDescription,
                        modifier = Modifier.fillMaxWidth()
                            .align(Alignment.TopCenter),
                        contentScale = ContentScale.Inside
                    )

                    // The column's content starts 84dp below the card's top and is centered
                    // horizontally.
                    Column(
                        modifier = Modifier
                            .padding(top = 84.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        TadaComponentView(
                            modifier = Modifier.width(138.dp),
                            tadaLogoComponent = state.tadaLogoComponent
                        )

                        // weight(1f) gives this image whatever height is left after the logo,
                        // text, spacers and button are measured, so on small screens the image
                        // shrinks instead of pushing the button off the card.
                        Image(
                            painter = pilotImageResourcePainter(state.mainImage.imageResource),
                            contentDescription = state.mainImage.contentDescription,
                            modifier = Modifier.weight(1f),
                            contentScale = ContentScale.Inside
                        )

                        // White text on the red card, with the same 16dp side inset as the button
                        // below it.
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = state.description,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = LocalFJFontProvider.current.valueLargeRegular

                        )
                        SpacerVertical(24.dp)

                        // The padding comes after fillMaxWidth, so the 16dp on each side is taken
                        // from the full width rather than added to it.
                        ButtonPrimary(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            button = state.cta,
                            backgroundColor = LocalFJColorProvider.current.principal2
                        )
                        SpacerVertical(30.dp)
                    }
                }

            }
        }
    }
}

// MARK: - Previews

@Composable
@Preview
@Preview(name = "en", device = "id:tablet_landscape")
@Preview(name = "en-rCA", device = "id:small_phone")
@Preview(name = "en-rCA", device = "id:tablet_landscape")
private fun TadaOnboardingViewPreview() = FJPreview {
    // The preview uses a logged-out view model.
    TadaOnboardingView(tadaOnboardingViewModel = it.createTadaOnboarding(isLoggedIn = false))
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = true, name = "en", device = "id:tablet_landscape")
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = true, name = "en-rCA", device = "id:small_phone")
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = true, name = "en-rCA", device = "id:tablet_landscape")
private fun TadaOnboardingViewPreviewExpanded() = FJPreview {
    // This is the same logged-out setup as above, rendered in night mode with a background shown.
    TadaOnboardingView(tadaOnboardingViewModel = it.createTadaOnboarding(isLoggedIn = false))
}
