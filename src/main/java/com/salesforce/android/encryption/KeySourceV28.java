package com.salesforce.android.encryption;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.SecretKey;

/**
 * Responsible for generating keys within a KeyStore and maintaining those keys within
 * its storage of them. Supplies retrieval of keys
 */
public class KeySourceV28 extends KeySourceV23 implements KeySource {

    public KeySourceV28(@NonNull final KeyStoreProvider keyStoreProvider, @NonNull final KeySourceV19 api19KeySource) {
        super(keyStoreProvider, api19KeySource);
    }

    /**
     * Attempts to pull a raw key from the KeyStore using the supplied alias.
     * @param keyStore KeyStore to read the key from.
     * @param aliasString alias string of the key within the KeyStore.
     * @return -key from KeyStore -
     */
    @Nullable
    @Override
    public SecretKey getKeyFromKeyStore(@NonNull final KeyStore keyStore, @NonNull final String aliasString)
            throws GeneralSecurityException, IOException {

        // A null password is passed because AndroidKeyStore entries are not protected by a
        // password here. The cast throws if the alias names a non-secret key.
        return (SecretKey) keyStore.getKey(aliasString, null);
    }

    @Override
    public boolean isApi19Key(final KeyStore keyStore, final String alias) throws KeyStoreException {
        // True only when the alias is a key entry that has a certificate, as an RSA key pair does.
        return keyStore.isKeyEntry(alias) && keyStore.getCertificate(alias) != null;
    }
}
