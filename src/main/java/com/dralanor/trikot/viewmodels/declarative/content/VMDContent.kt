/*
 * Defines the content values that components display: plain text, an image resource, text with an
 * image, or nothing. List elements also carry a string identifier that tells them apart.
 */
package com.dralanor.trikot.viewmodels.declarative.content

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/** What a component shows: text, an image, both, or nothing. */
interface VMDContent

/** An element of a list, told apart from the others by [identifier]. */
interface VMDIdentifiableContent : VMDContent {
    val identifier: String
}

data class VMDTextContent(val text: String) : VMDContent

data class VMDImageContent(val image: VMDImageResource) : VMDContent

data class VMDTextImagePairContent(val text: String, val image: VMDImageResource) : VMDContent

object VMDNoContent : VMDContent
