/*
 * Opens one named encrypted database file and forwards its lifecycle callbacks to a
 * DatabaseHelper, adding debug logging around each. The SQLCipher base class calls onConfigure,
 * onCreate and onUpgrade when a database is opened through getWritableDatabase; onCreate also
 * notifies an optional listener, which is how a new file gets recorded elsewhere. onClear and
 * delete are extra operations: one delegates clearing to the helper, the other removes the
 * database file from the app's database directory.
 */
package com.salesforce.android.database;

import android.content.Context;

import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the encrypted database and forwards its lifecycle events to a {@link DatabaseHelper}.
 */
public class InternalOpenHelper extends SQLiteOpenHelper {
    private static final ServiceLogger log = ServiceLogging.getLogger(InternalOpenHelper.class);

    private final DatabaseHelper mDatabaseHelper;
    private final String mDatabaseFileName;
    private final Context mContext;
    private final SQLiteDatabaseHook mDatabaseHook;
    private OnDatabaseCreatedListener mOnDatabaseCreatedListener;

    /**
     * Constructs an InternalOpenHelper.
     *
     * @param builder A builder for the internal open helper.  Has the context necessary to use
     *                the {@link Builder}
     */
    protected InternalOpenHelper(Builder builder) {
        // The cursor factory is null, the schema version comes from the helper, and the hook may
        // be null when the builder was given none.
        super(builder.mContext, builder.mDatabaseFileName,null,
                builder.mDatabaseHelper.getDatabaseVersion(), builder.mDatabaseHook);

        mContext = builder.mContext;
        mDatabaseHelper = builder.mDatabaseHelper;
        mDatabaseFileName = builder.mDatabaseFileName;
        mDatabaseHook = builder.mDatabaseHook;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        log.debug("Creating database tables for {}", mDatabaseFileName);
        mDatabaseHelper.onCreate(db);

        // The listener is optional, so a helper built without one creates its tables without
        // reporting the new database.
        if (mOnDatabaseCreatedListener != null) {
            mOnDatabaseCreatedListener.onDatabaseCreated();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        log.debug("Dropping database tables for {}", mDatabaseFileName);
        // Old and new versions are dropped here; the helper's onUpgrade receives only the database
        // and must handle any version change itself.
        mDatabaseHelper.onUpgrade(db);
    }

    @Override
    public void onConfigure(SQLiteDatabase db){
        log.debug("Configuring database for {}", mDatabaseFileName);
        mDatabaseHelper.onConfigure(db);
    }

    void setOnDatabaseCreatedListener(OnDatabaseCreatedListener listener) {
        mOnDatabaseCreatedListener = listener;
    }

    void onClear(SQLiteDatabase db) {
        log.debug("Clearing all cached data for {}", mDatabaseFileName);
        mDatabaseHelper.onClear(db);
    }

    void delete() {
        log.debug("Permanently deleting database {}", mDatabaseFileName);
        // Resolves the name inside the app's database directory, so only this file is deleted, not
        // other files in that directory.
        File file = mContext.getDatabasePath(mDatabaseFileName);
        boolean wasSuccessful = false;
        try {
            // File.delete() returns false rather than throwing when the file is missing or cannot
            // be removed, which the finally log reports as not successful.
            wasSuccessful = file.delete();
        } catch (SecurityException e) {
            log.warn("Encountered an exception when attempting to delete database {}\n{}",
                    mDatabaseFileName, e);
        } finally {
            // Runs on success, failure and SecurityException alike, so every delete attempt leaves
            // one outcome log line.
            log.info("Deleting database {} was {}successful.", mDatabaseFileName,
                    wasSuccessful ? "" : "NOT ");
        }
    }

    /**
     * Callback fired only from onCreate, after the helper has created its tables.
     */
    interface OnDatabaseCreatedListener {
        void onDatabaseCreated();
    }

    static class Builder {
        protected Context mContext;
        protected DatabaseHelper mDatabaseHelper;
        protected String mDatabaseFileName;
        protected SQLiteDatabaseHook mDatabaseHook;

        Builder with(Context context) {
            mContext = context;
            return this;
        }

        Builder databaseHelper(DatabaseHelper dbHelper) {
            mDatabaseHelper = dbHelper;
            return this;
        }

        Builder databaseFileName(String databaseName) {
            mDatabaseFileName = databaseName;
            return this;
        }

        Builder databaseHook(SQLiteDatabaseHook dbHook) {
            mDatabaseHook = dbHook;
            return this;
        }

        /**
         * Context, helper and file name are required; the hook may stay null.
         */
        InternalOpenHelper build() {
            Arguments.checkNotNull(mContext);
            Arguments.checkNotNull(mDatabaseHelper);
            Arguments.checkNotNull(mDatabaseFileName);
            return new InternalOpenHelper(this);
        }
    }
}
