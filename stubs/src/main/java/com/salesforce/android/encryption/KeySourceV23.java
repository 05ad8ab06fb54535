// Stand-in for the Salesforce service SDK's KeySourceV23 (com.salesforce.android.encryption), which
// KeySourceV28 extends but the tree lacks and no registry here serves. Keys live in the Android key
// store under their alias and are made there on first use; an alias that still holds an older wrapped
// key (see isApi19Key) is served by the API 19 key source instead.
package com.salesforce.android.encryption;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public abstract class KeySourceV23 implements KeySource {
    private static final String HMAC_SUFFIX = "_hmac";

    private final KeyStoreProvider keyStoreProvider;
    private final KeySourceV19 api19KeySource;

    public KeySourceV23(@NonNull final KeyStoreProvider keyStoreProvider, @NonNull final KeySourceV19 api19KeySource) {
        this.keyStoreProvider = keyStoreProvider;
        this.api19KeySource = api19KeySource;
    }

    @Nullable
    public abstract SecretKey getKeyFromKeyStore(@NonNull KeyStore keyStore, @NonNull String aliasString)
            throws GeneralSecurityException, IOException;

    public abstract boolean isApi19Key(KeyStore keyStore, String alias) throws KeyStoreException;

    @NonNull
    @Override
    public SecretKey getAesKey(@NonNull final String alias) throws GeneralSecurityException, IOException {
        return getOrCreate(alias, KeyProperties.KEY_ALGORITHM_AES, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT, false);
    }

    @NonNull
    @Override
    public SecretKey getHmacKey(@NonNull final String alias) throws GeneralSecurityException, IOException {
        return getOrCreate(alias + HMAC_SUFFIX, KeyProperties.KEY_ALGORITHM_HMAC_SHA256, KeyProperties.PURPOSE_SIGN, true);
    }

    @Override
    public boolean purgeKey(@NonNull final String alias) {
        boolean removed = api19KeySource.purgeKey(alias);
        try {
            KeyStore keyStore = keyStoreProvider.getKeyStore();
            for (String name : new String[] {alias, alias + HMAC_SUFFIX}) {
                if (keyStore.containsAlias(name)) {
                    keyStore.deleteEntry(name);
                    removed = true;
                }
            }
        } catch (GeneralSecurityException | IOException e) {
            return removed;
        }
        return removed;
    }

    @NonNull
    private SecretKey getOrCreate(String alias, String algorithm, int purposes, boolean hmac)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = keyStoreProvider.getKeyStore();
        if (isApi19Key(keyStore, alias)) {
            return hmac ? api19KeySource.getHmacKey(alias) : api19KeySource.getAesKey(alias);
        }
        SecretKey key = getKeyFromKeyStore(keyStore, alias);
        if (key != null) {
            return key;
        }
        KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(alias, purposes);
        if (!hmac) {
            spec.setKeySize(AES_KEY_SIZE)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM, KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE, KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false);
        }
        KeyGenerator generator = KeyGenerator.getInstance(algorithm, keyStoreProvider.getKeyStoreType());
        generator.init(spec.build());
        return generator.generateKey();
    }
}
