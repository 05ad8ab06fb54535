/*
 * Represents one profile change as one of three closed cases, each carrying only its new value.
 */
package com.pelranex.common.user

import com.pelranex.common.recipes.model.DietCommon

sealed interface ProfileUpdateData {
  data class FavoriteStore(val storeNumber: String) : ProfileUpdateData
  data class PushNotificationsEnabled(val enabled: Boolean) : ProfileUpdateData
  data class Diet(val diet: DietCommon) : ProfileUpdateData
}
