// Stand-in for the Salesforce service SDK's URL implementation
// (com.salesforce.android.service.common.http.okhttp), which the partial knowledge sources use but lack and
// no registry here serves; it hands on to OkHttp's HttpUrl.
package com.salesforce.android.service.common.http.okhttp;

import androidx.annotation.Nullable;

import com.salesforce.android.service.common.http.HttpUrl;

import java.util.List;

public final class SalesforceHttpUrl implements HttpUrl {
    private final okhttp3.HttpUrl url;

    private SalesforceHttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** The parsed URL, or null when the text is no http(s) URL. */
    @Nullable
    public static HttpUrl parse(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new SalesforceHttpUrl(parsed);
    }

    @Override
    public String scheme() {
        return url.scheme();
    }

    @Override
    public String host() {
        return url.host();
    }

    @Override
    public String encodedPath() {
        return url.encodedPath();
    }

    @Override
    public String queryParameter(String name) {
        return url.queryParameter(name);
    }

    @Override
    public List<String> queryParameterValues(String name) {
        return url.queryParameterValues(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SalesforceHttpUrl && url.equals(((SalesforceHttpUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();

        public Builder scheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public Builder host(String host) {
            builder.host(host);
            return this;
        }

        public Builder addPathSegment(String segment) {
            builder.addPathSegment(segment);
            return this;
        }

        public Builder addPathSegments(String segments) {
            builder.addPathSegments(segments);
            return this;
        }

        public HttpUrl build() {
            return new SalesforceHttpUrl(builder.build());
        }
    }
}
