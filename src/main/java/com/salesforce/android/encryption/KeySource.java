package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * Responsible for generating keys within a KeyStore and maintaining those keys within
 * its storage of them. Supplies retrieval of keys
 */
public interface KeySource {

    /**
     * This size is in bits, giving a 32-byte AES key.
     */
    int AES_KEY_SIZE = 256;
    String AES_ALGORITHM = "AES";
    String HMAC_SHA256_ALGORITHM = "HmacSHA256";

    /**
     * Implementations must return a non-null key or throw. Encrypt and decrypt both rely on this
     * for the same alias.
     */
    @NonNull
    SecretKey getAesKey(@NonNull final String alias) throws GeneralSecurityException, IOException;

    @NonNull
    SecretKey getHmacKey(@NonNull final String alias) throws GeneralSecurityException, IOException;

    /**
     * The boolean reports whether the key for this alias was removed.
     */
    boolean purgeKey(@NonNull final String alias);
}
