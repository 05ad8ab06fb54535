/*
 * Lays out the onboarding preference header from one OnboardingPreferenceHeader item. A full-width
 * box stacks a centred column over a decorative row. The column holds the logo component, the
 * description, a tomato image and an optional dietary label. The row places the sponsor logo at
 * the start and a vegetable image at the end. Two private helpers give the image sizes from width
 * thresholds.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.pelranex.foodjourney.common.viewmodels.PreferenceContentItem
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun OnboardingPreferenceHeaderView(preferenceHeader: PreferenceContentItem.OnboardingPreferenceHeader) {

    val windowInfo = currentWindowAdaptiveInfo()
    // On a COMPACT width class the sponsor logo moves 16dp left (x = -16dp), past its normal start
    // position; on other classes it stays at x = 0.
    val sponsorImageOffset = if (windowInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT) (-16).dp else 0.dp

    FJTheme {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 40.dp), contentAlignment = Alignment.TopStart) {
            // matchParentSize keeps this row out of the Box's measurement, so HeaderView alone
            // sets the Box's size and the row is stretched over that area.
            Row(
                modifier = Modifier.fillMaxWidth().matchParentSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                LocalImage(
                    content = preferenceHeader.sponsorImage,
                    modifier = Modifier.offset(x = sponsorImageOffset)
                ) // Sponsor logo image

                LocalImage(
                    content = preferenceHeader.vegetableImage,
                    modifier = Modifier.size(lettuceImageSize()).padding(top = 20.dp)
                ) // Lettuce image
            }
            // Placed after the row, so the Box draws the header column on top of the images.
            HeaderView(preferenceHeader)
        }
    }
}

@Composable
private fun HeaderView(preferenceHeader: PreferenceContentItem.OnboardingPreferenceHeader) {
    // The 90dp side padding makes the text wrap within the full width minus 180dp, and spacedBy
    // puts 16dp between the children that are shown.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 90.dp)
    ) {
        // Tada logo component
        TadaComponentView(modifier = Modifier.size(138.dp), tadaLogoComponent = preferenceHeader.tadaLogoComponent)

        Text(
            text = preferenceHeader.onboardingPreferenceDescription,
            style = LocalFJFontProvider.current.labelSmallRegular,
            color = LocalFJColorProvider.current.principal2,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        LocalImage(
            content = preferenceHeader.tomatoImage,
            modifier = Modifier.size(tomatoImageSize())
        ) // Tomato image

        // With a null label no Text is emitted, so the column ends at the tomato image.
        preferenceHeader.dietaryPreferenceLabel?.let {
            Text(
                text = it,
                style = LocalFJFontProvider.current.labelSmall,
                color = LocalFJColorProvider.current.principal2,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Each pair maps a width to a DpSize given as width, then height, listed from 1000dp down to 0dp.
 * The lettuce sizes are taller than wide, for example 63 by 130dp.
 */
@Composable
private fun lettuceImageSize() = valueWithWidthThresholds(
    1000.dp to DpSize(126.dp, 260.dp),
    600.dp to DpSize(95.dp, 245.dp),
    0.dp to DpSize(63.dp, 130.dp)
)

/**
 * Uses the same thresholds with roughly 2:1 wide sizes, for example 180 by 90dp.
 */
@Composable
private fun tomatoImageSize() = valueWithWidthThresholds(
    1000.dp to DpSize(180.dp, 90.dp),
    600.dp to DpSize(135.dp, 68.dp),
    0.dp to DpSize(90.dp, 45.dp)
)
