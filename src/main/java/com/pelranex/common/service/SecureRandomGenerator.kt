package com.pelranex.common.service

/**
    Service strictly to be used for secure operations such as generating encryption keys.
    This is not a standard "random" generator.
*/
interface SecureRandomGenerator {
    /**
     * Returns size bytes for key material, not for general randomness.
     */
    fun nextBytes(size: Int): ByteArray
}
