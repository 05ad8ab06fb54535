/*
 * Factory that creates substitution-option fetch operations keeping the IGA option set. Each
 * operation is built from the look-up HTTP factory and application context given at construction.
 */
package com.pelranex.controller.impl.operations.iga;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.LookUpOperationFactory;
import com.pelranex.model.SubstitutionOption;

import java.util.List;

public class LookUpOperationFactoryIGA implements LookUpOperationFactory {

    private final LookUpHttpOperationFactory httpOperationFactory;
    private final ApplicationContext applicationContext;

    public LookUpOperationFactoryIGA(LookUpHttpOperationFactory httpOperationFactory,
                                     ApplicationContext applicationContext) {
        this.httpOperationFactory = httpOperationFactory;
        this.applicationContext = applicationContext;
    }

    @Override
    public SCRATCHOperation<List<SubstitutionOption>> makeFetchAvailableSubstitutionOptionsOperation() {
        // Each call returns a new, unstarted operation, so nothing is requested until the caller
        // starts it. Two calls never share a result.
        return new FetchAvailableSubstitutionOptionsOperationIGA(httpOperationFactory, applicationContext);
    }
}
