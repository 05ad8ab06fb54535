/*
 * Maps each validity period to its display translation key. UPCOMING uses the NEXT key.
 */
package com.pelranex.common.extensions

import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.dialog.ValidityPeriodCommon

val ValidityPeriodCommon.toDisplayNameKey: KWordTranslation
    get() = when (this) {
        ValidityPeriodCommon.CURRENT -> KWordTranslation.VALIDITY_PERIOD_CURRENT
        ValidityPeriodCommon.UPCOMING -> KWordTranslation.VALIDITY_PERIOD_NEXT
    }
