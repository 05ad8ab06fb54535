/*
 * Fetches a case's feed, reading and storing it through the local repository and fetching it from
 * the remote repository. The same request object is forwarded to every repository call, so the
 * cached read and the store get identical input.
 */
package com.salesforce.android.cases.core.internal.operations;

import com.salesforce.android.cases.core.internal.local.LocalRepository;
import com.salesforce.android.cases.core.internal.remote.RemoteRepository;
import com.salesforce.android.cases.core.model.CaseFeed;
import com.salesforce.android.cases.core.requests.CaseFeedRequest;
import com.salesforce.android.service.common.utilities.control.Async;

public class GetCaseFeedOp extends CaseFetchSaveOperation<CaseFeedRequest, CaseFeed> {
    public GetCaseFeedOp(CaseFeedRequest request, LocalRepository localRepository, RemoteRepository remoteRepository) {
        super(request, localRepository, remoteRepository);
    }

    @Override
    protected Async<CaseFeed> fetchFromRemoteRepository(RemoteRepository remoteRepository,
                                                        CaseFeedRequest request) {
        return remoteRepository.getCaseFeed(request);
    }

    @Override
    protected Async<CaseFeed> fetchFromLocalRepository(LocalRepository localRepository,
                                                       CaseFeedRequest request) {
        return localRepository.getCaseFeed(request);
    }

    @Override
    protected Async<Void> storeInLocalRepository(LocalRepository localRepository,
                                                 CaseFeedRequest request,
                                                 CaseFeed caseFeed) {
        // Hands the request along with the fetched feed, matching the request that the local
        // getCaseFeed receives.
        return localRepository.setCaseFeed(request, caseFeed);
    }

    @Override
    public String getOfflineExceptionMessage() {
        // Message for the OfflineException that the base class builds in getOfflineException.
        return "Cannot Get Case Feed, Offline";
    }
}
