/*
 * Describes one carousel page: an optional tap action, separate mobile and tablet background and
 * content images, and a background color, all defaulting to null.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

data class HomeCarouselPage(
    val actionBlock: (() -> Unit)? = null,
    val mobileBackground: VMDImageDescriptor? = null,
    val mobileContent: VMDImageDescriptor? = null,
    val tabletBackground: VMDImageDescriptor? = null,
    val tabletContent: VMDImageDescriptor? = null,
    val backgroundColor: VMDColor? = null
)
