/*
 * Implements SecureRandomGenerator by delegating to Krypto's SecureRandom, registered as a Koin
 * singleton.
 */
package com.pelranex.common.service

import com.soywiz.krypto.SecureRandom
import org.koin.core.annotation.Single

@Single
class SecureRandomGeneratorImpl : SecureRandomGenerator {
    override fun nextBytes(size: Int): ByteArray {
        return SecureRandom.nextBytes(size)
    }
}
