// Stand-in for the Salesforce service SDK's database helpers (com.salesforce.android.database), which the
// partial SDK stores call but the tree lacks and no registry here serves: reading a column by name, and
// emptying a table.
package com.salesforce.android.database;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

public final class DatabaseUtil {
    private DatabaseUtil() {}

    public static void emptyTable(SQLiteDatabase db, String tableName) {
        db.delete(tableName, null, null);
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /** SQLite keeps booleans as integers: anything but 0 is true. */
    public static boolean getBoolean(Cursor cursor, String column) {
        return getInt(cursor, column) != 0;
    }
}
