// Stand-in for the Salesforce cases SDK's case field type (com.salesforce.android.cases.core.model), which
// the partial case stores use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.model;

import java.util.List;

public interface CaseField {
    String getName();

    String getLabel();

    CaseFieldType getType();

    boolean isRequired();

    boolean isReadOnly();

    boolean isHidden();

    int getLength();

    String getValue();

    List<PickListOption> getPickListOptions();
}
