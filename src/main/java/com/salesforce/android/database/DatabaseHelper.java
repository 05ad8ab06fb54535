package com.salesforce.android.database;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Contract a module implements to define its tables and react to database lifecycle events.
 */
public interface DatabaseHelper {
    /**
     * @return The version of the database contract.  Migrations are not automatically accomplished.
     */
    int getDatabaseVersion();

    /**
     * This is the name the consuming module identifies itself by.  This will be used for generating
     * a unique database for each module for each user.
     */
    String getSdkIdentifier();

    void onConfigure(SQLiteDatabase db);

    void onCreate(SQLiteDatabase db);

    /**
     * Called with no version numbers, so implementations cannot migrate step by step.
     */
    void onUpgrade(SQLiteDatabase db);

    void onClear(SQLiteDatabase db);
}
