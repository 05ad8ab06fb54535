/*
 * Contract for loading pending offers and returning a count as the result.
 */
package com.pelranex.common.offers.usecase

interface LoadPendingOffersUseCase {
    suspend fun load(): Int
}
