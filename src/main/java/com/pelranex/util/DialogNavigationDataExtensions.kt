/*
 * Converts bridge-layer dialog navigation data into the common view-model dialog types, mapping
 * each button and its style field by field.
 */
package com.pelranex.util

import com.pelranex.bridge.ButtonStyleCore
import com.pelranex.bridge.DialogNavigationDataCore
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData

internal fun DialogNavigationDataCore.toCommonType(): DialogNavigationData = DialogNavigationData(
    dialogId = dialogId(),
    imageResource = CommonImageResource.valueOf(imageResourceName()),
    title = title(),
    message = message(),
    buttons = buttons().map(DialogNavigationDataCore.DialogButtonNavigationDataCore::toCommonType),
    extraData = extraData(),
    handleActionAfterDismiss = handleActionAfterDismiss(),
)

fun DialogNavigationDataCore.DialogButtonNavigationDataCore.toCommonType(): DialogButtonNavigationData {
    return DialogButtonNavigationData(
        title = title(),
        actionId = actionId(),
        buttonStyle = buttonStyle().toCommonType(),
    )
}

fun ButtonStyleCore.toCommonType(): PelranexButtonStyle {
    // The when has no else branch, so it must cover every ButtonStyleCore value, and each one maps
    // to the PelranexButtonStyle of the same name.
    return when (this) {
        ButtonStyleCore.NORMAL -> PelranexButtonStyle.NORMAL
        ButtonStyleCore.ACCENT -> PelranexButtonStyle.ACCENT
        ButtonStyleCore.NEGATIVE -> PelranexButtonStyle.NEGATIVE
        ButtonStyleCore.DESTRUCTIVE -> PelranexButtonStyle.DESTRUCTIVE
    }
}
