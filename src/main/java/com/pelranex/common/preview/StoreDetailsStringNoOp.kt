package com.pelranex.common.preview

/** No-op string handler for StoreDetails previews; suitable for any `(String) -> Unit` param. */
object StoreDetailsStringNoOp : (String) -> Unit {
    /**
     * The string argument is ignored, including empty input; nothing happens.
     */
    override fun invoke(it: String) {
        // No-op for preview; no navigation or side effects.
    }
}
