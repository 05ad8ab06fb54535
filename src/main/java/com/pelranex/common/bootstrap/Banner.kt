/*
 * Lists the supported banners with their catalog ids; current holds the selected one and starts at
 * the first entry.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.foundation.concurrent.AtomicReference

enum class Banner(val catalogId: String) {
    IGA("IGA"),
    THRIFTY_FOODS("ThriftyFoods");

    companion object {
        val current = AtomicReference(IGA)
    }
}
