package com.salesforce.android.knowledge.core.internal.operations;

import com.salesforce.android.knowledge.core.internal.db.KnowledgeDatabase;
import com.salesforce.android.knowledge.core.internal.http.HttpService;
import com.salesforce.android.knowledge.core.model.DataCategoryList;
import com.salesforce.android.knowledge.core.requests.DataCategoriesRequest;
import com.salesforce.android.service.common.fetchsave.internal.operations.Operation;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

/**
 * This operation is responsible for fetching the categories underneath a data category.
 */
public class DataCategoriesOp implements Operation<DataCategoryList> {

    private final DataCategoriesRequest mRequest;
    private final KnowledgeDatabase mDatabase;
    /**
     * Created once in the constructor, so getReturnValue can be handed out before start runs and
     * later receives the database result.
     */
    private BasicAsync<DataCategoryList> mReturnValue;

    /**
     * @param request  The initial request.
     * @param db       The {@link KnowledgeDatabase} to read from.
     * @param httpService A service that handles http requests.
     */
    DataCategoriesOp(DataCategoriesRequest request, KnowledgeDatabase db,  HttpService httpService) {
        mReturnValue = BasicAsync.create();
        mRequest = request;
        mDatabase = db;
    }

    @Override
    public Operation<DataCategoryList> start() {
        // Any database error reaches the returned async through the pipe, and nothing is written
        // back.
        mDatabase.fetchDataCategories(mRequest).pipe(mReturnValue);
        return this;
    }

    @Override
    public Async<DataCategoryList> getReturnValue() {
        return mReturnValue;
    }
}
