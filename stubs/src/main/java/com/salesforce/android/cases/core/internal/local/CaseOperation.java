// Stand-in for the Salesforce cases SDK's case table operations
// (com.salesforce.android.cases.core.internal.local), which CaseDatabaseHelper creates and empties with the
// other tables but the tree lacks; no registry here serves it. Its table keeps what the local store reads
// per case: when it was last read and whether it is hidden.
package com.salesforce.android.cases.core.internal.local;

import com.salesforce.android.database.DatabaseUtil;

import net.sqlcipher.database.SQLiteDatabase;

class CaseOperation {
    private CaseOperation() {}

    static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS CaseState (case_id TEXT NOT NULL PRIMARY KEY, "
                + "last_read_date INTEGER, is_hidden INTEGER NOT NULL DEFAULT 0);");
    }

    static void emptyTables(SQLiteDatabase db) {
        DatabaseUtil.emptyTable(db, "CaseState");
    }
}
