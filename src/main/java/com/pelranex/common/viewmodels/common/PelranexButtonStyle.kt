/*
 * Visual styles a button can take, from normal to filter.
 */
package com.pelranex.common.viewmodels.common

enum class PelranexButtonStyle {
    NORMAL,
    ACCENT,
    NEGATIVE,
    DESTRUCTIVE,
    FILTER
}
