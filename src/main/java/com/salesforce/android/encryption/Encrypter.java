package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Simple interface meant to be used for encrypting/decrypting using a digest or regular AES key.
 * Initialization Vector should only be used by implementations of {@link Encrypter}
 */
public interface Encrypter {
    /**
     * Given the alias of a key and a plain-text message, returns an instance of EncryptedData
     * @param keyAlias - {@code String} - The alias of the wrapped key
     * @param message - {@code byte[]} -  The message to be encrypted
     * @return - an instance of EncryptedData
     * @throws GeneralSecurityException Thrown when encryption fails
     * @throws IOException Thrown when {@link KeySource} is unable to obtain a key
     */
    EncryptedData encrypt(@NonNull final String keyAlias, @NonNull final byte[] message) throws GeneralSecurityException, IOException;

    /**
     * Given the alias of a key, a plain-text message and an Initialization Vector, returns the encrypted data
     * @param keyAlias - {@code String} - The alias of the wrapped key
     * @param message - {@code byte[]} -  The message to be encrypted
     * @param iv - byte[] - The Initialization Vector used to encrypt the message
     * @return - an instance of EncryptedData holding the encrypted bytes and the iv used to generate them
     * @throws GeneralSecurityException Thrown when encryption fails
     * @throws IOException Thrown when {@link KeySource} is unable to obtain a key
     */
    EncryptedData encrypt(@NonNull final String keyAlias, @NonNull final byte[] message, @NonNull final byte[] iv)
            throws GeneralSecurityException, IOException;

    /**
     * Given the alias of a key and previously encrypted data, returns the decrypted bytes
     * @param keyAlias - {@code String} - The alias of the wrapped key
     * @param encryptedData - {@code EncryptedData} -  An EncryptedData object which contains bytes previously encrypted and the byte[]
     * used to encrypt them
     * @return - The bytes of the decrypted message
     * @throws GeneralSecurityException Thrown when decryption fails
     * @throws IOException Thrown when {@link KeySource} is unable to obtain a key
     */
    byte[] decrypt(@NonNull String keyAlias, @NonNull final EncryptedData encryptedData) throws GeneralSecurityException, IOException;

    /**
     *
     * @param keyAlias - {@code String} - The alias of the wrapped key
     * @param encryptedMessage - A byte array where the leading header bytes indicate if the message was encrypted using GCM, and
     * the size of the IV in bytes. Following bytes are the IV in the size described in the header bytes, and then the bytes
     * of the previously encrypted message.
     * @return The decrypted version of the message, represented by a byte array
     * @throws GeneralSecurityException Thrown when decryption fails
     * @throws IOException Thrown when {@link KeySource} is unable to obtain a key
     */
    byte[] decrypt(@NonNull String keyAlias, @NonNull byte[] encryptedMessage)
            throws GeneralSecurityException, IOException;

    /**
     * Given a decryption key and a byte array holding an encrypted message and the iv, returns the decrypted message
     * @param keyAlias - {@code String} - The alias of the wrapped key
     * @param encryptedMessage - {@code byte[]} - Message to be decrypted
     * @param iv - {@code byte[]} - The Initialization Vector used when the message was encrypted
     * @param isGCM - {@code boolean} - True if the message was encrypted using GCM, false otherwise
     * @return - {@code byte[]} -  The decrypted version of the message
     * @throws GeneralSecurityException Thrown when decryption fails
     * @throws IOException Thrown when {@link KeySource} is unable to obtain a key
     */
    byte[] decrypt(@NonNull String keyAlias, @NonNull byte[] encryptedMessage, @NonNull byte[] iv, boolean isGCM)
            throws GeneralSecurityException, IOException;
}
