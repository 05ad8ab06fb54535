/*
 * Resolves a community URL to that community's id. The local repository is asked directly, while
 * the remote path fetches the full community list and scans it for the URL. The request goes to
 * the local lookup and store, and its community URL is the match key for the remote scan.
 */
package com.salesforce.android.cases.core.internal.operations;

import com.salesforce.android.cases.core.internal.local.LocalRepository;
import com.salesforce.android.cases.core.internal.remote.RemoteRepository;
import com.salesforce.android.cases.core.model.Community;
import com.salesforce.android.cases.core.requests.CommunityIdRequest;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.functional.Function;

import java.util.List;

public class GetCommunityIdOp extends CaseFetchSaveOperation<CommunityIdRequest, String> {
    public GetCommunityIdOp(final CommunityIdRequest request, LocalRepository localRepository, RemoteRepository remoteRepository) {
        super(request, localRepository, remoteRepository);
    }

    @Override
    protected Async<String> fetchFromLocalRepository(LocalRepository localRepository,
                                                     CommunityIdRequest request) {
        return localRepository.getCommunityId(request);
    }

    @Override
    protected Async<Void> storeInLocalRepository(LocalRepository localRepository,
                                                 CommunityIdRequest request, String communityId) {
        return localRepository.storeCommunityId(request, communityId);
    }

    @Override
    protected Async<String> fetchFromRemoteRepository(RemoteRepository remoteRepository,
                                                      final CommunityIdRequest request) {
        // Maps the remote community list to one id by taking the first community whose site URL
        // equals the request's URL under String.equals, so matching is exact and case-sensitive;
        // with URLs A then B and a request for B, B's id is returned.
        return remoteRepository.getCommunities().map(new Function<List<Community>, String>() {
            @Override
            public String apply(List<Community> input) {
                for (Community community : input) {
                    if (community.getSiteUrl().equals(request.getCommunityUrl())) {
                        return community.getId();
                    }
                }
                // When no community matches, the mapped result is an empty string, not an error.
                return "";
            }
        });
    }

    @Override
    public String getOfflineExceptionMessage() {
        return "Cannot Get Community Id, Offline";
    }
}
