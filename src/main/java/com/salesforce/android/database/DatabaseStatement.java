package com.salesforce.android.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;

import java.util.Arrays;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Small builders for SQL fragments; column and table names are concatenated without escaping.
 */
public class DatabaseStatement {
    private static final ServiceLogger log = ServiceLogging.getLogger(DatabaseStatement.class);

    /**
     * Format a primary key statement for a create table sql statement
     * Formats to:
     * <pre>
     *     PRIMARY KEY (id)
     * </pre>
     * @param primaryKeyColumns Columns that identify the primary key in the table
     */
    public static String primaryKey(String... primaryKeyColumns) {
        // Produces a leading space so the result can be appended straight after the column list.
        return String.format(" PRIMARY KEY (%s)", many(primaryKeyColumns));
    }

    /**
     * Add a foreign key portion of a create table sql statement.  Format to:
     * <pre>
     *     FOREIGN KEY (id) REFERENCES tableToReference(foreignKeyId)
     * </pre>
     * @param thisFieldsForeignKeyColumn The field that this table is referencing that exists
     *                                   on another table
     * @return A {@link ForeignKey} that is used to create the declaration for a foreign key
     */
    public static ForeignKey foreignKey(String thisFieldsForeignKeyColumn) {
        return new ForeignKey(thisFieldsForeignKeyColumn);
    }

    /**
     * Call references() before toString(); otherwise the table and column print as "null".
     */
    public static class ForeignKey {
        private final String mColumn;
        private String mReferenceTable;
        private String mReferenceColumn;

        public ForeignKey(String column) {
            mColumn = column;
        }

        public ForeignKey references(String table, String pkColumnOfOtherTable) {
            mReferenceTable = table;
            mReferenceColumn = pkColumnOfOtherTable;
            return this;
        }

        @Override
        public String toString() {
            return String.format(" FOREIGN KEY (%s) REFERENCES %s(%s)",
                    mColumn,
                    mReferenceTable,
                    mReferenceColumn);
        }
    }

    /**
     * Convenience method to logging selects for debugging db interactions
     */
    public static Cursor rawQuery(SQLiteDatabase db, String sql, String... selectionArgs) {
        log.trace("{}", sql);
        return db.rawQuery(sql, selectionArgs);
    }

    /**
     * Updates the rows matching the selection, or inserts the values if no row matches.
     */
    public static void upsert(SQLiteDatabase db, String tableName, ContentValues values, String selection, String... selectionArgs) {
        boolean rowExists;
        // The table and selection are joined raw into SQL; only selectionArgs are bound as
        // parameters.
        final String getRowSql = "SELECT COUNT(*) FROM " + tableName + " WHERE " + selection;
        try (Cursor data = db.rawQuery(getRowSql, selectionArgs)) {
            // COUNT(*) always returns exactly one row, so moveToFirst() succeeds even for an empty
            // table.
            data.moveToFirst();
            int rows = data.getInt(0);
            rowExists = (rows > 0);
        }

        // Counting then writing is two statements, so without an outer transaction another writer
        // could insert between them.
        if (rowExists) {
            log.trace(String.format("UPDATE %s WHERE %s %s", tableName, selection, Arrays.toString(selectionArgs)));
            // Every matching row is updated, not just one.
            db.update(tableName, values, selection, selectionArgs);
        } else {
            log.trace(String.format("INSERT INTO %s", tableName));
            db.insert(tableName, null, values);
        }
    }

    /**
     * Convenience method to convert imprecise list of things into a string separated by commas
     */
    public static String many(String... toAddWithComma) {
        // The capacity is only a size hint of roughly seven characters per item.
        StringBuilder stringBuilder = new StringBuilder(toAddWithComma.length * 7);
        // At least one item is required; an empty array throws ArrayIndexOutOfBoundsException
        // here.
        stringBuilder.append(toAddWithComma[0]);
        for (int i = 1; i < toAddWithComma.length; i++) {
            stringBuilder.append(", ");
            stringBuilder.append(toAddWithComma[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * Convenience method to distinguish columns when used in the context of two identically named
     * columns in different tables
     * @return table.column
     */
    public static String col(String table, String column) {
        return table + "." + column;
    }

    /**
     * Convenience method to compare two columns
     * @return colName=col2name
     */
    public static String equalsColumn(String col, String col2) {
        return col + "=" + col2;
    }

    /**
     * Convenience method to assist with SQL queries when there is a definitive selection argument
     * @return colName=?
     */
    public static String equalsSelection(String col) {
        return col + "=?";
    }

    /**
     * Convenience method to assist with creating table constraints
     * @return colName IS NOT NULL
     */
    public static String notNull(String col) {
        return col + " IS NOT NULL";
    }
}
