// Stand-in for the Salesforce knowledge SDK's data category summary type
// (com.salesforce.android.knowledge.core.model), which ColorCalculator takes but the tree lacks and no
// registry here serves; no member of it is called.
package com.salesforce.android.knowledge.core.model;

public interface DataCategorySummary {
}
