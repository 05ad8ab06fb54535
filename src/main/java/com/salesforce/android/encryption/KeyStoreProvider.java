/*
 * Opens the Android key store fresh on each getKeyStore call, loaded with no parameters, and
 * reports that same store type so key-pair generation can target the store it is later read from.
 */
package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class KeyStoreProvider {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    KeyStoreProvider() {}

    @NonNull
    KeyStore getKeyStore() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }

    @NonNull
    String getKeyStoreType() {
        return ANDROID_KEY_STORE;
    }
}
