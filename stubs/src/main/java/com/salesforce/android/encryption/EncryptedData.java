// Stand-in for the Salesforce service SDK's EncryptedData (com.salesforce.android.encryption), which the
// partial encryption sources use but lack and no registry here serves: encrypted bytes, the IV used and
// whether GCM was used.
package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

public class EncryptedData {
    private final byte[] encryptedBytes;
    private final byte[] iv;
    private final boolean encryptedWithGCM;

    public EncryptedData(@NonNull byte[] encryptedBytes, @NonNull byte[] iv, boolean encryptedWithGCM) {
        this.encryptedBytes = encryptedBytes;
        this.iv = iv;
        this.encryptedWithGCM = encryptedWithGCM;
    }

    @NonNull
    public byte[] getEncryptedBytes() {
        return encryptedBytes;
    }

    @NonNull
    public byte[] getIV() {
        return iv;
    }

    public boolean isEncryptedWithGCM() {
        return encryptedWithGCM;
    }

    /** The stored form: mode and IV length header, the IV, then the encrypted bytes (see AESEncrypter). */
    @NonNull
    public byte[] toByteArray() {
        return AESEncrypter.encodeEncryptionResult(this);
    }
}
