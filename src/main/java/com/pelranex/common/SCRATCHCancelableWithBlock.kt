package com.pelranex.common

import com.dralanor.scratch.core.event.SCRATCHCancelable

/** A SCRATCHCancelable that takes a block performed on cancel */
class SCRATCHCancelableWithBlock(val block: () -> Unit) : SCRATCHCancelable {
    /**
     * Cancelling runs the block on every call, so a second cancel runs it again.
     */
    override fun cancel() {
        block()
    }
}
