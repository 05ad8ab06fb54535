// Stand-in for the Salesforce cases SDK's model type CaseFeed (com.salesforce.android.cases.core.model),
// which the partial case operations use but the tree lacks and no registry here serves; the operations only
// pass it on.
package com.salesforce.android.cases.core.model;

public interface CaseFeed {
}
