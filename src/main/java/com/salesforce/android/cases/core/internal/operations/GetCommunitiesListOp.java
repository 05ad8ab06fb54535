/*
 * Loads the list of communities from the local or the remote repository and stores fetched lists
 * locally. Both fetch hooks ignore the request and call getCommunities with no arguments, while
 * the store hook passes the request to setCommunities together with the list.
 */
package com.salesforce.android.cases.core.internal.operations;

import com.salesforce.android.cases.core.internal.local.LocalRepository;
import com.salesforce.android.cases.core.internal.remote.RemoteRepository;
import com.salesforce.android.cases.core.model.Community;
import com.salesforce.android.cases.core.requests.CommunitiesListRequest;
import com.salesforce.android.service.common.utilities.control.Async;

import java.util.List;

public class GetCommunitiesListOp extends CaseFetchSaveOperation<CommunitiesListRequest, List<Community>> {
    public GetCommunitiesListOp(CommunitiesListRequest request, LocalRepository localRepository, RemoteRepository remoteRepository) {
        super(request, localRepository, remoteRepository);
    }

    @Override
    protected Async<List<Community>> fetchFromRemoteRepository(RemoteRepository remoteRepository,
                                                               CommunitiesListRequest request) {
        // The request is unused here; the remote call takes no arguments.
        return remoteRepository.getCommunities();
    }

    @Override
    protected Async<List<Community>> fetchFromLocalRepository(LocalRepository localRepository,
                                                              CommunitiesListRequest request) {
        // The local read likewise takes no request, although the store below receives one.
        return localRepository.getCommunities();
    }

    @Override
    protected Async<Void> storeInLocalRepository(LocalRepository localRepository,
                                                 CommunitiesListRequest request, List<Community> result) {
        // Stores the whole list in one call, keyed by nothing but what setCommunities does with
        // the request.
        return localRepository.setCommunities(request, result);
    }

    @Override
    public String getOfflineExceptionMessage() {
        return "Cannot Get Communities List, Offline";
    }
}
