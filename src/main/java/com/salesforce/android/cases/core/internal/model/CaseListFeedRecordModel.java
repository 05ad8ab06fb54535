/*
 * Holds one feed entry shown in a case list: its body text, author id and last-modified date, with
 * no setters. The static factory copies these three values from the HTTP response's feed record,
 * and equals and hashCode both use all three fields, treating null as a value of its own.
 */
package com.salesforce.android.cases.core.internal.model;

import com.salesforce.android.cases.core.internal.http.response.CaseListFeeds;
import com.salesforce.android.cases.core.model.CaseListFeedRecord;

import java.util.Date;

public class CaseListFeedRecordModel implements CaseListFeedRecord {
    private String body;

    private String createdById;

    private Date lastModifiedDate;

    public CaseListFeedRecordModel(String body, String createdById, Date lastModifiedDate) {
        this.body = body;
        this.createdById = createdById;
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCreatedById() {
        return createdById;
    }

    @Override
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CaseListFeedRecordModel that = (CaseListFeedRecordModel) o;

        // Each field check treats two nulls as equal and a null against a non-null as unequal, so
        // records missing a field still compare consistently.
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (createdById != null ? !createdById.equals(that.createdById) : that.createdById != null)
            return false;
        return lastModifiedDate != null ? lastModifiedDate.equals(that.lastModifiedDate) : that.lastModifiedDate == null;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the multiplier 31 and uses 0 for a null field, so
        // records that are equal always give equal hashes.
        int result = body != null ? body.hashCode() : 0;
        result = 31 * result + (createdById != null ? createdById.hashCode() : 0);
        result = 31 * result + (lastModifiedDate != null ? lastModifiedDate.hashCode() : 0);
        return result;
    }

    /**
     * Copies body, author id and date straight across without checks; a null argument throws
     * NullPointerException when its getters are called.
     */
    public static CaseListFeedRecordModel fromHttpResponse(CaseListFeeds.CaseListFeedRecord httpCaseListFeedRecord) {
        return new CaseListFeedRecordModel(httpCaseListFeedRecord.getBody(),
                httpCaseListFeedRecord.getCreatedById(),
                httpCaseListFeedRecord.getLastModifiedDate());
    }
}
