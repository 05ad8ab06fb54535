// Stand-in for the Gigya Android SDK's API response (com.gigya.android.sdk.api), which no registry
// here serves: the response's fields as a map.
package com.gigya.android.sdk.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class GigyaApiResponse {
    private final Map<String, Object> fields;

    public GigyaApiResponse(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    public Map<String, Object> asMap() {
        return fields;
    }
}
