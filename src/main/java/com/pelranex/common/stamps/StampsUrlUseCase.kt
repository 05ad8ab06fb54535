/*
 * Exposes the stamps URL as a reactive Publisher of strings.
 */
package com.pelranex.common.stamps

import org.reactivestreams.Publisher

interface StampsUrlUseCase {
    val stampsUrl: Publisher<String>
}
