// Stand-in for the Salesforce service SDK's database write job (com.salesforce.android.database), whose
// operation type the partial SDK stores implement but the tree lacks; no registry here serves it.
package com.salesforce.android.database;

import net.sqlcipher.database.SQLiteDatabase;

public final class DatabaseWriteJob {
    private DatabaseWriteJob() {}

    /** A write on the open database. */
    public interface Operation {
        void runOn(SQLiteDatabase db);
    }
}
