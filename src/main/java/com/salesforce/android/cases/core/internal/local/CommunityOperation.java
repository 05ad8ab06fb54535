/*
 * Caches communities as rows of id and site URL, one row per id. WriteCommunities upserts each
 * given community by id and removes none. ReadCommunities returns every row, and GetCommunityId
 * looks up an id by site URL. Both read jobs turn an empty result into NoCachedResultsException so
 * the caller can treat it as a cache miss.
 */
package com.salesforce.android.cases.core.internal.local;

import static com.salesforce.android.database.DatabaseStatement.equalsSelection;
import static com.salesforce.android.database.DatabaseStatement.rawQuery;
import static com.salesforce.android.database.DatabaseUtil.getString;

import android.content.ContentValues;
import android.database.Cursor;

import com.salesforce.android.cases.core.internal.model.CommunityModel;
import com.salesforce.android.cases.core.model.Community;
import com.salesforce.android.cases.core.requests.CommunityIdRequest;
import com.salesforce.android.database.DatabaseReadJob;
import com.salesforce.android.database.DatabaseStatement;
import com.salesforce.android.database.DatabaseUtil;
import com.salesforce.android.database.DatabaseWriteJob;
import com.salesforce.android.service.common.fetchsave.exceptions.NoCachedResultsException;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Operations for working with {@link com.salesforce.android.cases.core.model.Community}\'s.
 */
public class CommunityOperation {
    CommunityOperation() { }

    /**
     * site_url is NOT NULL but has no unique constraint, so several ids may share one URL.
     * cached_on is set by SQLite on insert.
     */
    static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Community (id TEXT NOT NULL PRIMARY KEY, site_url TEXT NOT NULL," +
                "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
    }

    static void emptyTables(SQLiteDatabase db) {
        DatabaseUtil.emptyTable(db, "Community");
    }

    private static Community parseCommunity(Cursor cursor) {
        return new CommunityModel(
                getString(cursor, "id"),
                getString(cursor, "site_url")
        );
    }

    /**
     * Returns all communities.
     *
     * @param db The {@link SQLiteDatabase} to read from
     * @return A {@link List} of {@link Community}\'s from our data store
     */
    private static List<Community> selectAllCommunities(SQLiteDatabase db) {
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
        final String selectAllQuery = "SELECT * FROM Community;";

        final List<Community> ret = new ArrayList<>();
        try (Cursor cursor = rawQuery(db, selectAllQuery)) {
            while (cursor.moveToNext()) {
                ret.add(parseCommunity(cursor));
            }
        }
        return ret;
    }

    /**
     * Returns an empty string, not null, when no row matches. When more than one row has this URL,
     * which id comes first is not fixed, since the query has no ORDER BY.
     */
    private static String selectCommunityIdByUrl(SQLiteDatabase db, String siteUrl) {
        final String getCommunityIdQuery = "SELECT id FROM Community WHERE site_url=?;";

        try (Cursor cursor = rawQuery(db, getCommunityIdQuery, siteUrl)) {
            return cursor.moveToFirst() ? getString(cursor, "id") : "";
        }
    }

    /**
     * upsert matches on id alone, so the same id written with a different URL targets the existing
     * row rather than a second one.
     */
    private static void upsertCommunity(SQLiteDatabase db, Community community) {
        final ContentValues values = new ContentValues();
        values.put("id", community.getId());
        values.put("site_url", community.getSiteUrl());
        DatabaseStatement.upsert(db, "Community", values,
                equalsSelection("id"),
                community.getId());
    }

    /**
     * Select a community id from the database given a {@link CommunityIdRequest}
     *
     * @throws NoCachedResultsException When this is a cache miss
     */
    static class GetCommunityId implements DatabaseReadJob.Operation<String> {
        private final String communityUrl;

        GetCommunityId(CommunityIdRequest apiRequest) {
            communityUrl = apiRequest.getCommunityUrl();
        }

        @Override
        public String runOn(SQLiteDatabase db) {
            String communityIdData = selectCommunityIdByUrl(db, communityUrl);

            // The null check also covers a null id column, alongside the empty string returned
            // when nothing matches.
            if (communityIdData == null || communityIdData.isEmpty()) {
                throw new NoCachedResultsException();
            }

            return communityIdData;
        }
    }

    /**
     * Select a {@link List} of {@link Community}\'s from the database.
     */
    static class ReadCommunities implements DatabaseReadJob.Operation<List<Community>> {

        ReadCommunities() { }

        @Override
        public List<Community> runOn(SQLiteDatabase db) {
            // An empty table is treated as a cache miss.
            final List<Community> communities = selectAllCommunities(db);

            if (communities.isEmpty()) {
                throw new NoCachedResultsException();
            }

            return communities;
        }
    }

    /**
     * Store a {@link List} of {@link Community}\'s into the database, overwriting if necessary.
     */
    static class WriteCommunities implements DatabaseWriteJob.Operation {

        private final List<Community> communities;

        WriteCommunities(List<Community> communities) {
            this.communities = communities;
        }

        @Override
        public void runOn(SQLiteDatabase db) {
            // Only upserts, so communities cached earlier but absent from this list stay in the
            // table.
            for (Community community : communities) {
                upsertCommunity(db, community);
            }
        }
    }
}
