/*
 * Fetches one case's detail record, reading and storing it through the local repository and
 * fetching it from the remote repository. Each hook forwards the same request object to the
 * matching repository method, so the cache lookup and the store receive identical input.
 */
package com.salesforce.android.cases.core.internal.operations;

import com.salesforce.android.cases.core.internal.local.LocalRepository;
import com.salesforce.android.cases.core.internal.remote.RemoteRepository;
import com.salesforce.android.cases.core.model.CaseDetailRecord;
import com.salesforce.android.cases.core.requests.CaseDetailRequest;
import com.salesforce.android.service.common.utilities.control.Async;

public class GetCaseDetailOp extends CaseFetchSaveOperation<CaseDetailRequest, CaseDetailRecord> {
    public GetCaseDetailOp(CaseDetailRequest request, LocalRepository localRepository, RemoteRepository remoteRepository) {
        super(request, localRepository, remoteRepository);
    }

    @Override
    protected Async<CaseDetailRecord> fetchFromRemoteRepository(RemoteRepository remoteRepository,
                                                                CaseDetailRequest request) {
        return remoteRepository.getCaseDetail(request);
    }

    @Override
    protected Async<CaseDetailRecord> fetchFromLocalRepository(LocalRepository localRepository,
                                                               CaseDetailRequest request) {
        return localRepository.getCaseDetail(request);
    }

    @Override
    protected Async<Void> storeInLocalRepository(LocalRepository localRepository,
                                                 CaseDetailRequest request,
                                                 CaseDetailRecord caseDetailRecord) {
        // Passes the request together with the fetched record, the same request that
        // fetchFromLocalRepository hands to getCaseDetail.
        return localRepository.setCaseDetail(request, caseDetailRecord);
    }

    @Override
    public String getOfflineExceptionMessage() {
        // Message for the OfflineException that the base class builds in getOfflineException.
        return "Cannot Get Case Detail, Offline";
    }
}
