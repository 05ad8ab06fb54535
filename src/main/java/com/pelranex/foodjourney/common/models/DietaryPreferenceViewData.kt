/*
 * Pairs a preference slug and label with a selection flag held in a MutableStateFlow, so that
 * changes to the flag can be observed.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.coroutines.flow.MutableStateFlow

data class DietaryPreferenceViewData(
    val slug: String,
    val displayName: String,
    var isSelected: MutableStateFlow<Boolean>
)
