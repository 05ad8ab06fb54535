/*
 * Holds one map pin: a unique identifier, coordinates, a name, and two actions, one for the pin
 * and one for its info.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.stores.model.MapCoordinates

data class MapPinContent(
    override val identifier: String,
    val coordinates: MapCoordinates,
    val name: String,
    val pinActionBlock: () -> Unit,
    val infoActionBlock: () -> Unit
) : VMDIdentifiableContent
