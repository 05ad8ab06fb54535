// Stand-in for the Salesforce cases SDK's pick list option type (com.salesforce.android.cases.core.model),
// which the partial case stores use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.model;

public interface PickListOption {
    String getLabel();

    String getValue();
}
