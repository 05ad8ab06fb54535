/*
 * Converts a Boolean to an opacity: true yields hidden 0f, false yields visible 1f.
 */
package com.pelranex.offers

internal object FloatingLabelOpacityProperty : (Boolean) -> Float {
    override fun invoke(key: Boolean): Float = key.let {
        when (key) {
            true -> 0f
            false -> 1f
        }
    }
}
