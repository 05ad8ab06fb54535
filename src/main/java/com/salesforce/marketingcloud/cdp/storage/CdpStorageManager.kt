/*
 * Owns the CDP database and the secure preference stores, one per area. Building it opens the
 * database at once, and init then throws IllegalStateException if the deprovision flag is set.
 * Otherwise init verifies every table, so a corrupt schema also fails construction. The preference
 * stores and the event DAO are created lazily on first use. deprovision sets the flag before
 * wiping the other stores and the queued events, so every later construction fails.
 */
package com.salesforce.marketingcloud.cdp.storage

import android.content.SharedPreferences
import com.salesforce.marketingcloud.cdp.storage.dao.QueueEventDao
import com.salesforce.marketingcloud.cdp.storage.dao.QueueEventDaoImpl
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents

class CdpStorageManager(private val components: SFMCSdkComponents) {

    companion object {
        const val DB_NAME = "storage.db"

        private const val KEY_TENANT_DEPROVISIONED = "KEY_TENANT_DEPROVISIONED"
    }

    internal val cdpSQLiteOpenHelper = CdpSQLiteOpenHelper(DB_NAME, components)

    /**
     * Property initializers run in declaration order, so the database opens before the deprovision
     * check in init.
     */
    private val writeableDatabase = cdpSQLiteOpenHelper.writableDatabase

    private val storageManager = components.storageManager

    val consentPreferences: SharedPreferences
        by lazy { storageManager.getSecurePrefs("consent") }

    val sessionPreferences: SharedPreferences
        by lazy { storageManager.getSecurePrefs("session") }

    val locationPreferences: SharedPreferences
        by lazy { storageManager.getSecurePrefs("location") }

    val authPreferences: SharedPreferences
        by lazy { storageManager.getSecurePrefs("auth") }

    val provisionPreferences: SharedPreferences
        by lazy { storageManager.getSecurePrefs("provisioning") }

    val queueEventDao: QueueEventDao by lazy {
        QueueEventDaoImpl(
            writeableDatabase,
            components.encryptionManager
        )
    }

    init {
        if (isTenantDeprovisioned()) {
            throw IllegalStateException("appId has been deprovisioned.")
        }

        cdpSQLiteOpenHelper.verifyDatabaseReady()
    }

    fun tearDown() {
        // Drops the DAO's database reference; if the DAO was never used, the lazy delegate creates
        // it here first.
        queueEventDao.db = null
    }

    fun deprovision() {
        // commit writes synchronously, so the flag is persisted before the other stores are
        // cleared.
        provisionPreferences.edit().putBoolean(KEY_TENANT_DEPROVISIONED, true).commit()
        sessionPreferences.edit().clear().commit()
        consentPreferences.edit().clear().commit()
        locationPreferences.edit().clear().commit()
        authPreferences.edit().clear().commit()
        queueEventDao.delete(null)
    }

    fun isTenantDeprovisioned(): Boolean {
        // Returns false when the flag has never been written.
        return provisionPreferences.getBoolean(KEY_TENANT_DEPROVISIONED, false)
    }

}
