/*
 * Collects the raw access token flow and refreshes shopping lists on the first token and on each
 * change, while consecutive equal tokens are skipped.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.authentication.OvertureAccessTokenRepository

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun observeRawAccessToken(
    overtureAccessTokenRepository: OvertureAccessTokenRepository,
    repository: ShoppingListRepositoryImpl
) {
    overtureAccessTokenRepository.rawAccessToken
        .distinctUntilChanged()
        .collect(TokenChangeRefresher(repository))
}
