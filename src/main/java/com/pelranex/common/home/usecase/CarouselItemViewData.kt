/*
 * Describes one carousel page: background and content images for mobile and tablet plus a
 * background color, all null by default, and a required navigation.
 */
package com.pelranex.common.home.usecase

import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

data class CarouselItemViewData(
    val mobileBackground: VMDImageDescriptor? = null,
    val mobileContent: VMDImageDescriptor? = null,
    val tabletBackground: VMDImageDescriptor? = null,
    val tabletContent: VMDImageDescriptor? = null,
    val backgroundColor: VMDColor? = null,
    val navigation: CarouselNavigation
)
