/*
 * Opens a per-user encrypted database and keeps a shared-preferences registry of the database
 * files it has created. The Builder derives a user identifier from an optional user id plus a
 * device id, names the file by hashing the SDK identifier with that, and fills in defaults for the
 * open helper, encryption and preferences. getDatabase opens with a password from
 * hashStringWithHmac over the name and user identifier, retrying once through a helper built with
 * the migration hook. The helper reports creation back here to add a registry entry, which delete
 * and deleteAll consult when removing files, entries and stored keys.
 */
package com.salesforce.android.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.android.encryption.SalesforceEncryption;
import com.salesforce.android.service.common.utilities.hashing.Hash;
import com.salesforce.android.service.common.utilities.internal.device.DeviceIdentifier;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.util.Map;
import java.util.Set;

import android.database.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

/**
 * Provides an access point for interacting with an encrypted database.
 */
public class DatabaseAccess implements InternalOpenHelper.OnDatabaseCreatedListener {
    private static final ServiceLogger log = ServiceLogging.getLogger(DatabaseAccess.class);

    /**
     * Name of the preferences file used as the registry: each key is a database file name and the
     * stored value is always 0.
     */
    private static final String SHARED_PREFS_DATABASE_LIST_NAME = "com.salesforce.android.database";

    private final SharedPreferences mSharedPreferences;
    private final InternalOpenHelper mDbHelper;
    private final InternalOpenHelper.Builder mDbHelperBuilder;
    private final SalesforceEncryption mSalesforceEncryption;
    private final SQLiteDatabaseHook mDatabaseHook;
    /**
     * Device id alone, or user id followed by device id; an input to both the file name and the
     * password.
     */
    final String mUserIdentifier;
    /**
     * Hashed file name of this instance's database, also its registry key and the name its
     * encryption key is purged under.
     */
    final String mDatabaseName;

    protected DatabaseAccess(Builder builder) {
        mDbHelper = builder.mInternalOpenHelper;
        mDbHelperBuilder = builder.mInternalOpenHelperBuilder;
        mSalesforceEncryption = builder.mSalesforceEncryption;
        mSharedPreferences = builder.mSharedPreferences;
        mUserIdentifier = builder.mUserIdentifier;
        mDatabaseName = builder.mDatabaseName;
        mDatabaseHook = builder.mDatabaseHook;

        // Registered before any open, because the helper's onCreate fires during the first
        // getWritableDatabase and must reach onDatabaseCreated.
        mDbHelper.setOnDatabaseCreatedListener(this);
    }

    public SQLiteDatabase getDatabase() {
        // If getWritableDatabase() fails, attempt to migrate the data by building a helper with
        // the migration hook, then try to get the writable database again.  If this still fails,
        // let it crash.
        try {
            // The primary helper is built without the database hook, so this first attempt opens
            // the file as it is.
            return mDbHelper.getWritableDatabase(obtainPassword());
        } catch (SQLException e) {
            log.info("Encountered an exception when getting database. Attempting db migration");
            // The retry helper carries the hook, by default InternalDatabaseHook, which migrates
            // the file's cipher format after keying; a second SQLException propagates to the
            // caller.
            InternalOpenHelper migrationHelper = mDbHelperBuilder
                    .databaseHook(mDatabaseHook)
                    .build();
            return migrationHelper.getWritableDatabase(obtainPassword());
        }
    }

    /**
     * Opens the database, lets the DatabaseHelper empty it through onClear, then closes it, so a
     * later caller must call getDatabase again.
     */
    public void clear() {
        SQLiteDatabase db = getDatabase();
        mDbHelper.onClear(db);
        db.close();
    }

    public void delete() {
        // A database is deleted only if onDatabaseCreated recorded it; files that exist without a
        // registry entry are left alone.
        if (mSharedPreferences.contains(mDatabaseName)) {
            deletePermanently(mDbHelper, mDatabaseName);
        }
    }

    /**
     * Walks every registered name, reusing this instance's helper for its own file and building a
     * throwaway helper for each other name from the shared builder.
     */
    public void deleteAll() {
        for (String databaseName : getAllDatabaseNames()) {
            if (databaseName.equals(this.mDatabaseName)) {
                deletePermanently(mDbHelper, this.mDatabaseName);
            } else {
                InternalOpenHelper internalOpenHelper = mDbHelperBuilder
                        .databaseFileName(databaseName)
                        .build();

                deletePermanently(internalOpenHelper, databaseName);
            }
        }
    }

    /**
     * Called from InternalOpenHelper.onCreate, so only a newly created file is recorded; reopening
     * an existing one adds nothing.
     */
    @Override
    public void onDatabaseCreated() {
        // Add the db to shared prefs with a 0
        mSharedPreferences.edit()
                .putInt(mDatabaseName, 0)
                .apply();
    }

    /**
     * The password depends only on the database name and user identifier, so each open of the same
     * database derives the same value.
     */
    private String obtainPassword() {
        // Generate a hash with secret
        String passcode;
        try {
            passcode = mSalesforceEncryption.hashStringWithHmac(mDatabaseName, mUserIdentifier);
        } catch (Exception e) {
            log.error("Encountered an exception when obtaining database password from keystore\n{}", e);
            // Fail rather than open or create the database with a predictable password.
            throw new IllegalStateException("Unable to obtain database password", e);
        }

        return passcode;
    }

    /**
     * The key set of the registry is the list of known database names; values are ignored.
     */
    private Set<String> getAllDatabaseNames() {
        Map<String, ?> allDbEntries = mSharedPreferences.getAll();
        return allDbEntries.keySet();
    }

    /**
     * Removes the file, then its registry entry, then its encryption key; the entry and key are
     * removed even if the file deletion did not succeed.
     */
    private void deletePermanently(InternalOpenHelper dbHelper, String databaseName) {
        dbHelper.delete();
        mSharedPreferences.edit()
                .remove(databaseName)
                .apply();
        boolean wasKeyRemoved = mSalesforceEncryption.purgeKey(databaseName);
        if (wasKeyRemoved) {
            log.info("Secret key for {} has been removed from the KeyStore",
                    databaseName);
        }
    }

    /**
     * Collects collaborators for DatabaseAccess; only context and DatabaseHelper are required,
     * every other value gets a default in build().
     */
    static class Builder {
        protected Context mContext;
        protected DatabaseHelper mDatabaseHelper;
        protected String mUserId;
        protected String mDatabaseName;
        protected String mUserIdentifier;
        protected String mDeviceIdentifier;
        protected SQLiteDatabaseHook mDatabaseHook;
        protected InternalOpenHelper mInternalOpenHelper;
        protected InternalOpenHelper.Builder mInternalOpenHelperBuilder;
        protected SalesforceEncryption mSalesforceEncryption;
        protected SharedPreferences mSharedPreferences;

        Builder with(Context context) {
            mContext = context;
            return this;
        }

        Builder forUser(String userId) {
            mUserId = userId;
            return this;
        }

        Builder databaseHelper(DatabaseHelper dbHelper) {
            mDatabaseHelper = dbHelper;
            return this;
        }

        Builder databaseHook(SQLiteDatabaseHook dbHook) {
            mDatabaseHook = dbHook;
            return this;
        }

        Builder internalOpenHelper(InternalOpenHelper internalOpenHelper) {
            mInternalOpenHelper = internalOpenHelper;
            return this;
        }

        Builder internalOpenHelperBuilder(InternalOpenHelper.Builder builder) {
            mInternalOpenHelperBuilder = builder;
            return this;
        }

        Builder encryption(SalesforceEncryption encryption) {
            mSalesforceEncryption = encryption;
            return this;
        }

        Builder sharedPreferences(SharedPreferences sharedPreferences) {
            mSharedPreferences = sharedPreferences;
            return this;
        }

        Builder deviceIdentifier(String deviceIdentifier) {
            mDeviceIdentifier = deviceIdentifier;
            return this;
        }

        /**
         * Defaults are filled in a set order: the user identifier needs the device id, the file
         * name needs the user identifier, and the default helper needs the file name.
         */
        public DatabaseAccess build() {
            Arguments.checkNotNull(mContext);
            Arguments.checkNotNull(mDatabaseHelper);

            // This hook is handed to DatabaseAccess for the migration retry only, not to the
            // primary helper built below.
            if (mDatabaseHook == null) {
                mDatabaseHook = new InternalDatabaseHook();
            }

            if (mDeviceIdentifier == null) {
                DeviceIdentifier deviceIdentifier = new DeviceIdentifier.Builder()
                        .with(mContext)
                        .build();
                mDeviceIdentifier = deviceIdentifier.getDeviceId();
            }

            // UserIdentifier is a combination of the user id + device identifier
            if (mUserId == null) {
                mUserIdentifier = mDeviceIdentifier;
            } else {
                // For example user id "u1" and device id "d9" give "u1d9"; with no user id the
                // device id stands alone.
                mUserIdentifier = mUserId + mDeviceIdentifier;
            }

            // DatabaseName is a hashed sdkIdentifier + userIdentifier
            mDatabaseName = Hash.sha1(mDatabaseHelper.getSdkIdentifier() + mUserIdentifier);

            if (mInternalOpenHelperBuilder == null) {
                mInternalOpenHelperBuilder = new InternalOpenHelper.Builder()
                        .with(mContext)
                        .databaseHelper(mDatabaseHelper);
            }

            // A caller-supplied helper is used as is, so its file name is not forced to match the
            // derived name.
            if (mInternalOpenHelper == null) {
                mInternalOpenHelper = mInternalOpenHelperBuilder
                        .databaseFileName(mDatabaseName)
                        .build();
            }

            if (mSalesforceEncryption == null) {
                mSalesforceEncryption = new SalesforceEncryption(mContext);
            }

            // Private mode, so only this app can read the registry.
            if (mSharedPreferences == null) {
                mSharedPreferences = mContext.getSharedPreferences(SHARED_PREFS_DATABASE_LIST_NAME,
                        Context.MODE_PRIVATE);
            }
            return new DatabaseAccess(this);
        }
    }
}
