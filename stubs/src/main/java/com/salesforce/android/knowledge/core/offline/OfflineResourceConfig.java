// Stand-in for the Salesforce knowledge SDK's offline resource settings
// (com.salesforce.android.knowledge.core.offline), which OfflineResourceCache reads but the tree lacks and
// no registry here serves: whether article images are cached, the disk cache's size and how many downloads
// run at once.
package com.salesforce.android.knowledge.core.offline;

public final class OfflineResourceConfig {
    private static final long DEFAULT_MAX_SIZE = 50L * 1024 * 1024;
    private static final int DEFAULT_CONCURRENT_REQUESTS = 4;

    private final boolean enabled;
    private final long maxSize;
    private final int concurrentRequests;

    private OfflineResourceConfig(boolean enabled, long maxSize, int concurrentRequests) {
        this.enabled = enabled;
        this.maxSize = maxSize;
        this.concurrentRequests = concurrentRequests;
    }

    public static OfflineResourceConfig defaults() {
        return new OfflineResourceConfig(true, DEFAULT_MAX_SIZE, DEFAULT_CONCURRENT_REQUESTS);
    }

    public boolean enabled() {
        return enabled;
    }

    /** The disk cache's size limit in bytes. */
    public long maxSize() {
        return maxSize;
    }

    public int concurrentRequests() {
        return concurrentRequests;
    }
}
