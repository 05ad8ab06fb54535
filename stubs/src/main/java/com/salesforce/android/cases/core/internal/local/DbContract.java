// Stand-in for the Salesforce cases SDK's table definitions
// (com.salesforce.android.cases.core.internal.local), which the partial case stores use but the tree lacks
// and no registry here serves.
package com.salesforce.android.cases.core.internal.local;

/** The case layout's field and pick list tables, with the columns CaseLayoutOperation reads and writes. */
final class DbContract {
    private DbContract() {}

    static final class CaseLayoutField {
        static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CaseLayoutField ("
                + "case_layout_quick_action_name_fk TEXT NOT NULL, "
                + "name TEXT NOT NULL, label TEXT, type TEXT, is_required INTEGER, is_read_only INTEGER, "
                + "is_hidden INTEGER, max_length INTEGER, default_value TEXT, "
                + "PRIMARY KEY (case_layout_quick_action_name_fk, name));";

        private CaseLayoutField() {}
    }

    static final class CaseLayoutPickListOption {
        static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CaseLayoutPickListOption ("
                + "case_layout_quick_action_name_fk TEXT NOT NULL, case_layout_field_name_fk TEXT NOT NULL, "
                + "label TEXT, value TEXT);";

        private CaseLayoutPickListOption() {}
    }
}
