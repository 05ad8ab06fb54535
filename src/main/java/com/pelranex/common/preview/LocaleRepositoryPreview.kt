/*
 * Pins the locale at EN for previews. The language picker is reported unsupported, and
 * updateLocale ignores its argument, so locale never emits another value.
 */
package com.pelranex.common.preview

import com.pelranex.common.model.Locale
import com.pelranex.common.repository.LocaleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LocaleRepositoryPreview : LocaleRepository {
    override val languagePickerSupported: Boolean = false
    override val locale: StateFlow<Locale> = MutableStateFlow(Locale.EN)
    override fun updateLocale(locale: Locale) {}
}
