/*
 * Computes HMACs of UTF-8 text with a string or byte key, creating a fresh Mac for each call.
 */
package com.dralanor.scratch.core.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyed message authentication codes (HMAC) of UTF-8 text.
 */
public class SCRATCHHmacUtils {

    /**
     * The key is taken as its UTF-8 bytes.
     */
    public byte[] sign(String key, String data, SCRATCHHmacUtilsType type) {
        return sign(key.getBytes(StandardCharsets.UTF_8), data, type);
    }

    public byte[] sign(byte[] key, String data, SCRATCHHmacUtilsType type) {
        // Any security failure, including init rejecting the key, surfaces as an unchecked
        // IllegalStateException; the MAC bytes come back raw, for SCRATCHBinaryUtils.toHex to
        // encode if needed.
        try {
            Mac mac = Mac.getInstance(type.getAlgorithm());
            mac.init(new SecretKeySpec(key, type.getAlgorithm()));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(type.getAlgorithm() + " is not available", e);
        }
    }
}
