/*
 * Supplies image painting through a composition local: the app installs its provider with
 * PilotResources, and pilotImageResourcePainter asks the nearest one to paint a resource.
 */
package com.dralanor.pilot.components.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import com.dralanor.pilot.components.PilotImageResource

/**
 * Paints the app's image resources; the app gives one to [PilotResources].
 */
interface PilotImageResourceProvider {
    @Composable
    fun painterForResource(resource: PilotImageResource): Painter
}

/**
 * A static local: replacing the provider recomposes the whole provided content rather than only
 * its readers, and reading it with no provider runs this default, which throws.
 */
private val LocalPilotImageResourceProvider = staticCompositionLocalOf<PilotImageResourceProvider> {
    error("No PilotImageResourceProvider: compose this content inside PilotResources")
}

/**
 * Makes [imageResourceProvider] the one that paints image resources in [content].
 */
@Composable
fun PilotResources(
    imageResourceProvider: PilotImageResourceProvider,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalPilotImageResourceProvider provides imageResourceProvider, content = content)
}

/** The painter for [resource], from the nearest PilotResources; outside one this fails. */
@Composable
fun pilotImageResourcePainter(resource: PilotImageResource): Painter =
    LocalPilotImageResourceProvider.current.painterForResource(resource)
