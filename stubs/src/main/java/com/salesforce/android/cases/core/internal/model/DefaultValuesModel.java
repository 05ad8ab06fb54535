// Stand-in for the Salesforce cases SDK's default values model
// (com.salesforce.android.cases.core.internal.model), which the partial case stores use but the tree lacks
// and no registry here serves.
package com.salesforce.android.cases.core.internal.model;

import com.salesforce.android.cases.core.model.DefaultValues;

import java.util.Map;

public class DefaultValuesModel implements DefaultValues {
    private final Map<String, String> fields;

    public DefaultValuesModel(Map<String, String> fields) {
        this.fields = fields;
    }

    @Override
    public Map<String, String> getFields() {
        return fields;
    }
}
