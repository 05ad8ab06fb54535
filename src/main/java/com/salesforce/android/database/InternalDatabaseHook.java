/*
 * Database hook that runs SQLCipher's cipher migration right after the key is applied, upgrading
 * older-format files.
 */
package com.salesforce.android.database;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public class InternalDatabaseHook implements SQLiteDatabaseHook {
    private static final String PRAGMA_CIPHER_MIGRATE = "PRAGMA cipher_migrate";

    InternalDatabaseHook() {

    }

    @Override
    public void preKey(SQLiteDatabase database) {
        // Do nothing
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        // Must run in postKey, since migration needs the key.
        database.rawExecSQL(PRAGMA_CIPHER_MIGRATE);
    }
}
