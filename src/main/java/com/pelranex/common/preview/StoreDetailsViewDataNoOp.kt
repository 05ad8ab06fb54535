package com.pelranex.common.preview

import com.pelranex.common.stores.usecase.StoreDetailsViewData

/** No-op listener for StoreDetails previews that accept [StoreDetailsViewData] callbacks. */
object StoreDetailsViewDataNoOp : (StoreDetailsViewData) -> Unit {
    /**
     * The argument is ignored; each call does nothing regardless of the passed view data.
     */
    override fun invoke(it: StoreDetailsViewData) {
        // No-op for preview; no navigation or side effects.
    }
}
