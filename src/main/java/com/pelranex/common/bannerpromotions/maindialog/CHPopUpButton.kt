/*
 * Sealed set of exactly two popup buttons: Close and SeeOffer.
 */
package com.pelranex.common.bannerpromotions.maindialog

sealed interface CHPopUpButton {
    data object Close : CHPopUpButton
    data object SeeOffer : CHPopUpButton
}
