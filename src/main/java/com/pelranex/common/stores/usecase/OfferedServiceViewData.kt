/*
 * Holds one service category along with the names of the services it offers.
 */
package com.pelranex.common.stores.usecase

data class OfferedServiceViewData(
    val category: String,
    val services: List<String>
)
