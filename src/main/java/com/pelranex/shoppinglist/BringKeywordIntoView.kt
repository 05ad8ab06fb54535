/*
 * Suspends until the given requester has brought its content into view.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.relocation.BringIntoViewRequester

suspend fun bringKeywordIntoView(
    bringIntoViewRequester: BringIntoViewRequester,
) = bringIntoViewRequester.bringIntoView()
