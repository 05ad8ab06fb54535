// Stand-in for the Salesforce knowledge SDK's colour selector type
// (com.salesforce.android.knowledge.ui.internal.models), which ColorCalculator implements but the tree
// lacks and no registry here serves.
package com.salesforce.android.knowledge.ui.internal.models;

import com.salesforce.android.knowledge.core.model.DataCategorySummary;

public interface ColorSelector {
    /** The colour of the category shown at the list position. */
    int getColor(DataCategorySummary dataCategory, int position);
}
