/*
 * Holds the current locale as a state flow that callers observe and update, plus a flag for
 * language picker support.
 */
package com.pelranex.common.repository

import com.pelranex.common.model.Locale
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

interface LocaleRepository {
    fun updateLocale(locale: Locale)

    val locale: StateFlow<Locale>

    val languagePickerSupported: Boolean

    @Deprecated("")
    fun currentLocale(): Publisher<Locale> {
        return locale.asPublisher()
    }
}
