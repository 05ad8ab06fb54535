package com.pelranex.common.preview

/** No-op callback for StoreDetails previews; suitable for any `() -> Unit` param. */
object StoreDetailsNoOpCallback : () -> Unit {
    /**
     * Body is empty, so every invocation does nothing and returns Unit.
     */
    override fun invoke() {
        // No-op for preview; no navigation or side effects.
    }
}
