// Stand-in for the Salesforce cases SDK's case layout type (com.salesforce.android.cases.core.model), which
// the partial case stores use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.model;

import java.util.List;

public interface CaseLayoutData {
    String getName();

    String getLabel();

    List<CaseField> getFields();
}
