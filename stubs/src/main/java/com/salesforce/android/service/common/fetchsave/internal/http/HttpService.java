// Stand-in for the Salesforce service SDK's HTTP service type
// (com.salesforce.android.service.common.fetchsave.internal.http), which FetchSaveOp asks whether a network
// fetch can be made; the partial sources lack it and no registry here serves it.
package com.salesforce.android.service.common.fetchsave.internal.http;

public interface HttpService {
    boolean isConnected();
}
