package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.stores.usecase.StoreDeliveryType

/**
 * Maps each delivery type to its truck icon; NO_DELIVERY yields null, so callers must handle a
 * missing image.
 */
val StoreDeliveryType.asImageDescriptor: VMDImageDescriptor?
    get() = when (this) {
        StoreDeliveryType.STORE -> VMDImageDescriptor.Local(CommonImageResource.STORE_DELIVERY_TRUCK)
        StoreDeliveryType.VOILA -> VMDImageDescriptor.Local(CommonImageResource.STORE_DELIVERY_TRUCK_VOILA)
        StoreDeliveryType.NO_DELIVERY -> null
    }
