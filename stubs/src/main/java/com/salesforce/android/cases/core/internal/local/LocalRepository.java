// Stand-in for the Salesforce cases SDK's local store type (com.salesforce.android.cases.core.internal.local),
// which the partial case operations read and write through but the tree lacks and no registry here
// serves: the members they call. Nothing in the tree implements it (the SDK's case client that would
// create it is not in the tree).
package com.salesforce.android.cases.core.internal.local;

import com.salesforce.android.cases.core.model.CaseDetailRecord;
import com.salesforce.android.cases.core.model.CaseFeed;
import com.salesforce.android.cases.core.model.CaseListRecord;
import com.salesforce.android.cases.core.model.Community;
import com.salesforce.android.cases.core.requests.CaseDetailRequest;
import com.salesforce.android.cases.core.requests.CaseFeedRequest;
import com.salesforce.android.cases.core.requests.CaseListRequest;
import com.salesforce.android.cases.core.requests.CommunitiesListRequest;
import com.salesforce.android.cases.core.requests.CommunityIdRequest;
import com.salesforce.android.service.common.utilities.control.Async;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface LocalRepository {
    Async<String> getCommunityId(CommunityIdRequest request);

    Async<Void> storeCommunityId(CommunityIdRequest request, String communityId);

    Async<List<Community>> getCommunities();

    Async<Void> setCommunities(CommunitiesListRequest request, List<Community> communities);

    Async<CaseDetailRecord> getCaseDetail(CaseDetailRequest request);

    Async<Void> setCaseDetail(CaseDetailRequest request, CaseDetailRecord caseDetailRecord);

    Async<CaseFeed> getCaseFeed(CaseFeedRequest request);

    Async<Void> setCaseFeed(CaseFeedRequest request, CaseFeed caseFeed);

    Async<List<CaseListRecord>> getCaseList(CaseListRequest request);

    Async<Void> setCaseList(CaseListRequest request, List<CaseListRecord> caseListRecords);

    /** When each case was last read, by case id. */
    Async<Map<String, Date>> getCaseLastReadDates();

    /** Whether each case is hidden, by case id. */
    Async<Map<String, Boolean>> getCaseHiddenStatus();

    Async<Void> setCaseHidden(String caseId, boolean hidden);
}
