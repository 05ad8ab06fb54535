package com.salesforce.android.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Test;

public class AESEncrypterTest {
    private final SecretKey aesKey = newAesKey();

    private final KeySource keySource = new KeySource() {
        @Override
        public SecretKey getAesKey(String alias) {
            return aesKey;
        }

        @Override
        public SecretKey getHmacKey(String alias) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean purgeKey(String alias) {
            return false;
        }
    };

    private static SecretKey newAesKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(KeySource.AES_KEY_SIZE);
            return generator.generateKey();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void encodedMessageCarriesItsIvAndModeAndDecryptsBack() throws Exception {
        AESEncrypter encrypter = new AESEncrypter(keySource);
        byte[] message = "case 00001026".getBytes(StandardCharsets.UTF_8);

        EncryptedData encrypted = encrypter.encrypt("db", message);
        byte[] encoded = AESEncrypter.encodeEncryptionResult(encrypted);

        assertEquals(1, encoded[0]);
        assertEquals(encrypted.getIV().length, encoded[1]);
        assertArrayEquals(message, encrypter.decrypt("db", encoded));
        assertArrayEquals(message, encrypter.decrypt("db", encrypted));
    }

    @Test
    public void alteredCipherTextIsRejected() throws Exception {
        AESEncrypter encrypter = new AESEncrypter(keySource);
        byte[] encoded = AESEncrypter.encodeEncryptionResult(
                encrypter.encrypt("db", "secret".getBytes(StandardCharsets.UTF_8)));
        encoded[encoded.length - 1] ^= 1;
        try {
            encrypter.decrypt("db", encoded);
            fail("GCM must reject a changed message");
        } catch (GeneralSecurityException expected) {
            // the authentication tag no longer matches
        }
    }
}
