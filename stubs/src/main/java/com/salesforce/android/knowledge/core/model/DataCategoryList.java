// Stand-in for the Salesforce knowledge SDK's data category list type
// (com.salesforce.android.knowledge.core.model), which the partial knowledge operations use but the tree
// lacks and no registry here serves; the operations only pass it on.
package com.salesforce.android.knowledge.core.model;

public interface DataCategoryList {
}
