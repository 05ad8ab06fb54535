/*
 * Names images in shared code: a resource interface with a none value, a descriptor that picks a
 * bundled resource or a URL with a placeholder, and an RGB color.
 */
package com.dralanor.trikot.viewmodels.declarative.properties

/**
 * An image bundled with the app, named in shared code; the platform's [com.dralanor.trikot.viewmodels.declarative.configuration.VMDImageProvider]
 * maps it to a drawable.
 */
interface VMDImageResource {
    companion object {
        val none: VMDImageResource = VMDNoImageResource
    }
}

/** No image. */
object VMDNoImageResource : VMDImageResource

/** Where an image comes from: a bundled resource or a URL, with a resource shown until it loads. */
sealed class VMDImageDescriptor {
    data class Local(val imageResource: VMDImageResource) : VMDImageDescriptor()

    data class Remote(
        val url: String?,
        val placeholderImageResource: VMDImageResource = VMDImageResource.none
    ) : VMDImageDescriptor()
}

/**
 * Channels are plain ints; no range is checked here.
 */
data class VMDColor(val red: Int, val green: Int, val blue: Int)
