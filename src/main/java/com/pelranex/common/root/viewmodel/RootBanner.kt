/*
 * Immutable data for the root banner: the icon and message are required, while the explanation
 * text and action button may be null.
 */
package com.pelranex.common.root.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

data class RootBanner(
    val icon: VMDImageDescriptor,
    val message: String,
    val explanation: String?,
    val button: VMDButtonViewModel<AttributedTextContent>?
)
