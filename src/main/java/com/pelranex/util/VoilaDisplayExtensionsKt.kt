/*
 * Builds the bridge display object from the common VoilaDisplay, copying shouldShow and
 * description through the core builder.
 */
package com.pelranex.util

import com.pelranex.bridge.VoilaDisplayCore
import com.pelranex.bridge.VoilaDisplayCoreImpl
import com.pelranex.common.model.voila.VoilaDisplay

fun VoilaDisplay.toCoreType(): VoilaDisplayCore = VoilaDisplayCoreImpl.builder()
        .shouldShow(shouldShow)
        .description(description)
        .build()
