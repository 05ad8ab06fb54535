/*
 * Reports the current locale as a single-value publisher that always emits EN, independent of any
 * repository or setting.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.model.Locale
import com.pelranex.common.usecase.locale.LocaleUseCase
import org.reactivestreams.Publisher

class LocaleUseCasePreview: LocaleUseCase {
    override fun currentLocale(): Publisher<Locale> {
        return just(Locale.EN)
    }
}
