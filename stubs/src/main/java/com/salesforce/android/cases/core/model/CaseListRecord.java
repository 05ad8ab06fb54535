// Stand-in for the Salesforce cases SDK's case list entry type (com.salesforce.android.cases.core.model),
// which CaseListRecordModel implements but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.model;

import java.util.Date;

public interface CaseListRecord {
    String getSubject();

    String getId();

    String getCaseNumber();

    Date getCreatedDate();

    Date getLastModifiedDate();

    boolean isUnread();

    void setUnread(boolean unread);

    boolean isHidden();

    void setHidden(boolean hidden);

    CaseListFeedRecord getLatestFeedRecord();
}
