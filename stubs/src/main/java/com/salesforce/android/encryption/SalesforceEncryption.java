// Stand-in for the Salesforce service SDK's SalesforceEncryption (com.salesforce.android.encryption),
// which DatabaseAccess and OfflineResourceCache use but the tree lacks and no registry here serves:
// AES encryption (the tree's AESEncrypter) and HMAC-SHA256 hashes under key-store keys named by an
// alias, and removal of those keys.
package com.salesforce.android.encryption;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public class SalesforceEncryption {
    private final KeySource keySource;
    private final AESEncrypter encrypter;

    public SalesforceEncryption(@NonNull final Context context) {
        KeyStoreProvider keyStoreProvider = new KeyStoreProvider();
        keySource = new KeySourceV28(keyStoreProvider, new KeySourceV19(context, keyStoreProvider));
        encrypter = new AESEncrypter(keySource);
    }

    /** The HMAC-SHA256 of the data under the alias's key, Base64 without line breaks. */
    @NonNull
    public String hashStringWithHmac(@NonNull final String keyAlias, @NonNull final String data)
            throws GeneralSecurityException, IOException {
        Mac mac = Mac.getInstance(KeySource.HMAC_SHA256_ALGORITHM);
        mac.init(keySource.getHmacKey(keyAlias));
        return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @NonNull
    public EncryptedData encrypt(@NonNull final String keyAlias, @NonNull final byte[] message)
            throws GeneralSecurityException, IOException {
        return encrypter.encrypt(keyAlias, message);
    }

    /** Decrypts the stored form made by EncryptedData.toByteArray. */
    @NonNull
    public byte[] decrypt(@NonNull final String keyAlias, @NonNull final byte[] encodedMessage)
            throws GeneralSecurityException, IOException {
        return encrypter.decrypt(keyAlias, encodedMessage);
    }

    public boolean purgeKey(@NonNull final String keyAlias) {
        return keySource.purgeKey(keyAlias);
    }
}
