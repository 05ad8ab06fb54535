/*
 * Names the two preference view types, onboarding and sheet.
 */
package com.pelranex.foodjourney.common.viewmodels

enum class PreferenceViewType {
    ONBOARDING,
    SHEET,
}
