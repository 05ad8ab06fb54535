package com.pelranex.common.preview

import com.pelranex.common.stores.usecase.StoreDetailsViewData

/** No-op suspend function for StoreDetails previews with [StoreDetailsViewData] params. */
val storeDetailsSuspendNoOp: suspend (StoreDetailsViewData) -> Unit = { }
