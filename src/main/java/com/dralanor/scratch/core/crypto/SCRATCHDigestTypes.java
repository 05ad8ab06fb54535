/*
 * Maps each supported digest to the name SCRATCHDigestUtils passes to MessageDigest.getInstance;
 * every Java SE platform must provide all three.
 */
package com.dralanor.scratch.core.crypto;

/**
 * Message digest algorithms, by their Java names.
 */
public enum SCRATCHDigestTypes {
    MD5("MD5"),
    SHA1("SHA-1"),
    SHA256("SHA-256");

    private final String algorithm;

    SCRATCHDigestTypes(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
