/*
 * Singleton action whose invocation does nothing and simply returns Unit.
 */
package com.pelranex.common.preview

object HomeLoyaltyGreetingNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
