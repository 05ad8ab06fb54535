// Stand-in for the Salesforce cases SDK's case list response entry
// (com.salesforce.android.cases.core.internal.http.response), which CaseListRecordModel reads but the tree
// lacks and no registry here serves: one case as the server's JSON gives it, filled by the JSON reader.
package com.salesforce.android.cases.core.internal.http.response;

import java.util.Date;

public class CaseListRecord {
    private String subject;
    private String id;
    private String caseNumber;
    private Date createdDate;
    private Date lastModifiedDate;
    private CaseListFeeds feeds;

    public String getSubject() {
        return subject;
    }

    public String getId() {
        return id;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public CaseListFeeds getFeeds() {
        return feeds;
    }
}
