/*
 * Supplies the Knowledge schema lifecycle to the shared database helper: it names the SDK, turns
 * on write-ahead logging, builds four groups of tables, and rebuilds or empties them.
 */
package com.salesforce.android.knowledge.core.internal.db;

import com.salesforce.android.database.DatabaseHelper;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * {@link DatabaseHelper} implementation used by Knowledge.
 */
public class KnowledgeDatabaseHelper implements DatabaseHelper {
    protected static ServiceLogger log = ServiceLogging.getLogger(KnowledgeDatabaseHelper.class);

    @Override
    public String getSdkIdentifier() {
        return "KNOWLEDGE";
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // A false return only logs a warning, and configuration continues without write-ahead
        // logging.
        if (!db.enableWriteAheadLogging()) {
            log.warn("Could not enable write-ahead logging for {}", getSdkIdentifier());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DataCategoryGroupOperation.createTables(db);
        DataCategoryOperation.createTables(db);
        ArticleOperation.createTables(db);
        ArticleMappingOperation.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db) {
        // Tables are dropped in the reverse of the order onCreate builds them, and nothing is
        // migrated, so every stored row is lost on upgrade.
        ArticleMappingOperation.dropTables(db);
        ArticleOperation.dropTables(db);
        DataCategoryOperation.dropTables(db);
        DataCategoryGroupOperation.dropTables(db);
        onCreate(db);
    }

    @Override
    public void onClear(SQLiteDatabase db) {
        // These go in the same reverse order as onUpgrade, but the tables stay in place and only
        // their rows are removed.
        ArticleMappingOperation.emptyTables(db);
        ArticleOperation.emptyTables(db);
        DataCategoryOperation.emptyTables(db);
        DataCategoryGroupOperation.emptyTables(db);
    }

    @Override
    public int getDatabaseVersion() {
        return 12;
    }

}
