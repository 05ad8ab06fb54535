// Stand-in for the Salesforce knowledge SDK's configuration type (com.salesforce.android.knowledge.core),
// which OfflineResourceCacher reads but the tree lacks and no registry here serves.
package com.salesforce.android.knowledge.core;

import com.salesforce.android.knowledge.core.offline.OfflineResourceConfig;

public interface KnowledgeConfiguration {
    /** The community's site URL, which relative article links are resolved against. */
    String getCommunityUrl();

    OfflineResourceConfig getOfflineResourceConfig();
}
