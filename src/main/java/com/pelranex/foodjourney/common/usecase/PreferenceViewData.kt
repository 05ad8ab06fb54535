/*
 * Holds one preference's slug and display name, plus a selection flag that collectors can observe
 * and update.
 */
package com.pelranex.foodjourney.common.usecase

import kotlinx.coroutines.flow.MutableStateFlow

data class PreferenceViewData(
    val slug : String,
    val preferenceName : String,
    var isSelected : MutableStateFlow<Boolean>
)
