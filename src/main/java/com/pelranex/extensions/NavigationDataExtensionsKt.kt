/*
 * Packs navigation data into an Android Bundle as JSON text under one key. Each toBundle overload
 * serialises its receiver with its own toJson and hands the string to jsonToNavigationDataBundle,
 * so a reader of NAVIGATION_DATA gets the JSON back and must parse it into the matching type.
 */
package com.pelranex.extensions

import android.os.Bundle
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData

inline fun NavigationDataForResult.toBundle() = jsonToNavigationDataBundle(toJson())
inline fun VoilaDialogNavigationData.toBundle() = jsonToNavigationDataBundle(toJson())
inline fun VoilaTransferNavigationData.toBundle() = jsonToNavigationDataBundle(toJson())
inline fun DialogNavigationData.toBundle() = jsonToNavigationDataBundle(toJson())
inline fun CodeValidationNavigationData.toBundle() = jsonToNavigationDataBundle(toJson())
inline fun CuratedListDetailNavigationData.toBundle() = jsonToNavigationDataBundle(toJson())
inline fun LoyaltyCardLinkNavigationData.toBundle() = jsonToNavigationDataBundle(toJson())

/**
 * The writer here and every reader must use this same key, or Bundle.getString returns null.
 */
const val NAVIGATION_DATA = "navigationData"

fun jsonToNavigationDataBundle(json: String) = Bundle().apply {
    putString(NAVIGATION_DATA, json)
}
