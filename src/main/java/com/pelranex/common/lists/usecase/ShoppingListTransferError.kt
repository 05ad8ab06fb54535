/*
 * Error carrying a translation key, which also appears in its message.
 */
package com.pelranex.common.lists.usecase

import com.pelranex.common.localization.KWordTranslation

data class ShoppingListTransferError(
    val messageKey: KWordTranslation
) : Throwable("Transfer error. (${messageKey.translationKey})")
