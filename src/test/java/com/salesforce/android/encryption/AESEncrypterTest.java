/*
 * Checks AESEncrypter's round trip with a fixed in-memory AES key, the first two bytes of its
 * encoded result and the rejection of a changed ciphertext. It also checks that
 * KeySourceV28.isApi19Key tells an RSA private-key entry from an AES secret-key entry in a key
 * store. The test's KeySource gives the same key for every alias, so encrypt and decrypt share
 * only that key.
 */
package com.salesforce.android.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Test;

public class AESEncrypterTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a freshly generated key.
     */
    private final SecretKey aesKey = newAesKey();

    private final KeySource keySource = new KeySource() {
        @Override
        public SecretKey getAesKey(String alias) {
            return aesKey;
        }

        @Override
        public SecretKey getHmacKey(String alias) {
            // Any HMAC request throws, so these tests pass only while encrypting and decrypting
            // ask for the AES key alone.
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

        // The second byte must equal the IV length; as a signed byte it can match only while that
        // length is at most 127.
        assertEquals(1, encoded[0]);
        assertEquals(encrypted.getIV().length, encoded[1]);
        assertArrayEquals(message, encrypter.decrypt("db", encoded));
        // Both decrypt forms, from the encoded bytes and from the EncryptedData itself, must give
        // the message back.
        assertArrayEquals(message, encrypter.decrypt("db", encrypted));
    }

    @Test
    public void alteredCipherTextIsRejected() throws Exception {
        AESEncrypter encrypter = new AESEncrypter(keySource);
        byte[] encoded = AESEncrypter.encodeEncryptionResult(
                encrypter.encrypt("db", "secret".getBytes(StandardCharsets.UTF_8)));
        // This flips one bit in the last byte, and decrypt must then throw
        // GeneralSecurityException. The AssertionError from fail is not taken by that catch, so a
        // decrypt that succeeds fails the test.
        encoded[encoded.length - 1] ^= 1;
        try {
            encrypter.decrypt("db", encoded);
            fail("GCM must reject a changed message");
        } catch (GeneralSecurityException expected) {
            // the authentication tag no longer matches
        }
    }

    @Test
    public void legacyRsaKeyPairIsTakenForAnApi19Key() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        char[] password = "pw".toCharArray();
        // JCEKS can hold both entry kinds: a private key with its certificate chain and a bare
        // secret key, which the plain JKS type cannot store.
        KeyStore keyStore = KeyStore.getInstance("JCEKS");
        keyStore.load(null, null);
        keyStore.setKeyEntry("legacy", pair.getPrivate(), password,
                new Certificate[] {certificateOf(pair.getPublic())});
        keyStore.setKeyEntry("current", aesKey, password, null);

        KeySourceV28 keySource = new KeySourceV28(new KeyStoreProvider(), null);

        assertTrue(keySource.isApi19Key(keyStore, "legacy"));
        assertFalse(keySource.isApi19Key(keyStore, "current"));
    }

    /**
     * A bare certificate carrying only the public key, which is enough for setKeyEntry, since that
     * call refuses a private key without a chain. Its verify methods accept anything.
     */
    private static Certificate certificateOf(final PublicKey publicKey) {
        return new Certificate("X.509") {
            @Override
            public byte[] getEncoded() {
                return publicKey.getEncoded();
            }

            @Override
            public void verify(PublicKey key) {
            }

            @Override
            public void verify(PublicKey key, String sigProvider) {
            }

            @Override
            public String toString() {
                return "certificate of " + publicKey.getAlgorithm();
            }

            @Override
            public PublicKey getPublicKey() {
                return publicKey;
            }
        };
    }
}
