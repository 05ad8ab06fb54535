/*
 * Promise-based card link calls: link, resend a code, and verify an entered code.
 */
package com.pelranex.common.loyalty.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise

interface LoyaltyLinkVerifyCodeUseCase {
    fun linkCard(): Promise<Unit>
    fun resendCode(): Promise<Unit>
    fun verifyCode(code: String): Promise<Unit>
}
