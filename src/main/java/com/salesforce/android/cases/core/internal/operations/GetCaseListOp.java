package com.salesforce.android.cases.core.internal.operations;

import com.salesforce.android.cases.core.internal.http.util.CaseConstants;
import com.salesforce.android.cases.core.internal.local.LocalRepository;
import com.salesforce.android.cases.core.internal.remote.RemoteRepository;
import com.salesforce.android.cases.core.internal.util.StringUtils;
import com.salesforce.android.cases.core.model.CaseListFeedRecord;
import com.salesforce.android.cases.core.model.CaseListRecord;
import com.salesforce.android.cases.core.requests.CaseListRequest;
import com.salesforce.android.service.common.http.AuthenticatedUser;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;
import com.salesforce.android.service.common.utilities.functional.Function;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fetches case lists from cache or server. Both sources then get the per-case unread and hidden
 * flags from local storage.
 */
public class GetCaseListOp extends CaseFetchSaveOperation<CaseListRequest, List<CaseListRecord>> {
    final AuthenticatedUser mAuthenticatedUser;

    /**
     * user must not be null. isUnread reads its id whenever a post is newer than the last read
     * date.
     */
    GetCaseListOp(CaseListRequest request, LocalRepository localRepository, RemoteRepository remoteRepository, AuthenticatedUser user) {
        super(request, localRepository, remoteRepository);
        mAuthenticatedUser = user;
    }

    @Override
    protected Async<List<CaseListRecord>> fetchFromRemoteRepository(RemoteRepository remoteRepository, CaseListRequest request) {
        // Unread runs before hidden because the hidden step reads isUnread() to decide whether to
        // show a case again.
        return remoteRepository.getCaseList(request)
                .chain(new SetUnreadStatusFunction())
                .chain(new SetHiddenStatusFunction());
    }

    @Override
    protected Async<List<CaseListRecord>> fetchFromLocalRepository(LocalRepository localRepository, CaseListRequest request) {
        return localRepository.getCaseList(request)
                .chain(new SetUnreadStatusFunction())
                .chain(new SetHiddenStatusFunction());
    }

    @Override
    protected Async<Void> storeInLocalRepository(LocalRepository localRepository, CaseListRequest request, List<CaseListRecord> caseListRecords) {
        return localRepository.setCaseList(request, caseListRecords);
    }

    @Override
    public String getOfflineExceptionMessage() {
        return "Cannot Get Case List, Offline";
    }

    private class SetUnreadStatusFunction implements Function<List<CaseListRecord>, Async<List<CaseListRecord>>> {

        @Override
        public Async<List<CaseListRecord>> apply(List<CaseListRecord> records) {
            return retrieveLastReadDate(records);
        }

        /**
         * @return the records with their unread status set from the stored last read dates
         */
        private Async<List<CaseListRecord>> retrieveLastReadDate(final List<CaseListRecord> records) {
            if (mLocalRepository == null) {
                return BasicAsync.immediate();
            }

            return mLocalRepository.getCaseLastReadDates().chain(new Function<Map<String, Date>, Async<List<CaseListRecord>>>() {
                @Override
                public Async<List<CaseListRecord>> apply(Map<String, Date> caseLastReadDates) {
                    // Records are changed in place, and the same list is passed down the chain.
                    for (CaseListRecord caseListRecord : records) {
                        String caseId = caseListRecord.getId();
                        if (caseLastReadDates.containsKey(caseId)) {
                            Date caseLastReadDate = caseLastReadDates.get(caseId);
                            caseListRecord.setUnread(isUnread(caseListRecord, caseLastReadDate));
                        } else { // No last read date stored, treat it as read at a time before it existed
                            caseListRecord.setUnread(isUnread(caseListRecord, CaseConstants.NO_DATE));
                        }
                    }
                    return BasicAsync.<List<CaseListRecord>>immediate(records);
                }
            });
        }

        /**
         * @return whether the cases latest feed post date is later than the case last read date
         */
        private boolean isUnread(CaseListRecord caseListRecord, Date caseLastReadDate) {
            // Unread only if the latest post is strictly after the last read date and was written
            // by someone other than the signed-in user. For example, read at 10:00 and an agent
            // posts at 10:05: unread. The user posts at 10:05: read.
            CaseListFeedRecord latestFeedRecord = caseListRecord.getLatestFeedRecord();
            if (latestFeedRecord == null) {
                return false;
            }
            Date latestFeedRecordDate = latestFeedRecord.getLastModifiedDate();
            if (latestFeedRecordDate == null) {
                return false;
            }
            // Equal dates count as read, since after() is strict.
            if (!latestFeedRecordDate.after(caseLastReadDate)) {
                return false;
            }

            // Check if the updating user was the customer
            String latestFeedRecordCreatedById = latestFeedRecord.getCreatedById();
            // A post with no author id is treated as read.
            if (latestFeedRecordCreatedById == null || latestFeedRecordCreatedById.isEmpty()) {
                return false;
            }
            return !mAuthenticatedUser.getUserId().equals(latestFeedRecordCreatedById);
        }
    }

    private class SetHiddenStatusFunction implements Function<List<CaseListRecord>, Async<List<CaseListRecord>>> {
        @Override
        public Async<List<CaseListRecord>> apply(List<CaseListRecord> records) {
            return retrieveHidden(records);
        }

        private Async<List<CaseListRecord>> retrieveHidden(final List<CaseListRecord> records) {
            if (mLocalRepository == null) {
                return BasicAsync.immediate();
            }

            return mLocalRepository.getCaseHiddenStatus().chain(new Function<Map<String, Boolean>, Async<List<CaseListRecord>>>() {
                @Override
                public Async<List<CaseListRecord>> apply(Map<String, Boolean> caseIsHiddenMap) {
                    for (CaseListRecord caseListRecord : records) {
                        String caseId = caseListRecord.getId();
                        if (caseIsHiddenMap.containsKey(caseId)) {
                            // The Boolean is unboxed here, so the map must not hold null values.
                            if (caseIsHiddenMap.get(caseId)) {
                                // A hidden case that has become unread is shown again. Its flag
                                // stays false and the stored flag is cleared, without waiting for
                                // that write.
                                if (caseListRecord.isUnread()) {
                                    // We were hidden but now are unread - make sure this change gets reflected in db
                                    if (StringUtils.isNotEmpty(caseListRecord.getId())) {
                                        mLocalRepository.setCaseHidden(caseListRecord.getId(), false);
                                    }
                                } else {
                                    caseListRecord.setHidden(true);
                                }
                            } else {
                                // Cases missing from the map keep the hidden value they already
                                // carry.
                                caseListRecord.setHidden(false);
                            }
                        }
                    }
                    return BasicAsync.immediate(records);
                }
            });
        }
     }
}
