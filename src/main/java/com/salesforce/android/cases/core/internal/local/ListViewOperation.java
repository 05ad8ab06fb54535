/*
 * Caches list view data in one ListView table keyed by id but filled from two directions.
 * WriteListViewId and WriteListViewLabel match rows by case list name, while WriteListViewDescribe
 * matches by list view id and adds scope and filter condition. The read jobs mirror these lookups
 * and throw NoCachedResultsException when no row matches or, for id and label, when the value is
 * null or empty. A row therefore needs its id written before its label. A row made by the id write
 * alone reads as a miss for the label, but as a describe with null scope and filter.
 */
package com.salesforce.android.cases.core.internal.local;

import static com.salesforce.android.database.DatabaseStatement.equalsSelection;
import static com.salesforce.android.database.DatabaseStatement.rawQuery;
import static com.salesforce.android.database.DatabaseStatement.upsert;
import static com.salesforce.android.database.DatabaseUtil.getString;

import android.content.ContentValues;
import android.database.Cursor;

import com.salesforce.android.cases.core.internal.model.ListViewDescribeModel;
import com.salesforce.android.cases.core.model.ListViewDescribe;
import com.salesforce.android.cases.core.requests.ListViewDescribeRequest;
import com.salesforce.android.cases.core.requests.ListViewRequest;
import com.salesforce.android.database.DatabaseReadJob;
import com.salesforce.android.database.DatabaseUtil;
import com.salesforce.android.database.DatabaseWriteJob;
import com.salesforce.android.service.common.fetchsave.exceptions.NoCachedResultsException;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Operations involving List Views.
 */
public class ListViewOperation {
    ListViewOperation() { }

    /**
     * id is the NOT NULL primary key. case_list_name has no unique constraint, and every other
     * column stays null until its own write fills it.
     */
    static void createTables(SQLiteDatabase db) {
        // Represents a case list view
        db.execSQL("CREATE TABLE IF NOT EXISTS ListView (id TEXT NOT NULL PRIMARY KEY, label TEXT," +
                "case_list_name TEXT,scope TEXT,filter_condition TEXT,cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
    }

    static void emptyTables(SQLiteDatabase db) {
        DatabaseUtil.emptyTable(db, "ListView");
    }

    private static ListViewDescribe parseListViewDescribe(Cursor cursor) {
        return new ListViewDescribeModel(
                getString(cursor, "scope"),
                getString(cursor, "filter_condition")
        );
    }

    /**
     * Returns the id of the first row for the case list name, or null when no row matches.
     */
    private static String selectListViewIdByCaseListName(SQLiteDatabase db, String caseListName) {
        final String selectDataByCaseListName =
                "SELECT id" +
                        " FROM ListView" +
                        " WHERE " + equalsSelection("case_list_name") +
                        ";";

        try (Cursor cursor = rawQuery(db, selectDataByCaseListName, caseListName)) {
            if (cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();
            return getString(cursor, "id");
        }
    }

    /**
     * Same lookup as for the id but returning label, which stays null until WriteListViewLabel has
     * run for this case list name.
     */
    private static String selectListViewLabelByCaseListName(SQLiteDatabase db, String caseListName) {
        final String selectDataByCaseListName =
                "SELECT label" +
                        " FROM ListView" +
                        " WHERE " + equalsSelection("case_list_name") +
                        ";";

        try (Cursor cursor = rawQuery(db, selectDataByCaseListName, caseListName)) {
            if (cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();
            return getString(cursor, "label");
        }
    }

    /**
     * Returns null only when no row has this id. A row whose scope and filter_condition were never
     * written still yields a ListViewDescribe holding two nulls.
     */
    private static ListViewDescribe selectListViewDescribeByListViewId(SQLiteDatabase db, String listViewId) {
        final String selectDataByListViewId =
                "SELECT *" +
                        " FROM ListView" +
                        " WHERE " + equalsSelection("id") +
                        ";";

        try (Cursor cursor = rawQuery(db, selectDataByListViewId, listViewId)) {
            if (cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();
            return parseListViewDescribe(cursor);
        }
    }

    /**
     * Matched on case_list_name rather than id, so a new id for a known case list name is written
     * into that name's row.
     */
    private static void upsertListViewIdByCaseListName(SQLiteDatabase db, String caseListName, String listViewId) {
        final ContentValues listViewValues = new ContentValues();
        listViewValues.put("id", listViewId);
        listViewValues.put("case_list_name", caseListName);

        upsert(db, "ListView",
                listViewValues,
                equalsSelection("case_list_name"), caseListName);
    }

    /**
     * Only label and case_list_name are supplied, so a new row could not satisfy the NOT NULL id.
     * This write relies on WriteListViewId having stored a row for the case list name first.
     */
    private static void upsertListViewLabelByCaseListName(SQLiteDatabase db, String caseListName, String label) {
        final ContentValues listViewValues = new ContentValues();
        listViewValues.put("label", label);
        listViewValues.put("case_list_name", caseListName);

        upsert(db, "ListView",
                listViewValues,
                equalsSelection("case_list_name"), caseListName);
    }

    /**
     * Matched on id, so scope and filter condition land on the row the id write made. When no such
     * id exists yet, they go to a new row with no case list name.
     */
    private static void upsertListViewDescribeByListViewId(SQLiteDatabase db, String listViewId, ListViewDescribe listViewDescribe) {
        final ContentValues listViewValues = new ContentValues();
        listViewValues.put("id", listViewId);
        listViewValues.put("scope", listViewDescribe.getScope());
        listViewValues.put("filter_condition", listViewDescribe.getFilterCondition());

        upsert(db, "ListView",
                listViewValues,
                equalsSelection("id"), listViewId);
    }

    /**
     * Select a list view id from the database given a {@link ListViewRequest}
     *
     * @throws NoCachedResultsException When this is a cache miss
     */
    static class ReadListViewId implements DatabaseReadJob.Operation<String> {
        private final String caseListName;

        ReadListViewId(ListViewRequest apiRequest) {
            this.caseListName = apiRequest.getCaseListName();
        }

        @Override
        public String runOn(SQLiteDatabase db) {
            String listViewIdData = selectListViewIdByCaseListName(db, caseListName);

            // A miss covers both no matching row (null) and an empty id string.
            if (listViewIdData == null || listViewIdData.isEmpty()) {
                throw new NoCachedResultsException();
            }

            return listViewIdData;
        }
    }

    /**
     * Select a list view label from the database given a {@link ListViewRequest}
     *
     * @throws NoCachedResultsException When this is a cache miss
     */
    static class ReadListViewLabel implements DatabaseReadJob.Operation<String> {
        private final String caseListName;

        ReadListViewLabel(ListViewRequest apiRequest) {
            this.caseListName = apiRequest.getCaseListName();
        }

        @Override
        public String runOn(SQLiteDatabase db) {
            String listViewLabelData = selectListViewLabelByCaseListName(db, caseListName);

            // Null here also covers a row that exists but whose label was never written.
            if (listViewLabelData == null || listViewLabelData.isEmpty()) {
                throw new NoCachedResultsException();
            }

            return listViewLabelData;
        }
    }

    /**
     * Select a {@link ListViewDescribe} from the database given a {@link ListViewDescribeRequest}
     *
     * @throws NoCachedResultsException When this is a cache miss
     */
    static class ReadListViewDescribe implements DatabaseReadJob.Operation<ListViewDescribe> {
        private final String listViewId;

        ReadListViewDescribe(ListViewDescribeRequest apiRequest) {
            this.listViewId = apiRequest.getListViewId();
        }

        @Override
        public ListViewDescribe runOn(SQLiteDatabase db) {
            ListViewDescribe listViewDescribeData = selectListViewDescribeByListViewId(db, listViewId);

            // Only a missing row counts as a miss; a null scope or filter condition is returned as
            // is.
            if (listViewDescribeData == null) {
                throw new NoCachedResultsException();
            }

            return listViewDescribeData;
        }
    }

    /**
     * Store a list view id into the database, overwriting if necessary.
     */
    static class WriteListViewId implements DatabaseWriteJob.Operation {
        private final String caseListName;
        private final String listViewId;

        WriteListViewId(ListViewRequest apiRequest, String listViewId) {
            this.caseListName = apiRequest.getCaseListName();
            this.listViewId = listViewId;
        }

        @Override
        public void runOn(SQLiteDatabase db) {
            upsertListViewIdByCaseListName(db, caseListName, listViewId);
        }
    }

    /**
     * Store a list view label into the database, overwriting if necessary.
     */
    static class WriteListViewLabel implements DatabaseWriteJob.Operation {
        private final String caseListName;
        private final String listViewLabel;

        WriteListViewLabel(ListViewRequest apiRequest, String listViewLabel) {
            this.caseListName = apiRequest.getCaseListName();
            this.listViewLabel = listViewLabel;
        }

        @Override
        public void runOn(SQLiteDatabase db) {
            upsertListViewLabelByCaseListName(db, caseListName, listViewLabel);
        }
    }

    /**
     * Store a {@link ListViewDescribe} into the database, overwriting if necessary.
     */
    static class WriteListViewDescribe implements DatabaseWriteJob.Operation {
        private final String listViewId;
        private final ListViewDescribe listViewDescribe;

        WriteListViewDescribe(ListViewDescribeRequest apiRequest, ListViewDescribe listViewDescribe) {
            this.listViewId = apiRequest.getListViewId();
            this.listViewDescribe = listViewDescribe;
        }

        @Override
        public void runOn(SQLiteDatabase db) {
            upsertListViewDescribeByListViewId(db, listViewId, listViewDescribe);
        }
    }
}
