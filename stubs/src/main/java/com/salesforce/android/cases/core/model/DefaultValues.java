// Stand-in for the Salesforce cases SDK's default values type (com.salesforce.android.cases.core.model),
// which the partial case stores use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.model;

import java.util.Map;

public interface DefaultValues {
    /** Default value by field name. */
    Map<String, String> getFields();
}
