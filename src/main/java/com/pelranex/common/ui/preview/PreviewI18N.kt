/*
 * Implements I18N so that every lookup returns the key's own translation key, ignoring counts and
 * arguments, while locale changes are ignored; previews therefore show raw keys.
 */
package com.pelranex.common.ui.preview

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.kword.KWordSource

class PreviewI18N : I18N {
    override fun changeLocaleStrings(source: KWordSource) {}

    override fun changeLocaleStrings(strings: Map<String, String>) {}

    override fun get(key: KWordKey): String = key.translationKey

    override fun t(key: KWordKey): String = key.translationKey

    override fun t(key: KWordKey, vararg arguments: Pair<String, String>): String = key.translationKey

    override fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String = key.translationKey
}
