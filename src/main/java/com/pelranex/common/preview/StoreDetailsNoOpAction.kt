package com.pelranex.common.preview

/** No-op action for StoreDetails previews; suitable for any `() -> Unit` param. */
object StoreDetailsNoOpAction : () -> Unit {
    /**
     * Body is empty, so invoking it has no effect and returns Unit.
     */
    override fun invoke() {
        // No-op for preview; no navigation or side effects.
    }
}
