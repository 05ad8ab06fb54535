/*
 * Fetches the full list of data category groups from the database or over HTTP and saves HTTP
 * results back. The request type selects this operation, but its contents are never read. Neither
 * fetch nor the save consults it, so the same single list serves every request.
 */
package com.salesforce.android.knowledge.core.internal.operations;

import com.salesforce.android.knowledge.core.internal.db.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.http.HttpService;
import com.salesforce.android.knowledge.core.internal.http.response.DataCategoryGroupsResponse;
import com.salesforce.android.knowledge.core.internal.model.DataCategoryGroupListModel;
import com.salesforce.android.knowledge.core.model.DataCategoryGroupList;
import com.salesforce.android.knowledge.core.requests.DataCategoryGroupListRequest;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.functional.Function;

/**
 * This operation is responsible for fetching the available data category groups.
 */
public class DataCategoryGroupListOp extends KnowledgeFetchSaveOp<DataCategoryGroupListRequest, DataCategoryGroupList> {

    /**
     * @param request  The initial request.
     * @param db       The {@link KnowledgeDatabase} to read from and write to.
     * @param httpService A service that handles http requests.
     */
    DataCategoryGroupListOp(DataCategoryGroupListRequest request, KnowledgeDatabase db, HttpService httpService) {
        // This constructor is package-private, and the request is handed to the base class.
        super(request, db, httpService);
    }

    @Override
    protected Async<DataCategoryGroupList> fetchFromDb(KnowledgeDatabase database, DataCategoryGroupListRequest request) {
        // The stored list is read without any key, since the request is ignored.
        return database.retrieveDataCategoryGroupList();
    }

    @Override
    protected Async<DataCategoryGroupList> fetchFromHttp(HttpService service, DataCategoryGroupListRequest request) {
        // The HTTP call takes no arguments, and the response is converted into the model list when
        // it arrives.
        return service.fetchDataCategoryGroups()
                .map(new Function<DataCategoryGroupsResponse, DataCategoryGroupList>() {
                    @Override
                    public DataCategoryGroupList apply(DataCategoryGroupsResponse response) {
                        return DataCategoryGroupListModel.fromHttp(response);
                    }
                });
    }

    @Override
    protected Async<Void> writeToDb(KnowledgeDatabase database,
                                    DataCategoryGroupListRequest request, DataCategoryGroupList value) {
        // The converted list is saved, and the request is not passed on.
        return database.saveDataCategoryGroupList(value);
    }

    @Override
    public String getOfflineExceptionMessage() {
        // This is the message for the KnowledgeOfflineException built by the base class.
        return "Could not fetch DataCategoryGroups";
    }
}
