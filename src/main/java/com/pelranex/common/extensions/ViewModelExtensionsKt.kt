/*
 * Evaluates condition once, at call time, and returns the same view model for chaining.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

fun <VM : VMDViewModel> VM.hiddenWhen(condition: () -> Boolean): VM {
    hidden = condition()
    return this
}
