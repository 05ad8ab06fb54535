/*
 * Public entry point for hex encoding, forwarding to the package-private encoder in
 * SCRATCHDigestUtils so both share one implementation.
 */
package com.dralanor.scratch.core.crypto;

/**
 * Text forms of raw bytes.
 */
public final class SCRATCHBinaryUtils {

    private SCRATCHBinaryUtils() {
    }

    /**
     * Two lower-case hex digits a byte, for example {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String toHex(byte[] bytes) {
        return SCRATCHDigestUtils.toHex(bytes);
    }
}
