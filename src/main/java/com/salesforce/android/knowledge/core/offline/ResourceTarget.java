package com.salesforce.android.knowledge.core.offline;

import com.salesforce.android.service.common.http.HttpUrl;

import java.util.Objects;

/**
 * A simple model to represent a target to cache.
 */
public class ResourceTarget {
    private final HttpUrl mUrl;

    ResourceTarget(HttpUrl url) {
        mUrl = url;
    }

    /**
     * Converts the url into a key. Base Implementation returns
     * the result of {@link HttpUrl#toString()}.
     *
     * <p>If two ResourceTargets generate the same key, then they will resolve to the same
     * resource in the cache. Notably the parameters, host, and path can impact the key. Basically the
     * entire {@link HttpUrl url} is used to generate the key.
     *
     * @return the key to use for this target.
     */
    public String getKey() {
        // For an RTA image this is the probably publicly accessible url, even when the data was
        // fetched from the access controlled url, so both fetch paths cache under one key.
        return mUrl.toString();
    }

    public HttpUrl getUrl() {
        return mUrl;
    }

    /**
     * Returns only the host of the url, not a full url.
     */
    public String getCommunityUrl() {
        return mUrl.host();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResourceTarget that = (ResourceTarget) o;
        return Objects.equals(mUrl, that.mUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUrl);
    }

    @Override
    public String toString() {
        return "ResourceTarget[" + "url=" + mUrl + "]";
    }
}
