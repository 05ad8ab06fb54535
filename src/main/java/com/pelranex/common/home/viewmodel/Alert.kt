/*
 * Holds an alert's title, message and image, a close button showing an image, and a text button.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * Only button is nullable, so an alert can have no action button, but closeButton must always be
 * given.
 */
data class Alert(
    val title: String,
    val message: String,
    val image: VMDImageDescriptor,
    val closeButton: VMDButtonViewModel<VMDImageContent>,
    val button: VMDButtonViewModel<VMDTextContent>?
)
