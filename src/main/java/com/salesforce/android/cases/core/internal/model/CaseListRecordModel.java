/*
 * Represents one case as it appears in a case list, built either from every value directly or from
 * the HTTP response record through fromHttpModel. The HTTP path takes the first feed record of the
 * case as its latest feed entry and prefers that entry's modification date over the case's own, so
 * the list shows the newest activity. Only the unread and hidden flags have setters; they start
 * false on the HTTP path and take part in equals and hashCode.
 */
package com.salesforce.android.cases.core.internal.model;

import com.salesforce.android.cases.core.model.CaseListFeedRecord;
import com.salesforce.android.cases.core.model.CaseListRecord;

import java.util.Date;

/**
 * A single Case's info as found in a case list.
 */
public class CaseListRecordModel implements CaseListRecord {

    private String subject;

    private String id;

    private String caseNumber;

    private Date createdDate;

    private Date lastModifiedDate;

    private CaseListFeedRecord latestFeedRecord;

    private boolean unread;

    private boolean hidden;


    /**
     * Used when every value, including the unread and hidden flags, is already known; values are
     * stored as given with no checks.
     */
    public CaseListRecordModel(String subject, String id, String caseNumber, Date createdDate, Date lastModifiedDate, boolean unread, boolean hidden, CaseListFeedRecord latestFeedRecord) {
        this.subject = subject;
        this.id = id;
        this.caseNumber = caseNumber;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.unread = unread;
        this.hidden = hidden;
        this.latestFeedRecord = latestFeedRecord;
    }

    /**
     * Conversion from the HTTP record; unread and hidden are not assigned here and keep Java's
     * default of false.
     */
    CaseListRecordModel(com.salesforce.android.cases.core.internal.http.response.CaseListRecord caseListRecord) {
        // Fails fast so fromHttpModel never produces a model with no source data.
        if (caseListRecord == null) {
            throw new IllegalArgumentException("CaseListResponse.CaseListRecord cannot be null");
        }

        this.subject = caseListRecord.getSubject();
        this.id = caseListRecord.getId();
        this.caseNumber = caseListRecord.getCaseNumber();
        this.createdDate = caseListRecord.getCreatedDate();

        // A latest feed record exists only when the feed list is present and non-empty; the record
        // at index 0 is taken as the latest, otherwise latestFeedRecord stays null.
        if (caseListRecord.getFeeds() != null && caseListRecord.getFeeds().getRecords().size() > 0) {
            this.latestFeedRecord = CaseListFeedRecordModel.fromHttpResponse(
                    caseListRecord.getFeeds().getRecords().get(0));
        }

        // Example: a case modified at 10:00 whose first feed record was modified at 10:30 gets
        // 10:30; if there is no feed record or it has no date, the case's own 10:00 is kept.
        if (latestFeedRecord != null && latestFeedRecord.getLastModifiedDate() != null) {
            this.lastModifiedDate = latestFeedRecord.getLastModifiedDate();
        } else {
            this.lastModifiedDate = caseListRecord.getLastModifiedDate();
        }
    }

    public static CaseListRecordModel fromHttpModel(com.salesforce.android.cases.core.internal.http.response.CaseListRecord caseListRecord) {
        return new CaseListRecordModel(caseListRecord);
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCaseNumber() {
        return caseNumber;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    /**
     * Changing this flag also changes equals and hashCode, since both include it.
     */
    @Override
    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * @return the latest {@link CaseListFeedRecord} associated with this CaseListRecord
     */
    @Override
    public CaseListFeedRecord getLatestFeedRecord() {
        return latestFeedRecord;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CaseListRecordModel that = (CaseListRecordModel) o;

        // Primitive flags are compared first, then each object field with null equal to null,
        // ending with the nested feed record's own equals.
        if (unread != that.unread) return false;
        if (hidden != that.hidden) return false;
        if (subject != null ? !subject.equals(that.subject) : that.subject != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (caseNumber != null ? !caseNumber.equals(that.caseNumber) : that.caseNumber != null)
            return false;
        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null)
            return false;
        if (lastModifiedDate != null ? !lastModifiedDate.equals(that.lastModifiedDate) : that.lastModifiedDate != null)
            return false;
        return latestFeedRecord != null ? latestFeedRecord.equals(that.latestFeedRecord) : that.latestFeedRecord == null;
    }

    @Override
    public int hashCode() {
        int result = subject != null ? subject.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (caseNumber != null ? caseNumber.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (lastModifiedDate != null ? lastModifiedDate.hashCode() : 0);
        // Booleans add 1 or 0; with every object field null, unread true and hidden false, the
        // result is 961.
        result = 31 * result + (unread ? 1 : 0);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + (latestFeedRecord != null ? latestFeedRecord.hashCode() : 0);
        return result;
    }
}
