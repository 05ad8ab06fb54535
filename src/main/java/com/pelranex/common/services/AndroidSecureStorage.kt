/*
 * Stores string key-value pairs in an encrypted SharedPreferences file. Writes are queued with
 * apply, and reads return null for missing keys.
 */
package com.pelranex.common.services

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.pelranex.common.service.SecureStorage

/**
 * An Android-specific implementation of [SecureStorage] that is using EncryptedSharedPreferences
 * under the hood.
 */
class AndroidSecureStorage(context: Context) : SecureStorage {
    /**
     * AES256_SIV encrypts keys deterministically, so the same key always encrypts the same way and
     * can be looked up. Values use AES256_GCM. The AES256_GCM master key is kept by the Android
     * Keystore.
     */
    private val encryptedSharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            STORAGE_FILENAME,
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * apply updates memory at once and writes to disk in the background, so a following getString
     * already sees the value.
     */
    override fun putString(key: String, value: String) {
        encryptedSharedPreferences.edit().putString(key, value).apply()
    }

    override fun getString(key: String): String? = encryptedSharedPreferences.getString(key, null)

    override fun delete(key: String) {
        encryptedSharedPreferences.edit().remove(key).apply()
    }

    override fun clear() {
        encryptedSharedPreferences.edit().clear().apply()
    }

    companion object {
        /**
         * Changing this name points to a new, empty file, and earlier stored values are no longer
         * read.
         */
        private const val STORAGE_FILENAME = "encrypted_shared_prefs"
    }
}
