/*
 * The screen context that decides which top bar actions and streams the use case produces.
 */
package com.pelranex.common.viewmodels.topbar

enum class TopBarContext {
    DEFAULT,
    PRODUCTS,
    SHOPPING_LIST,
    MORE,
}
