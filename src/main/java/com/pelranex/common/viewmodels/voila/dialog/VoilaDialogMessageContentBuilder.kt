/*
 * Builds the dialog message as attributed text. It picks a translation by dialog type. For the
 * user-postal-code type it inserts the formatted postal code and marks that code bold.
 */
package com.pelranex.common.viewmodels.voila.dialog

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.extensions.toFormattedPostalCode
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import kotlin.ranges.IntRange

/**
 * Null dialogTypeData is treated as an empty string, and when no bold range applies the attribute
 * list is empty rather than null.
 */
internal fun buildVoilaDialogMessageContent(
    i18N: I18N,
    dialogType: VoilaDialogType,
    dialogTypeData: String?
) = AttributedTextContent(
    getMessageText(
        i18N = i18N,
        dialogType = dialogType
    ) { dialogTypeData.orEmpty().toFormattedPostalCode() },
    getBoldRange(dialogType, dialogTypeData)?.let { listOf(TextAttribute(it, TextAttributeType.BOLD)) } ?: emptyList()
)

/**
 * getValue is called only for USER_POSTAL_CODE, so the postal code is formatted only when the
 * message contains it.
 */
private fun getMessageText(
    i18N: I18N,
    dialogType: VoilaDialogType,
    getValue: (VoilaDialogType) -> String
) = when (dialogType) {
    VoilaDialogType.USER_POSTAL_CODE -> i18N.t(
        KWordTranslation.VOILA_DIALOG_CONTENT_DESCRIPTION_WITH_POSTAL_CODE,
        "postal_code" to getValue(dialogType)
    )
    VoilaDialogType.NEAR_MATCH_AVAILABLE -> i18N.t(
        KWordTranslation.VOILA_PRODUCT_DETAIL_DESCRIPTION
    )
    else -> i18N.get(KWordTranslation.VOILA_DIALOG_MESSAGE)
}

// Range of the formatted postal code, which is rendered in bold at the start of the message
private fun getBoldRange(dialogType: VoilaDialogType, dialogTypeData: String?) = when (dialogType) {
    VoilaDialogType.USER_POSTAL_CODE -> dialogTypeData.orEmpty().toFormattedPostalCode().run {
        // Formatting is repeated here so the range matches the inserted text: a 7-character
        // formatted code gives 0..6, while an empty one is coerced to 0..0.
        IntRange(
            start = 0,
            endInclusive = (length - 1).coerceAtLeast(0)
        )
    }
    else -> null
}
