// Stand-in for the Salesforce cases SDK's server access type
// (com.salesforce.android.cases.core.internal.remote), which the partial case operations fetch through (and
// hand on as their HttpService) but the tree lacks; no registry here serves it. The members they call.
// Nothing in the tree implements it (the SDK's case client that would create it is not in the tree).
package com.salesforce.android.cases.core.internal.remote;

import com.salesforce.android.cases.core.model.CaseDetailRecord;
import com.salesforce.android.cases.core.model.CaseFeed;
import com.salesforce.android.cases.core.model.CaseListRecord;
import com.salesforce.android.cases.core.model.Community;
import com.salesforce.android.cases.core.model.CreateCaseRecordResult;
import com.salesforce.android.cases.core.requests.CaseDetailRequest;
import com.salesforce.android.cases.core.requests.CaseFeedRequest;
import com.salesforce.android.cases.core.requests.CaseListRequest;
import com.salesforce.android.cases.core.requests.CreateCaseRecordRequest;
import com.salesforce.android.service.common.fetchsave.internal.http.HttpService;
import com.salesforce.android.service.common.utilities.control.Async;

import java.util.List;

public interface RemoteRepository extends HttpService {
    Async<CreateCaseRecordResult> createCase(CreateCaseRecordRequest request);

    Async<List<Community>> getCommunities();

    Async<CaseDetailRecord> getCaseDetail(CaseDetailRequest request);

    Async<CaseFeed> getCaseFeed(CaseFeedRequest request);

    Async<List<CaseListRecord>> getCaseList(CaseListRequest request);
}
