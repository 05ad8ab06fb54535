/*
 * Zero-argument callback that does nothing when invoked, returning Unit.
 */
package com.pelranex.common.preview

object HomeLoyaltyGreetingLoadingNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
