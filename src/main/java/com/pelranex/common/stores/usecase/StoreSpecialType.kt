/*
 * Special store kinds; the only one is set from offered-service ids.
 */
package com.pelranex.common.stores.usecase

enum class StoreSpecialType {
    RACHELLE_BERY
}
