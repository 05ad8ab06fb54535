/*
 * Immutable data for one home quick link: title, local image, identifier and tap action, usable as
 * tappable and identifiable content.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.TappableContent

data class HomeQuickLinkItemContent(
    val title: String,
    val image: VMDImageDescriptor.Local,
    override val identifier: String,
    override val action: () -> Unit
) : TappableContent, VMDIdentifiableContent
