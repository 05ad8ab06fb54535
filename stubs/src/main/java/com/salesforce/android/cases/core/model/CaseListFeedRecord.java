// Stand-in for the Salesforce cases SDK's feed record type (com.salesforce.android.cases.core.model), which
// the partial case models implement but lack and no registry here serves: the latest post on a case.
package com.salesforce.android.cases.core.model;

import java.util.Date;

public interface CaseListFeedRecord {
    String getBody();

    String getCreatedById();

    Date getLastModifiedDate();
}
