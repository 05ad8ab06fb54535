/*
 * Names which kind of schedule a set of opening hours describes.
 */
package com.pelranex.common.stores.usecase

enum class OpeningTimeType {
    STORE, DELIVERY, PICKUP
}
