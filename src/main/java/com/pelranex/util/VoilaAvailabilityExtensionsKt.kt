/*
 * Converts VoilaAvailability between the common model and the bridge core type. The type goes
 * through the enum converters, displayInfo is copied as is, and the core side is made with its
 * builder.
 */
package com.pelranex.util

import com.pelranex.bridge.VoilaAvailabilityCore
import com.pelranex.bridge.VoilaAvailabilityCoreImpl
import com.pelranex.common.model.voila.VoilaAvailability

fun VoilaAvailability.toCoreType(): VoilaAvailabilityCore = VoilaAvailabilityCoreImpl.builder()
        .type(type.toCoreType())
        .displayInfo(displayInfo)
        .build()

fun VoilaAvailabilityCore.toCommonType() = VoilaAvailability(
        type = type.toCommonType(),
        displayInfo = displayInfo)
