/*
 * Converts the dialog trigger enum between core and common forms, one to one in each direction.
 * The two when expressions must stay inverses of each other, and with no else branch they fail to
 * compile if a trigger is added on one side only.
 */
package com.pelranex.util

import com.pelranex.bridge.VoilaDialogTriggerCore
import com.pelranex.common.model.voila.VoilaDialogTrigger

fun VoilaDialogTriggerCore.toCommonType() = when(this) {
    VoilaDialogTriggerCore.POST_AUTHENTICATION -> VoilaDialogTrigger.POST_AUTHENTICATION
    VoilaDialogTriggerCore.ADD_TO_CART -> VoilaDialogTrigger.ADD_TO_CART
}

fun VoilaDialogTrigger.toCoreType() = when(this) {
    VoilaDialogTrigger.POST_AUTHENTICATION -> VoilaDialogTriggerCore.POST_AUTHENTICATION
    VoilaDialogTrigger.ADD_TO_CART -> VoilaDialogTriggerCore.ADD_TO_CART
}
