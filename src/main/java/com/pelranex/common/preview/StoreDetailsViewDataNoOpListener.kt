package com.pelranex.common.preview

import com.pelranex.common.stores.usecase.StoreDetailsViewData

/** No-op listener for StoreDetails previews with [StoreDetailsViewData] params. */
val storeDetailsViewDataNoOpListener: (StoreDetailsViewData) -> Unit = { }
