/*
 * Sealed hierarchy of three stateless singleton cases, so a when-expression over it can be
 * exhaustive.
 */
package com.pelranex.common.voila.model

sealed class VoilaFavouriteStore {
    object NotAvailable : VoilaFavouriteStore()
    object Available : VoilaFavouriteStore()
    object Default : VoilaFavouriteStore()
}
