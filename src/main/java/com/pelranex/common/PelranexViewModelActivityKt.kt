@file:JvmName("PelranexViewModelActivityKt")

package com.pelranex.common

import android.content.Intent

/**
 * Stores the value under the key that PelranexViewModelActivity uses for navigation data.
 */
fun Intent.addNavigationData(value: String) {
    putExtra(PelranexViewModelActivity.navigationDataKey, value)
}
