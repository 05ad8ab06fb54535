/*
 * Caches case layouts per quick action in three tables: one layout row keyed by quick action name,
 * its field rows keyed by quick action and field name, and pick list option rows tied to both. A
 * layout read loads the options into a map by field name, attaches them to each field row as it is
 * parsed, and then reads the layout row. A layout write replaces the field rows and each field's
 * options. Default values share the field table, stored as partial field rows and read back as a
 * name-to-value map. The nested jobs wrap these helpers and report a cache miss as
 * NoCachedResultsException.
 */
package com.salesforce.android.cases.core.internal.local;

import static com.salesforce.android.database.DatabaseStatement.equalsSelection;
import static com.salesforce.android.database.DatabaseStatement.notNull;
import static com.salesforce.android.database.DatabaseStatement.rawQuery;
import static com.salesforce.android.database.DatabaseStatement.upsert;
import static com.salesforce.android.database.DatabaseUtil.getBoolean;
import static com.salesforce.android.database.DatabaseUtil.getInt;
import static com.salesforce.android.database.DatabaseUtil.getString;

import android.content.ContentValues;
import android.database.Cursor;

import com.salesforce.android.cases.core.internal.model.CaseFieldModel;
import com.salesforce.android.cases.core.internal.model.CaseLayoutDataModel;
import com.salesforce.android.cases.core.internal.model.DefaultValuesModel;
import com.salesforce.android.cases.core.internal.model.PickListOptionModel;
import com.salesforce.android.cases.core.model.CaseField;
import com.salesforce.android.cases.core.model.CaseFieldType;
import com.salesforce.android.cases.core.model.CaseLayoutData;
import com.salesforce.android.cases.core.model.DefaultValues;
import com.salesforce.android.cases.core.model.PickListOption;
import com.salesforce.android.cases.core.requests.CreateCaseQuickActionRequest;
import com.salesforce.android.cases.core.requests.DefaultValuesRequest;
import com.salesforce.android.database.DatabaseReadJob;
import com.salesforce.android.database.DatabaseUtil;
import com.salesforce.android.database.DatabaseWriteJob;
import com.salesforce.android.service.common.fetchsave.exceptions.NoCachedResultsException;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Operations involving Case Layouts.
 */
public class CaseLayoutOperation {
    CaseLayoutOperation() { }

    /**
     * IF NOT EXISTS on CaseLayout means running this against an existing database leaves that
     * table and its rows in place. cached_on is filled by SQLite when a row is inserted without
     * it.
     */
    static void createTables(SQLiteDatabase db) {
        // Represents a case layout for a specific quick action
        db.execSQL("CREATE TABLE IF NOT EXISTS CaseLayout (quickActionName TEXT NOT NULL PRIMARY KEY, name TEXT, label TEXT, cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");

        // Represents a field within a case layout for a specific quick action
        db.execSQL(DbContract.CaseLayoutField.CREATE_TABLE);

        // Represents a pick list option within a field for a specific quick action
        db.execSQL(DbContract.CaseLayoutPickListOption.CREATE_TABLE);
    }

    /**
     * Empties all three tables together so no field or option rows outlive their layout.
     */
    static void emptyTables(SQLiteDatabase db) {
        DatabaseUtil.emptyTable(db, "CaseLayout");
        DatabaseUtil.emptyTable(db, "CaseLayoutField");
        DatabaseUtil.emptyTable(db, "CaseLayoutPickListOption");
    }

    private static CaseLayoutData parseCaseLayoutData(Cursor cursor, List<CaseField> fields) {
        return new CaseLayoutDataModel(
                getString(cursor, "name"),
                getString(cursor, "label"),
                fields);
    }

    /**
     * type is read back with CaseFieldType.fromString from the text that upsertCaseField stored
     * with toString, so the two must stay in agreement. options may be null when the field has no
     * pick list rows.
     */
    private static CaseField parseCaseLayoutField(Cursor cursor, List<PickListOption> options) {
        return new CaseFieldModel(
                getString(cursor, "name"),
                getString(cursor, "label"),
                getBoolean(cursor, "is_required"),
                getBoolean(cursor, "is_read_only"),
                getBoolean(cursor, "is_hidden"),
                CaseFieldType.fromString(getString(cursor, "type")),
                getInt(cursor, "max_length"),
                getString(cursor, "default_value"),
                options);
    }

    private static PickListOption parsePickListOption(Cursor cursor) {
        return new PickListOptionModel(
                getString(cursor, "label"),
                getString(cursor, "value")
        );
    }

    /**
     * Pairs a field row's name with its default_value, which may be null for a field stored by a
     * layout write without a value.
     */
    private static Map.Entry<String, String> parseDefaultValue(Cursor cursor) {
        return new AbstractMap.SimpleEntry<>(getString(cursor, "name"), getString(cursor, "default_value"));
    }

    /**
     * Fields, and their options, are loaded before the layout row is checked. This returns null
     * when no CaseLayout row exists for the quick action, even if field rows do, and
     * ReadCaseLayout turns that null into a cache miss.
     */
    private static CaseLayoutData selectCaseLayoutByQuickActionName(SQLiteDatabase db, String quickActionName) {
        final String selectCaseLayoutQuery =
                "SELECT * FROM CaseLayout WHERE " + equalsSelection("quickActionName");

        final List<CaseField> fields = selectCaseFieldsByQuickActionName(db, quickActionName);
        try (Cursor cursor = rawQuery(db, selectCaseLayoutQuery, quickActionName)) {
            if (cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();
            return parseCaseLayoutData(cursor, fields);
        }
    }

    /**
     * Returns the fields in insertion order via _rowid_. Options come from a map built up front,
     * so the options table is read once per call rather than once per field.
     */
    private static List<CaseField> selectCaseFieldsByQuickActionName(SQLiteDatabase db, String quickActionName) {
        final String selectCaseFieldsQuery =
                "SELECT * FROM CaseLayoutField WHERE "
                        + equalsSelection("case_layout_quick_action_name_fk") + " AND "
                        + notNull("label") + " ORDER BY _rowid_";

        final Map<String, List<PickListOption>> pickListOptions = selectPickListOptions(db, quickActionName);

        final List<CaseField> ret = new ArrayList<>();
        try (Cursor cursor = rawQuery(db, selectCaseFieldsQuery, quickActionName)) {
            while (cursor.moveToNext()) {
                final String caseFieldName = getString(cursor, "name");
                // A field with no option rows gets null from map.get, not an empty list.
                ret.add(parseCaseLayoutField(cursor, pickListOptions.get(caseFieldName)));
            }
        }

        return ret;
    }

    /**
     * Groups options by field name, keeping each field's options in _rowid_ order. For example,
     * rows (Status, New), (Priority, High), (Status, Closed) give Status → [New, Closed] and
     * Priority → [High].
     */
    private static Map<String, List<PickListOption>> selectPickListOptions(SQLiteDatabase db, String quickActionName) {
        final String selectPickListOptionsQuery =
                "SELECT * FROM CaseLayoutPickListOption WHERE "
                        + equalsSelection("case_layout_quick_action_name_fk") + " ORDER BY _rowid_";

        final Map<String, List<PickListOption>> ret = new HashMap<>();
        try (Cursor cursor = rawQuery(db, selectPickListOptionsQuery, quickActionName)) {
            while (cursor.moveToNext()) {
                final String caseFieldName = getString(cursor, "case_layout_field_name_fk");

                // It shouldn't be, but if for some reason it's null, then ignore it
                if (caseFieldName == null) {
                    continue;
                }

                if (!ret.containsKey(caseFieldName)) {
                    ret.put(caseFieldName, new ArrayList<>());
                }
                ret.get(caseFieldName).add(parsePickListOption(cursor));
            }
        }

        return ret;
    }

    /**
     * Reads every field row for the quick action, with no label filter, so rows stored by a layout
     * write appear here too, possibly with null values. A later row with the same name replaces an
     * earlier one in the map.
     */
    private static DefaultValues selectDefaultValues(SQLiteDatabase db, String quickActionName) {
        final String selectDefaultValuesQuery =
                "SELECT * FROM CaseLayoutField WHERE "
                        + equalsSelection("case_layout_quick_action_name_fk");

        final Map<String, String> defaultValues = new HashMap<>();
        try (Cursor cursor = rawQuery(db, selectDefaultValuesQuery, quickActionName)) {
            while (cursor.moveToNext()) {
                final Map.Entry<String, String> defaultValue = parseDefaultValue(cursor);
                defaultValues.put(defaultValue.getKey(), defaultValue.getValue());
            }
        }

        return new DefaultValuesModel(defaultValues);
    }

    /**
     * Deletes every field row for the quick action, including the default values kept on those
     * rows.
     */
    private static void clearCaseFields(SQLiteDatabase db, String quickActionName) {
        db.delete("CaseLayoutField",
                equalsSelection("case_layout_quick_action_name_fk"),
                new String[] { quickActionName });
    }

    /**
     * Removes only one field's options, matched on both quick action and field name.
     */
    private static void clearPickListOptions(SQLiteDatabase db, String quickActionName, CaseField caseField) {
        db.delete("CaseLayoutPickListOption",
                equalsSelection("case_layout_quick_action_name_fk") + " AND " +
                        equalsSelection("case_layout_field_name_fk"),
                new String[] { quickActionName, caseField.getName() });
    }

    /**
     * The selection and its single argument tell upsert which CaseLayout row to match: the one
     * with this quick action name.
     */
    private static void upsertCaseLayout(SQLiteDatabase db, String quickActionName, CaseLayoutData caseLayoutData) {
        final ContentValues caseLayoutValues = new ContentValues();
        caseLayoutValues.put("quickActionName", quickActionName);
        caseLayoutValues.put("name", caseLayoutData.getName());
        caseLayoutValues.put("label", caseLayoutData.getLabel());

        upsert(db, "CaseLayout",
                caseLayoutValues,
                equalsSelection("quickActionName"), quickActionName);
    }

    /**
     * Matched on quick action plus field name, so the same field name can exist under different
     * quick actions.
     */
    private static void upsertCaseField(SQLiteDatabase db, String quickActionName, CaseField caseField) {
        final ContentValues fieldValues = new ContentValues();
        fieldValues.put("case_layout_quick_action_name_fk", quickActionName);
        fieldValues.put("name", caseField.getName());
        fieldValues.put("label", caseField.getLabel());
        fieldValues.put("type", caseField.getType().toString());
        // The booleans go into ContentValues as Boolean and are read back with getBoolean in
        // parseCaseLayoutField.
        fieldValues.put("is_required", caseField.isRequired());
        fieldValues.put("is_read_only", caseField.isReadOnly());
        fieldValues.put("is_hidden", caseField.isHidden());
        fieldValues.put("max_length", caseField.getLength());
        fieldValues.put("default_value", caseField.getValue());

        upsert(db, "CaseLayoutField", fieldValues,
                equalsSelection("case_layout_quick_action_name_fk") + " AND " +
                        equalsSelection("name"),
                quickActionName, caseField.getName());
    }

    /**
     * A plain insert, not an upsert, so writing the same option twice adds two rows.
     * WriteCaseLayout clears a field's options before inserting them for that reason.
     */
    private static void insertPickListOption(SQLiteDatabase db, String quickActionName, String caseFieldName, PickListOption pickListOption) {
        final ContentValues pickListValues = new ContentValues();
        pickListValues.put("case_layout_quick_action_name_fk", quickActionName);
        pickListValues.put("case_layout_field_name_fk", caseFieldName);
        pickListValues.put("label", pickListOption.getLabel());
        pickListValues.put("value", pickListOption.getValue());

        db.insert("CaseLayoutPickListOption", null, pickListValues);
    }

    /**
     * Writes one field row per map entry; rows for fields not in the map are left as they are.
     */
    private static void upsertDefaultValues(SQLiteDatabase db, String quickActionName, DefaultValues defaultValues) {
        for (Map.Entry<String, String> field : defaultValues.getFields().entrySet()) {
            upsertDefaultValue(db, quickActionName, field.getKey(), field.getValue());
        }
    }

    /**
     * Only the key columns and default_value are passed. The match on quick action and name
     * targets the same row a layout write made for that field, and its other columns are not among
     * the values.
     */
    private static void upsertDefaultValue(SQLiteDatabase db, String quickActionName, String fieldName, String defaultValue) {
        final ContentValues defaultValuesValues = new ContentValues();
        defaultValuesValues.put("case_layout_quick_action_name_fk", quickActionName);
        defaultValuesValues.put("name", fieldName);
        defaultValuesValues.put("default_value", defaultValue);

        upsert(db, "CaseLayoutField", defaultValuesValues,
                equalsSelection("case_layout_quick_action_name_fk") + " AND " +
                        equalsSelection("name"),
                quickActionName, fieldName);
    }

    /**
     * Select a {@link CaseLayoutData} from the database given a {@link CreateCaseQuickActionRequest}
     *
     * @throws NoCachedResultsException When this is a cache miss
     */
    static class ReadCaseLayout implements DatabaseReadJob.Operation<CaseLayoutData> {
        private final String quickActionName;

        ReadCaseLayout(CreateCaseQuickActionRequest apiRequest) {
            this.quickActionName = apiRequest.getQuickActionName();
        }

        @Override
        public CaseLayoutData runOn(SQLiteDatabase db) {
            CaseLayoutData caseLayoutData = selectCaseLayoutByQuickActionName(db, quickActionName);

            if (caseLayoutData == null) {
                throw new NoCachedResultsException();
            }

            return caseLayoutData;
        }
    }

    /**
     * Store a {@link CaseLayoutData} into the database, overwriting if necessary.
     */
    static class WriteCaseLayout implements DatabaseWriteJob.Operation {
        private final String quickActionName;
        private final CaseLayoutData caseLayoutData;

        WriteCaseLayout(CreateCaseQuickActionRequest quickActionRequest, CaseLayoutData caseLayoutData) {
            this.quickActionName = quickActionRequest.getQuickActionName();
            this.caseLayoutData = caseLayoutData;
        }

        @Override
        public void runOn(SQLiteDatabase db) {
            // Upsert each individual table
            upsertCaseLayout(db, this.quickActionName, caseLayoutData);
            // Clearing all field rows first drops fields missing from the new layout. For example,
            // old fields A and B with new fields A and C leave rows for A and C only. Default
            // values stored on the dropped rows go with them.
            clearCaseFields(db, this.quickActionName);
            for (CaseField eachField : caseLayoutData.getFields()) {
                upsertCaseField(db, this.quickActionName, eachField);
                // Options are cleared after the field is written and before reinsertion, so
                // rewriting the same layout does not duplicate them.
                clearPickListOptions(db, this.quickActionName, eachField);
                for (PickListOption eachOption : eachField.getPickListOptions()) {
                    insertPickListOption(db, this.quickActionName, eachField.getName(), eachOption);
                }
            }
        }
    }

    /**
     * Store a {@link DefaultValues} into the database, overwriting if necessary.
     */
    static class WriteCaseLayoutDefaultValues implements DatabaseWriteJob.Operation {
        private final String quickActionName;
        private final DefaultValues defaultValues;

        WriteCaseLayoutDefaultValues(DefaultValuesRequest apiRequest, DefaultValues defaultValues) {
            this.quickActionName = apiRequest.getQuickActionName();
            this.defaultValues = defaultValues;
        }

        @Override
        public void runOn(SQLiteDatabase db) {
            upsertDefaultValues(db, this.quickActionName, this.defaultValues);
        }
    }

    /**
     * Select a {@link DefaultValues} from the database given a {@link DefaultValuesRequest}
     *
     * @throws NoCachedResultsException When this is a cache miss
     */
    static class ReadCaseLayoutDefaultValues implements DatabaseReadJob.Operation<DefaultValues> {
        private final String quickActionName;

        ReadCaseLayoutDefaultValues(DefaultValuesRequest apiRequest) {
            this.quickActionName = apiRequest.getQuickActionName();
        }

        @Override
        public DefaultValues runOn(SQLiteDatabase db) {
            final DefaultValues defaultValues = selectDefaultValues(db, this.quickActionName);

            // An empty map means no field rows at all for the quick action. A quick action with
            // cached layout fields passes this check even if no default values were ever written.
            if (defaultValues.getFields().isEmpty()) {
                throw new NoCachedResultsException();
            }

            return defaultValues;
        }
    }
}
