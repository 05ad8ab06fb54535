/*
 * Contract for lookups of countries, provinces and substitution options; the first two return an
 * HTTP operation, the third only a general operation.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.LookUpResponse;

public interface LookUpHttpOperationFactory {
    SCRATCHHttpOperation<LookUpResponse> lookUpCountries();

    SCRATCHHttpOperation<LookUpResponse> lookUpProvinces();

    SCRATCHOperation<LookUpResponse> lookUpAvailableSubstitutionOptions();
}
