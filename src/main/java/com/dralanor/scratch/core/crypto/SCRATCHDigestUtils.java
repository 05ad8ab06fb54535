/*
 * Hashes bytes or UTF-8 text with a chosen MessageDigest algorithm and encodes the results as
 * lower-case hex.
 */
package com.dralanor.scratch.core.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of byte arrays.
 */
public final class SCRATCHDigestUtils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private SCRATCHDigestUtils() {
    }

    /**
     * The digest of the bytes as lower-case hex, for example the SHA-256 of no bytes starts with
     * "e3b0c442".
     */
    public static String getDigest(SCRATCHDigestTypes type, byte[] bytes) {
        return toHex(digest(type, bytes));
    }

    /**
     * The digest of the text's UTF-8 bytes, as lower-case hex.
     */
    public static String getDigest(SCRATCHDigestTypes type, String text) {
        return getDigest(type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] digest(SCRATCHDigestTypes type, byte[] bytes) {
        try {
            // getInstance builds a new digest on each call, so concurrent callers share no digest
            // state.
            return MessageDigest.getInstance(type.getAlgorithm()).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so callers never have to handle
            // it.
            throw new IllegalStateException(type.getAlgorithm() + " is not available", e);
        }
    }

    static String toHex(byte[] bytes) {
        final char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // For 0xa0, stored as -96, >> 4 sign-extends to -6 and & 0xF keeps 10, giving 'a'; the
            // low nibble 0 gives '0'.
            hex[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0xF];
            hex[2 * i + 1] = HEX_DIGITS[bytes[i] & 0xF];
        }
        return new String(hex);
    }
}
