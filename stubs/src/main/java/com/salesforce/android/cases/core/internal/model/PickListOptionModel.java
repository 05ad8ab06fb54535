// Stand-in for the Salesforce cases SDK's pick list option model
// (com.salesforce.android.cases.core.internal.model), which the partial case stores use but the tree lacks
// and no registry here serves.
package com.salesforce.android.cases.core.internal.model;

import com.salesforce.android.cases.core.model.PickListOption;

public class PickListOptionModel implements PickListOption {
    private final String label;
    private final String value;

    public PickListOptionModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        return value;
    }
}
