/*
 * Exposes the current locale as a reactive stream for subscribers.
 */
package com.pelranex.common.usecase.locale

import com.pelranex.common.model.Locale

import org.reactivestreams.Publisher

interface LocaleUseCase {

    fun currentLocale(): Publisher<Locale>
}
