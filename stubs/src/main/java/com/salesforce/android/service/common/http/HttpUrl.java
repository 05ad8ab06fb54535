// Stand-in for the Salesforce service SDK's URL type (com.salesforce.android.service.common.http), which the
// partial knowledge sources use but lack and no registry here serves: the parts of a parsed http(s) URL.
package com.salesforce.android.service.common.http;

import java.util.List;

public interface HttpUrl {
    String scheme();

    String host();

    String encodedPath();

    /** The first value of the query parameter, or null. */
    String queryParameter(String name);

    List<String> queryParameterValues(String name);
}
