package com.pelranex.foodjourney.common.viewmodels

import com.pelranex.foodjourney.common.models.Ingredient
import com.pelranex.foodjourney.common.models.TransferIngredient

// Voila only accepts ingredients that have a SKU or are in the flyer
private fun Ingredient.isTransferable(destination: TransferNavigationData.Destination) = when (destination) {
    // Other destinations accept every ingredient.
    TransferNavigationData.Destination.VOILA -> hasSku || status.isInFlyer()
    else -> true
}

/**
 * Adds up the quantities; an empty list gives zero.
 */
private fun List<TransferIngredient>.sum() = map { it.quantity }.sum()
