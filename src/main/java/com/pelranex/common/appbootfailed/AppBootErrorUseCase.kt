/*
 * Supplies a stream of text and loyalty identity data for the boot error screen.
 */
package com.pelranex.common.appbootfailed

import kotlinx.coroutines.flow.Flow

interface AppBootErrorUseCase {
    fun getAppBootErrorCause(): Flow<AppBootErrorViewData>
}
