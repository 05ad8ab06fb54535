/*
 * Picks the dialog to show for each availability type. Each case maps to the dialog of the same
 * name, except NOT_AVAILABLE, which uses GENERIC. The when lists every case with no else branch,
 * so any new availability type must be mapped here.
 */
package com.pelranex.common.extensions

import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.model.voila.VoilaDialogType

fun VoilaAvailabilityType.toDialogType(): VoilaDialogType {
    return when (this) {
        VoilaAvailabilityType.USER_POSTAL_CODE -> VoilaDialogType.USER_POSTAL_CODE
        VoilaAvailabilityType.FAVORITE_STORE_POSTAL_CODE -> VoilaDialogType.FAVORITE_STORE_POSTAL_CODE
        VoilaAvailabilityType.NOT_AVAILABLE -> VoilaDialogType.GENERIC
        VoilaAvailabilityType.SELECT_STORE -> VoilaDialogType.SELECT_STORE
        VoilaAvailabilityType.NEAR_MATCH_AVAILABLE -> VoilaDialogType.NEAR_MATCH_AVAILABLE
    }
}
