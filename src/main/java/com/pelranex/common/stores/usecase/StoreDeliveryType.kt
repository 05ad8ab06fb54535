/*
 * Lists the three delivery kinds a store may be tagged with.
 */
package com.pelranex.common.stores.usecase

enum class StoreDeliveryType {
    STORE, NO_DELIVERY, VOILA
}
