/*
 * Maps each supported HMAC variant to the algorithm name SCRATCHHmacUtils uses for both
 * Mac.getInstance and the key spec.
 */
package com.dralanor.scratch.core.crypto;

/**
 * HMAC algorithms, by their Java names.
 */
public enum SCRATCHHmacUtilsType {
    SHA1("HmacSHA1"),
    SHA256("HmacSHA256");

    private final String algorithm;

    SCRATCHHmacUtilsType(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
