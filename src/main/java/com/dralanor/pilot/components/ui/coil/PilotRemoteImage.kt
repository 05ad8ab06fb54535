/*
 * Shows a remote image with Coil, falling back to the image's default bundled resource.
 */
package com.dralanor.pilot.components.ui.coil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

/**
 * Loads the remote image; its default resource shows while loading and when loading fails.
 */
@Composable
fun PilotRemoteImage(
    remoteImage: PilotRemoteImage,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // One painter serves as placeholder, error and fallback, and Coil shows fallback for a null
    // url; with no default all three are null and nothing is drawn in those states.
    val placeholder = remoteImage.default?.let { pilotImageResourcePainter(it) }
    AsyncImage(
        model = remoteImage.url,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = contentScale,
    )
}
