// Stand-in for the Salesforce cases SDK's list view description model
// (com.salesforce.android.cases.core.internal.model), which the partial case stores use but the tree lacks
// and no registry here serves.
package com.salesforce.android.cases.core.internal.model;

import com.salesforce.android.cases.core.model.ListViewDescribe;

public class ListViewDescribeModel implements ListViewDescribe {
    private final String scope;
    private final String filterCondition;

    public ListViewDescribeModel(String scope, String filterCondition) {
        this.scope = scope;
        this.filterCondition = filterCondition;
    }

    @Override
    public String getScope() {
        return scope;
    }

    @Override
    public String getFilterCondition() {
        return filterCondition;
    }
}
