/*
 * Models an image target with two URLs: the probably public one, passed to the base class and so
 * used for the cache key, and an access-controlled one. The flag starts false, so
 * OfflineResourceCacher fetches the access-controlled URL first, and on a 401 or 503 sets the flag
 * and retries with the public URL.
 */
package com.salesforce.android.knowledge.core.offline;

import com.salesforce.android.service.common.http.HttpUrl;

import java.util.Objects;

/**
 * An extension of the Resource target which has and understanding of probably publicly accessible urls.
 */
public class RtaImageResourceTarget extends ResourceTarget {
    /**
     * Mutable and left out of equals and hashCode, so flipping it during a retry leaves equality
     * unchanged.
     */
    private boolean mIsProbablyPubliclyAccessible;
    private HttpUrl mAccessControlledUrl;

    public RtaImageResourceTarget(HttpUrl probablyPubliclyAccessibleUrl, HttpUrl accessControlUrl) {
        // Both fetch attempts save under this URL's key.
        super(probablyPubliclyAccessibleUrl);
        mAccessControlledUrl = accessControlUrl;
    }

    public HttpUrl getAccessControlledUrl() {
        return mAccessControlledUrl;
    }

    public boolean isProbablyPubliclyAccessible() {
        return mIsProbablyPubliclyAccessible;
    }

    public void setProbablyPubliclyAccessible(boolean probablyPubliclyAccessible) {
        mIsProbablyPubliclyAccessible = probablyPubliclyAccessible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RtaImageResourceTarget that = (RtaImageResourceTarget) o;
        return Objects.equals(mAccessControlledUrl, that.mAccessControlledUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mAccessControlledUrl);
    }
}
