/*
 * Lists the flavors that QuickInfoTheme switches on when it picks color resources.
 */
package com.pelranex.recipe

enum class QuickInfoThemeEnum {
    HOME_PAGE,
    DEFAULT
}
