// Stand-in for the Salesforce service SDK's database read job (com.salesforce.android.database), whose
// operation type the partial SDK stores implement but the tree lacks; no registry here serves it.
package com.salesforce.android.database;

import net.sqlcipher.database.SQLiteDatabase;

public final class DatabaseReadJob {
    private DatabaseReadJob() {}

    /** A read on the open database that gives a result (or throws on a cache miss). */
    public interface Operation<T> {
        T runOn(SQLiteDatabase db);
    }
}
