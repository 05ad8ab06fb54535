/*
 * Supplies a fixed boot-error cause for previews: a one-item Flow holding a placeholder title and
 * description, the loyalty-identity flag passed to the constructor, and a null last field.
 */
package com.pelranex.common.preview

import com.pelranex.common.appbootfailed.AppBootErrorUseCase
import com.pelranex.common.appbootfailed.AppBootErrorViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AppBootErrorUseCasePreview(private val isLoyaltyIdentityHidden: Boolean = false): AppBootErrorUseCase {
    override fun getAppBootErrorCause(): Flow<AppBootErrorViewData> {
        return flowOf(AppBootErrorViewData("title", "description", isLoyaltyIdentityHidden, null))
    }
}
