// Stand-in for the Salesforce service SDK's hashing helper
// (com.salesforce.android.service.common.utilities.hashing), which the partial SDK sources use but lack and
// no registry here serves: the SHA-1 of a string's UTF-8 bytes as lower-case hex.
package com.salesforce.android.service.common.utilities.hashing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hash {
    private Hash() {}

    public static String sha1(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
