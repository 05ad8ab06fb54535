/*
 * Maps the availability type enum among three forms: bridge core, common model, and the dialog to
 * show. The JvmName annotation fixes the Java-facing class name for these top-level functions.
 * Core and common conversions are one to one. Every when has no else branch, so a new constant
 * must be added to each mapping before the code compiles.
 */
@file:JvmName("VoilaAvailabilityTypeExtensionsKt")

package com.pelranex.util

import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.model.voila.VoilaDialogType

/**
 * Picks the dialog for an availability result; postal code, store selection and near-match cases
 * each keep their own dialog.
 */
fun VoilaAvailabilityTypeCore.toDialogType() = when (this) {
    VoilaAvailabilityTypeCore.USER_POSTAL_CODE -> VoilaDialogType.USER_POSTAL_CODE
    VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE -> VoilaDialogType.FAVORITE_STORE_POSTAL_CODE
    // NOT_AVAILABLE has no dedicated dialog and falls back to GENERIC, so this mapping cannot be
    // reversed.
    VoilaAvailabilityTypeCore.NOT_AVAILABLE -> VoilaDialogType.GENERIC
    VoilaAvailabilityTypeCore.SELECT_STORE -> VoilaDialogType.SELECT_STORE
    VoilaAvailabilityTypeCore.NEAR_MATCH_AVAILABLE -> VoilaDialogType.NEAR_MATCH_AVAILABLE
}

/**
 * Used by VoilaAvailabilityCore.toCommonType to convert the nested type.
 */
fun VoilaAvailabilityTypeCore.toCommonType() = when (this) {
    VoilaAvailabilityTypeCore.USER_POSTAL_CODE -> VoilaAvailabilityType.USER_POSTAL_CODE
    VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE -> VoilaAvailabilityType.FAVORITE_STORE_POSTAL_CODE
    VoilaAvailabilityTypeCore.NOT_AVAILABLE -> VoilaAvailabilityType.NOT_AVAILABLE
    VoilaAvailabilityTypeCore.SELECT_STORE -> VoilaAvailabilityType.SELECT_STORE
    VoilaAvailabilityTypeCore.NEAR_MATCH_AVAILABLE -> VoilaAvailabilityType.NEAR_MATCH_AVAILABLE
}

fun VoilaAvailabilityType.toCoreType() = when (this) {
    VoilaAvailabilityType.USER_POSTAL_CODE -> VoilaAvailabilityTypeCore.USER_POSTAL_CODE
    VoilaAvailabilityType.FAVORITE_STORE_POSTAL_CODE -> VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE
    VoilaAvailabilityType.NOT_AVAILABLE -> VoilaAvailabilityTypeCore.NOT_AVAILABLE
    VoilaAvailabilityType.SELECT_STORE -> VoilaAvailabilityTypeCore.SELECT_STORE
    VoilaAvailabilityType.NEAR_MATCH_AVAILABLE -> VoilaAvailabilityTypeCore.NEAR_MATCH_AVAILABLE
}
