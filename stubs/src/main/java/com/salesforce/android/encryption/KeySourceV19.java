// Stand-in for the Salesforce service SDK's KeySourceV19 (com.salesforce.android.encryption), which the
// partial encryption sources use but lack and no registry here serves: AES and HMAC keys made in
// software, kept in the app's preferences wrapped by a key-store RSA pair (SecretKeyWrapper).
package com.salesforce.android.encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class KeySourceV19 implements KeySource {
    private static final String PREFS_NAME = "com.salesforce.android.encryption.keys";
    private static final String WRAPPER_ALIAS = "com.salesforce.android.encryption.wrapper";
    private static final String HMAC_SUFFIX = "_hmac";

    private final Context context;
    private final KeyStoreProvider keyStoreProvider;
    private final SharedPreferences preferences;

    public KeySourceV19(@NonNull final Context context, @NonNull final KeyStoreProvider keyStoreProvider) {
        this.context = context;
        this.keyStoreProvider = keyStoreProvider;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public SecretKey getAesKey(@NonNull final String alias) throws GeneralSecurityException, IOException {
        return getOrCreate(alias);
    }

    @NonNull
    @Override
    public SecretKey getHmacKey(@NonNull final String alias) throws GeneralSecurityException, IOException {
        // Wrapped keys come back as AES keys; the HMAC key is the same bytes under the HMAC algorithm.
        return new SecretKeySpec(getOrCreate(alias + HMAC_SUFFIX).getEncoded(), HMAC_SHA256_ALGORITHM);
    }

    @Override
    public boolean purgeKey(@NonNull final String alias) {
        boolean present = preferences.contains(alias) || preferences.contains(alias + HMAC_SUFFIX);
        preferences.edit().remove(alias).remove(alias + HMAC_SUFFIX).apply();
        return present;
    }

    @NonNull
    private synchronized SecretKey getOrCreate(String name) throws GeneralSecurityException, IOException {
        SecretKeyWrapper wrapper = new SecretKeyWrapper(context, keyStoreProvider, WRAPPER_ALIAS);
        String stored = preferences.getString(name, null);
        if (stored != null) {
            return wrapper.unwrap(Base64.decode(stored, Base64.NO_WRAP));
        }
        KeyGenerator generator = KeyGenerator.getInstance(AES_ALGORITHM);
        generator.init(AES_KEY_SIZE);
        SecretKey key = generator.generateKey();
        preferences.edit().putString(name, Base64.encodeToString(wrapper.wrap(key), Base64.NO_WRAP)).apply();
        return key;
    }
}
