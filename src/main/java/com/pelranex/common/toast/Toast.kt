/*
 * Describes a brief on-screen message: an icon, attributed text, a display time, an optional
 * haptic cue and an optional action. The companion builds preset instances whose text comes from
 * I18N lookups. The presets differ mainly in icon, translation key and haptic kind. Only
 * positive() and defaultListCreated can attach an action.
 */
package com.pelranex.common.toast

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType

data class Toast(
    val icon: VMDImageDescriptor.Local,
    val message: AttributedTextContent,
    val durationInSeconds: Int = 4,
    val hapticFeedBack: HapticFeedBack? = null,
    val action: (() -> Unit)? = null
) {
    enum class HapticFeedBack {
        POSITIVE,
        NEGATIVE
    }

    companion object {
        /**
         * Wraps a resource icon into a local image descriptor, sets the positive haptic and keeps
         * the default duration.
         */
        fun positive(icon: CommonImageResource, message: AttributedTextContent, action: (() -> Unit)? = null) =
            Toast(VMDImageDescriptor.Local(icon), message, hapticFeedBack = HapticFeedBack.POSITIVE, action = action)

        /**
         * Inserts the default list name into the created-list text, then underlines the span
         * matching a separately translated phrase. The action deep-links to the shopping lists
         * route, and does nothing when the delegate is null.
         */
        fun defaultListCreated(i18n: I18N, navigationDelegate: BaseNavigationDelegate?) = positive(
            icon = CommonImageResource.TOAST_CHECK_ICON,
            message = i18n.t(KWordTranslation.SHOPPING_LIST_DEFAULT_NAME_CREATED_TOAST, "name" to i18n.get(KWordTranslation.SHOPPING_LIST_DEFAULT_NAME))
                .let {
                    // If the underlined phrase does not occur in the message, rangeOf yields null
                    // and the fallback 0..0 is used, so an attribute is still built.
                    val range =
                        it.rangeOf(i18n.get(KWordTranslation.SHOPPING_LIST_DEFAULT_NAME_CREATED_TOAST_UNDERLINED))
                            ?: 0..0
                    AttributedTextContent(it, attributes = listOf(TextAttribute(range, TextAttributeType.UNDERLINE)))
                },
            action = {
                navigationDelegate?.navigateToDeepLink(RouteBuilder.shoppingLists())
            }
        )

        /**
         * Uses the error icon, plain text with no attributes, the negative haptic and the default
         * duration, with no action.
         */
        fun ricardoTransferError(i18n: I18N) = Toast(
            icon = VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON),
            message = AttributedTextContent(
                text = i18n.get(KWordTranslation.RICARDO_TRANSFER_ERROR),
                attributes = emptyList()
            ),
            hapticFeedBack = HapticFeedBack.NEGATIVE
        )

        /**
         * Has the same shape as the error preset, but with the check icon and the positive haptic.
         */
        fun notificationPermissionGranted(i18n: I18N) = Toast(
            icon = VMDImageDescriptor.Local(CommonImageResource.TOAST_CHECK_ICON),
            message = AttributedTextContent(
                text = i18n.get(KWordTranslation.NOTIFICATION_PERMISSION_TOAST_ACTIVE),
                attributes = emptyList()
            ),
            hapticFeedBack = HapticFeedBack.POSITIVE
        )

        /**
         * Mirrors the error preset apart from its translation key.
         */
        fun notificationPermissionDenied(i18n: I18N) = Toast(
            icon = VMDImageDescriptor.Local(CommonImageResource.ERROR_BOX_ICON),
            message = AttributedTextContent(
                text = i18n.get(KWordTranslation.NOTIFICATION_PERMISSION_TOAST_INACTIVE),
                attributes = emptyList()
            ),
            hapticFeedBack = HapticFeedBack.NEGATIVE
        )
    }
}
