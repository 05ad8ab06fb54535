/*
 * Defines the two row kinds of the all-flyers list: a tappable flyer card, which also serves as a
 * loading placeholder, and a message with a local image.
 */
package com.pelranex.common.flyer.viewmodel.all

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.LoadableContent

sealed interface AllFlyerContent : VMDIdentifiableContent {
    data class Flyer(
        override val identifier: String,
        override val isLoading: Boolean,
        val displayName: String,
        val validity: String,
        val image: VMDImageDescriptor,
        val actionBlock: () -> Unit
    ) : AllFlyerContent, LoadableContent

    /**
     * Shown instead of flyer cards when there are no flyers or loading failed.
     */
    data class Message(
        override val identifier: String,
        val title: String,
        val subtitle: String,
        val image: VMDImageDescriptor.Local
    ) : AllFlyerContent
}
