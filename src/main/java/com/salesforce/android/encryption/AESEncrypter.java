package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Supplies fundamental encrypt/decrypt capabilities using a normal/not-wrapping AES key
 */
public class AESEncrypter implements Encrypter {

    /**
     * Transformation type used in Cipher when GCM is not supported
     */
    private static final String CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Transformation type used in Cipher when GCM is supported
     */
    private static final String GCM_TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * Length of the randomly generated Initialization Vector (IV) used/prepended
     * to the cipher-ed message when GCM is not supported
     */
    private static final int CBC_IV_LENGTH = 16;

    /**
     * Length of the randomly generated Initialization Vector (IV) used/prepended
     * to the cipher-ed message when GCM is supported
     */
    private static final int GCM_IV_LENGTH = 12;

    /**
     * Tag Length used when initializing GCMParameterSpec, the class that extends AlgorithmParameterSpec
     * specifically for GCM mode
     */
    private static final int GCM_TAG_LENGTH = 128;

    /**
     * Number of bytes at the front of an encrypted byte array to hold extra metadata
     */
    private static final int NUMBER_OF_HEADER_BYTES = 2;

    /**
     * Index within (first) header bytes to indicate an encrypted byte array was encrypted with GCM
     */
    private static final int INDEX_IS_ENCRYPTED_WITH_GCM = 0;

    /**
     * Index within (first) header bytes to indicate length of Initialization Vector bytes
     * that follow, during decryption
     */
    private static final int INDEX_IV_LENGTH = 1;

    /**
     * KeySource used for fetching encryption keys
     */
    private final KeySource keySource;

    AESEncrypter(final KeySource keySource) {
        this.keySource = keySource;
    }

    /**
     * Generates an initialization vector (IV), uses it to encrypt the supplied message
     *
     * @param message The public message to be encrypted
     * @return ({@link EncryptedData} object which holds the encrypted bytes, IV, and transformation used
     * @throws GeneralSecurityException Thrown when encryption fails
     */
    @Override
    public EncryptedData encrypt(@NonNull final String keyAlias, @NonNull final byte[] message) throws GeneralSecurityException, IOException {
        final boolean isGCMSupported = isGCMSupported();
       // Each call draws a fresh IV, 12 bytes for GCM or 16 for CBC, so encrypting the same
       // message twice gives different output.
       return encrypt(keyAlias, message, generateIV(isGCMSupported ? GCM_IV_LENGTH : CBC_IV_LENGTH));
    }

    /**
     * Encrypts the supplied message and returns the encrypted bytes
     * @param keyAlias      - {@code String} - alias of the AES key used to encrypt
     * @param message       - {@code byte[]} - plain-text to be encrypted
     * @param iv            - {@code byte[]} - Initialization Vector to be used in encryption, should be random
     * @return              - {@link EncryptedData}, the bytes of the plain-text that have been encrypted
     * @throws GeneralSecurityException  - Thrown when encryption fails
     */
    @NonNull
    @Override
    public EncryptedData encrypt(@NonNull final String keyAlias, @NonNull final byte[] message, @NonNull final byte[] iv) throws GeneralSecurityException, IOException {
        // The GCM flag chosen here is recorded in the returned EncryptedData, so decryption can
        // pick the matching transformation later.
        final boolean isGCMSupported = isGCMSupported();
        SecretKey secretKey = keySource.getAesKey(keyAlias);
        final Cipher cipher = Cipher.getInstance(isGCMSupported ? GCM_TRANSFORMATION : CBC_TRANSFORMATION);
        final AlgorithmParameterSpec algorithmParameterSpec = createParameterSpec(iv, isGCMSupported);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, algorithmParameterSpec);
        // With GCM the output is the ciphertext followed by a 128-bit (16-byte) tag, so a 4-byte
        // message encrypts to 20 bytes.
        final byte[] encryptedMessage = cipher.doFinal(message);
        // The GCM flag is taken from the spec actually used, so it always matches the
        // transformation chosen above.
        return new EncryptedData(encryptedMessage, iv, algorithmParameterSpec instanceof GCMParameterSpec);
    }

    /**
     * Decrypts message using the Initialization Vector held by the supplied {@link EncryptedData}
     * @param keyAlias          - {@code String} - alias of the AES key used to decrypt
     * @param encryptedData     - {@code EncryptedData} - encrypted bytes, IV, and whether GCM was used
     * @throws GeneralSecurityException - Thrown when decryption fails
     * @return              - {@code byte[]} - plain-text result from decrypting the previously encrypted message
     */
    @NonNull
    @Override
    public byte[] decrypt(@NonNull final String keyAlias, @NonNull final EncryptedData encryptedData) throws GeneralSecurityException, IOException {
        return decrypt(keyAlias, encryptedData.getEncryptedBytes(), encryptedData.getIV(), encryptedData.isEncryptedWithGCM());
    }

    /**
     * Strips meta-data from the leading header bytes and uses that data to decrypt the
     * remaining bytes of the encodedMessage.
     *
     * @param keyAlias          - {@code String} - Key alias of AES key to decrypt
     * @param encodedMessage    - {@code byte[]} - Message, including meta-data header, to be decoded/decrypted
     * @throws GeneralSecurityException - Thrown when decryption fails
     * @return                  - {@code byte[]} - plain-text result from decrypting the encoded message
     */
    @NonNull
    @Override
    public byte[] decrypt(@NonNull final String keyAlias, @NonNull final byte[] encodedMessage) throws GeneralSecurityException, IOException {

        // The first few bytes of the message give information about the message, like what transformation type
        boolean encryptedWithGCM = encodedMessage[INDEX_IS_ENCRYPTED_WITH_GCM] != 0;
        // This is a signed byte, so the layout only holds for IV lengths from 0 to 127. Both IV
        // sizes used here (12 and 16) fit.
        byte ivBytesLength = encodedMessage[INDEX_IV_LENGTH];

        // The IV is stored immediately after the headerBytes, the remaining bytes contain the encrypted message
        final byte[] iv = new byte[ivBytesLength];
        // Example: a 34-byte input with a 12-byte IV leaves 34 - 12 - 2 = 20 bytes of ciphertext.
        // An input shorter than its header plus IV makes this size negative and throws.
        final byte[] encryptedMessage = new byte[encodedMessage.length - ivBytesLength - NUMBER_OF_HEADER_BYTES];

        // Populate the IV and the remaining bytes from the encoded message's remaining bytes
        System.arraycopy(encodedMessage, NUMBER_OF_HEADER_BYTES, iv, 0, iv.length);
        System.arraycopy(encodedMessage, NUMBER_OF_HEADER_BYTES + iv.length, encryptedMessage, 0, encryptedMessage.length);

        // The header flag, not the current GCM setting, picks the transformation, so data keeps
        // decrypting with the mode it was written in.
        return decrypt(keyAlias, encryptedMessage, iv, encryptedWithGCM);
    }

    /**
     * Decrypts message using provided randomly-generated Initialization Vector
     * @param keyAlias          - {@code String} - alias of the AES key used to decrypt
     * @param encryptedMessage  - {@code byte[]} - bytes of the message to be decrypted
     * @param iv                - {@code byte[]} - Initialization Vector to be used in decryption
     * @param isGCM             - true if the message was encrypted with GCM
     * @throws GeneralSecurityException - Thrown when decryption fails
     * @return              - {@code byte[]} - plain-text result from decrypting the previously encrypted message
     */
    @NonNull
    @Override
    public byte[] decrypt(@NonNull final String keyAlias, @NonNull final byte[] encryptedMessage, @NonNull final byte[] iv, boolean isGCM) throws GeneralSecurityException, IOException {
        SecretKey secretKey = keySource.getAesKey(keyAlias);
        Cipher cipher = Cipher.getInstance(isGCM ? GCM_TRANSFORMATION : CBC_TRANSFORMATION);
        // Under GCM a wrong key, a wrong IV or altered bytes make doFinal throw instead of
        // returning garbage.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, createParameterSpec(iv, isGCM));
        return cipher.doFinal(encryptedMessage);
    }

    /**
     * Writes the layout read by decrypt(String, byte[]): byte 0 is the GCM flag (1 or 0), byte 1
     * is the IV length, then the IV, then the ciphertext. Example: a 12-byte IV and 20 bytes of
     * ciphertext give 34 bytes.
     */
    @NonNull
    static byte[] encodeEncryptionResult(@NonNull final EncryptedData encryptedData) {
        final byte[] iv = encryptedData.getIV();
        final byte[] encryptedMessage = encryptedData.getEncryptedBytes();

        // Give enough room to store the two header bytes, the iv byte array, and the message itself
        final byte[] encodedMessage = new byte[NUMBER_OF_HEADER_BYTES + iv.length + encryptedMessage.length];

        // Store if the message was encrypted with GCM & the size of the IV
        encodedMessage[INDEX_IS_ENCRYPTED_WITH_GCM] = (byte) (encryptedData.isEncryptedWithGCM() ? 1 : 0);
        // The cast keeps only the low 8 bits, so the IV length must stay at or below 127 to read
        // back correctly.
        encodedMessage[INDEX_IV_LENGTH] = (byte) iv.length;

        // Store the byte array representing the IV, then store the encrypted message
        System.arraycopy(iv, 0, encodedMessage, NUMBER_OF_HEADER_BYTES, iv.length);
        System.arraycopy(encryptedMessage, 0, encodedMessage, iv.length + NUMBER_OF_HEADER_BYTES, encryptedMessage.length);

        return encodedMessage;
    }

    /**
     * Creates a byte array of the given length and fills it with randomly generated bytes
     * @param IVLength - length of the byte array to generate
     * @return      - A byte array filled by a SecureRandom object
     *
     */
    private byte[] generateIV(final int IVLength) {
        final byte[] iv = new byte[IVLength];
        // A fresh SecureRandom per call gives unpredictable IVs. Reusing an IV with the same key
        // under GCM must be avoided.
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    /**
     * Returns an instance of either GCMParameterSpec or IvParameterSpec depending on if
     * GCM is being used
     *
     * @param iv - randomly-generated byte array - should be a specific size based on whether GCM is being used
     * @param isGCMSupported - determines which version of AlgorithmParameterSpec is returned
     * @return an instance of either GCMParameterSpec or IvParameterSpec depending on if
     * GCM is being used
     */
    private AlgorithmParameterSpec createParameterSpec(byte[] iv, boolean isGCMSupported) {
        // The tag length is in bits. The IV length must match the mode: 12 bytes for GCM, 16 for
        // CBC.
        return isGCMSupported ? new GCMParameterSpec(GCM_TAG_LENGTH, iv) : new IvParameterSpec(iv);
    }

    private boolean isGCMSupported() {
        return true;
    }
}
