/*
 * Lets content types expose a no-argument callback to run on tap.
 */
package com.pelranex.common.viewmodels.common.content

interface TappableContent {
    val action: () -> Unit
}
