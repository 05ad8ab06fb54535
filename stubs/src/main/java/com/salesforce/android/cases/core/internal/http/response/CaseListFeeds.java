// Stand-in for the Salesforce cases SDK's feed list response
// (com.salesforce.android.cases.core.internal.http.response), which the partial case models read but lack
// and no registry here serves: the posts of a case as the server's JSON gives them, filled by the JSON
// reader.
package com.salesforce.android.cases.core.internal.http.response;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CaseListFeeds {
    private List<CaseListFeedRecord> records;

    public List<CaseListFeedRecord> getRecords() {
        return records == null ? Collections.<CaseListFeedRecord>emptyList() : records;
    }

    public static class CaseListFeedRecord {
        private String body;
        private String createdById;
        private Date lastModifiedDate;

        public String getBody() {
            return body;
        }

        public String getCreatedById() {
            return createdById;
        }

        public Date getLastModifiedDate() {
            return lastModifiedDate;
        }
    }
}
