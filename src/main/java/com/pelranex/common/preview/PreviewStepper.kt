/*
 * Integer callback that discards its value wherever an (Int) -> Unit handler is required.
 */
package com.pelranex.common.preview

internal object PreviewStepper : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
