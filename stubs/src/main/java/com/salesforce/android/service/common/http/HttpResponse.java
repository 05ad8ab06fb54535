// Stand-in for the Salesforce service SDK's HTTP response type (com.salesforce.android.service.common.http),
// which OfflineResourceCacher reads but the tree lacks and no registry here serves; the body is OkHttp's.
package com.salesforce.android.service.common.http;

import okhttp3.ResponseBody;

public interface HttpResponse {
    ResponseBody body();
}
