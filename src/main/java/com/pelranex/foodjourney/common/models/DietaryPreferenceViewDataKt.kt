/*
 * Extensions that turn preference records into view data and check whether any entry is selected.
 */
@file:JvmName("DietaryPreferenceViewDataKt")

package com.pelranex.foodjourney.common.models

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A null or empty list yields false.
 */
fun List<DietaryPreferenceViewData>?.hasPreferenceSelected(): Boolean = this?.any { it.isSelected.value } ?: false

/**
 * The new flow starts from isActive, and later changes to it are not written back to the source
 * record.
 */
fun DietaryPreference.toViewData() = DietaryPreferenceViewData(
    slug = slug,
    displayName = name,
    isSelected = MutableStateFlow(isActive)
)
