/*
 * Wraps and unwraps AES secret keys with an RSA key pair kept in the Android key store under a
 * given alias. The constructor creates the pair if the alias is absent, then reads it back as a
 * private key entry and keeps both halves in memory. wrap encrypts a key with the public half and
 * unwrap recovers it with the private half. One cipher instance is shared and re-initialised
 * before every wrap or unwrap, so its mode is always that of the latest call.
 */
package com.salesforce.android.encryption;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * Handles wrapping and unwrapping AES keys directly and using key generator parameters
 */
public class SecretKeyWrapper {
    private final Cipher cipher;
    private final KeyPair keyPair;

    SecretKeyWrapper(@NonNull final Context context, @NonNull final KeyStoreProvider keyStoreProvider, @NonNull final String aliasString)
            throws GeneralSecurityException, IOException {

        this.cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        final KeyStore keyStore = keyStoreProvider.getKeyStore();

        // A pair is generated only when the alias is missing, and an existing alias is reused, so
        // keys wrapped in earlier runs can still be unwrapped.
        if (!keyStore.containsAlias(aliasString)) {
            generateKeyPair(context, keyStoreProvider.getKeyStoreType(), aliasString);
        }

        // The cast requires the alias to hold a private key entry; any other entry type makes this
        // line throw a ClassCastException.
        final KeyStore.PrivateKeyEntry privateKeyEntry =
                (KeyStore.PrivateKeyEntry) keyStore.getEntry(aliasString, null);
        this.keyPair = new KeyPair(privateKeyEntry.getCertificate().getPublicKey(),
                privateKeyEntry.getPrivateKey());
    }

    /**
     * Generates a new KeyPair using a {@link KeyPairGenerator}, spec'd with a
     * {@link KeyPairGeneratorSpec}
     * @param context Context to use in the {@link KeyPairGeneratorSpec.Builder}
     */
    private static void generateKeyPair(
            @NonNull final Context context, @NonNull final String keyStoreType, @NonNull final String aliasString)
            throws GeneralSecurityException {

        final Calendar start = new GregorianCalendar();
        final Calendar end = new GregorianCalendar();
        // The self-signed certificate is valid from now until one hundred years later.
        end.add(Calendar.YEAR, 100);

        final KeyPairGeneratorSpec kpgs = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(aliasString)
                .setSubject(new X500Principal("CN=" + aliasString))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        final KeyPairGenerator keyPairGenerator =
                KeyPairGenerator.getInstance("RSA", keyStoreType);

        keyPairGenerator.initialize(kpgs);
        keyPairGenerator.generateKeyPair();
    }

    @NonNull
    byte[] wrap(@NonNull final SecretKey key) throws GeneralSecurityException {
        cipher.init(Cipher.WRAP_MODE, keyPair.getPublic());
        return cipher.wrap(key);
    }

    @NonNull
    SecretKey unwrap(@NonNull final byte[] encryptedAESKey) throws GeneralSecurityException {
        cipher.init(Cipher.UNWRAP_MODE, keyPair.getPrivate());
        // The recovered bytes are rebuilt as a secret key under the same AES algorithm name that
        // KeySource declares.
        return (SecretKey) cipher.unwrap(encryptedAESKey, KeySource.AES_ALGORITHM, Cipher.SECRET_KEY);
    }
}
