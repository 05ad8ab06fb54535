/*
 * Describes what a tappable application-update row exposes to the view, including an optional
 * subtitle and a flag for a newer version.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.TappableContent

interface MoreCellContentApplicationUpdate : TappableContent {
    val image: VMDImageDescriptor.Local
    val title: String
    val subtitle: String?
    val versionString: String
    val isNewVersionAvailable: Boolean
}
