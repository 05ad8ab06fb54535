/*
 * Lookup helpers over a flyer list, each returning the first flyer of the requested type or null
 * when none matches, plus localized labels for flyer types. JvmName fixes the Java class name of
 * these top-level functions.
 */
@file:JvmName("FlyersUseCaseKt")

package com.pelranex.foodjourney.common.usecase

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.viewmodels.RecipePage

fun List<FlyerViewData>.pastFlyer() = find { flyer ->
    flyer.type == FlyerViewData.Type.PAST
}

fun List<FlyerViewData>.currentFlyer() = find { flyer ->
    flyer.type == FlyerViewData.Type.CURRENT
}

fun List<FlyerViewData>.nextFlyer() = find { flyer ->
    flyer.type == FlyerViewData.Type.NEXT
}

/**
 * On the full-list page, a PAST request is served by the CURRENT flyer: PAST with FULL_LIST
 * returns the current flyer, while PAST on any other page returns the past one.
 */
fun List<FlyerViewData>.flyerForType(type: FlyerViewData.Type, fromPage: RecipePage) = find { flyer ->
    if(fromPage == RecipePage.FULL_LIST && type == FlyerViewData.Type.PAST) {
        flyer.type == FlyerViewData.Type.CURRENT
    } else
        flyer.type == type
}

/**
 * Each type maps to its own translation key, resolved through the given I18N.
 */
fun FlyerViewData.Type.displayText(i18N: I18N): String = when (this) {
    FlyerViewData.Type.PAST -> i18N.t(KWordTranslation.FLYER_PAST)
    FlyerViewData.Type.CURRENT -> i18N.t(KWordTranslation.FLYER_CURRENT)
    FlyerViewData.Type.NEXT -> i18N.t(KWordTranslation.FLYER_NEXT)
}
