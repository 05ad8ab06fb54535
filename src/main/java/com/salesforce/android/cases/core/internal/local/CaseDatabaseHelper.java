/*
 * Plugs the case cache's tables into the shared database helper under the identifier "CASE" at
 * version 2. onCreate creates the community, case, case layout and list view tables. onUpgrade and
 * onClear make the same emptyTables calls, so a version change empties those tables instead of
 * migrating their rows.
 */
package com.salesforce.android.cases.core.internal.local;

import com.salesforce.android.database.DatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class CaseDatabaseHelper implements DatabaseHelper {
    @Override
    public String getSdkIdentifier() {
        return "CASE";
    }

    @Override
    public int getDatabaseVersion() {
        return 2;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // No configuration necessary
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CommunityOperation.createTables(db);
        CaseOperation.createTables(db);
        CaseLayoutOperation.createTables(db);
        ListViewOperation.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db) {
        CommunityOperation.emptyTables(db);
        CaseOperation.emptyTables(db);
        CaseLayoutOperation.emptyTables(db);
        ListViewOperation.emptyTables(db);
    }

    @Override
    public void onClear(SQLiteDatabase db) {
        CommunityOperation.emptyTables(db);
        CaseOperation.emptyTables(db);
        CaseLayoutOperation.emptyTables(db);
        ListViewOperation.emptyTables(db);
    }
}
