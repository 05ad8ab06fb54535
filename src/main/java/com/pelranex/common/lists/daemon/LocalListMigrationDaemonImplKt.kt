/*
 * Makes each guest list's display name unique against the remote lists, ignoring case, by wrapping
 * clashing names in the translated "copy" label. Guest lists are not compared with each other.
 */
package com.pelranex.common.lists.daemon

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.localization.KWordTranslation
import java.util.Locale

internal fun renameDuplicateItem(guestLists: List<CartCommon>, remoteLists: List<CartCommon>, translation: I18N) =
        guestLists.map { guestList ->
            var uniqueName = guestList.propertyBag?.displayName ?: ""

            // Keep wrapping the name in the "copy" label until no remote list has it (case-insensitive)
            while (remoteLists.any { it.propertyBag?.displayName?.lowercase(Locale.ROOT) == uniqueName.lowercase(Locale.ROOT) }) {
                uniqueName = translation.t(KWordTranslation.LIST_COPY, "listName" to uniqueName)
            }

            // The result keeps the input order; a guest list whose propertyBag is null keeps it
            // null, so the computed name is dropped.
            guestList.copy(
                    propertyBag = guestList.propertyBag?.copy(
                            displayName = uniqueName
                    )
            )
        }
