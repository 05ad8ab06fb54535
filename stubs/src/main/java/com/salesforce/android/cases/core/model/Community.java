// Stand-in for the Salesforce cases SDK's community model (com.salesforce.android.cases.core.model), which
// the partial case operations use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.model;

public interface Community {
    String getId();

    String getSiteUrl();
}
