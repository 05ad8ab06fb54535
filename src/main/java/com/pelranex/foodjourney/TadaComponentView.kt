/*
 * Renders a TadaLogoComponent's image by turning its image resource into a painter with
 * pilotImageResourcePainter and passing its content description to accessibility services.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.dralanor.pilot.components.ui.pilotImageResourcePainter
import com.pelranex.foodjourney.common.viewmodels.components.TadaLogoComponent

@Composable
fun TadaComponentView(
    modifier: Modifier = Modifier,
    tadaLogoComponent: TadaLogoComponent
) {

    // FillWidth scales the image uniformly so its width matches the bounds set by the caller's
    // modifier, keeping the aspect ratio; any extra height is cropped.
    Image(
        painter = pilotImageResourcePainter(tadaLogoComponent.tadaImage.imageResource),
        contentDescription = tadaLogoComponent.tadaImage.contentDescription,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
    )
}

@Preview
@Composable
private fun TadaComponentViewWhitePreview() {
    FJPreview {
    }
}

@Preview
@Composable
private fun TadaComponentViewDarkPreview() {
    FJPreview {
    }
}
