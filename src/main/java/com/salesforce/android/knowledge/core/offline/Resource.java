package com.salesforce.android.knowledge.core.offline;

import java.util.Objects;

import okio.BufferedSource;

/**
 * Equality includes the buffered source, so two resources for the same target are equal only if
 * they also share the same source object or both have none.
 */
public final class Resource {
    private final ResourceTarget mResourceTarget;
    private final BufferedSource mBufferedSource;

    /**
     * Represents an Offline Resource. Contains the relevant information for downloading/ storing an offline resource
     * @param resourceTarget the target for this resource.
     * @param bufferedSource the source of the resource
     */
    public Resource(ResourceTarget resourceTarget, BufferedSource bufferedSource) {
        // A null source is allowed and marks a resource whose fetch failed.
        mResourceTarget = resourceTarget;
        mBufferedSource = bufferedSource;
    }

    /**
     * Converts the Resource Target URL to a key to lookup within the cache
     * @return key or URL of a resource specified by the Resource Target
     */
    public String getKey() {
        // The key comes only from the target, so resources with equal targets are stored under the
        // same cache entry.
        return mResourceTarget.getKey();
    }

    /**
     * BufferSource of the resource <b>MUST</b> be closed after completing operation(s).
     *
     * @return buffer source of the data fetched by an Http request, or null if none was fetched
     */
    public BufferedSource getBufferedSource() {
        return mBufferedSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Resource resource = (Resource) o;
        return Objects.equals(mResourceTarget, resource.mResourceTarget)
                && Objects.equals(mBufferedSource, resource.mBufferedSource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mResourceTarget, mBufferedSource);
    }
}
