/*
 * Holds decoded stores; stores has no default, so a missing field fails decoding.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class OvertureNearestStoresResponse(val stores: List<Store>)
