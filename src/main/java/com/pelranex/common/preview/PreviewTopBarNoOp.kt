/*
 * No-argument callback that does nothing, for any required () -> Unit handler.
 */
package com.pelranex.common.preview

internal object PreviewTopBarNoOp : () -> Unit {
    override fun invoke() = Unit
}
