/*
 * Substitution-options fetch that keeps three option values. The base operation sorts and
 * localizes the options, then drops every option whose value is not in this list.
 */
package com.pelranex.controller.impl.operations.iga;

import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.overture.FetchAvailableSubstitutionOptionsOperationOverture;

import java.util.ArrayList;
import java.util.List;

public class FetchAvailableSubstitutionOptionsOperationIGA extends FetchAvailableSubstitutionOptionsOperationOverture {

    public FetchAvailableSubstitutionOptionsOperationIGA(LookUpHttpOperationFactory httpOperationFactory,
                                                         ApplicationContext applicationContext) {
        super(httpOperationFactory, applicationContext);
    }

    @Override
    public List<String> substitutionOptionsToKeep() {
        // A new list is built on each call. The base class matches option values against it with
        // contains, so each entry must equal the response value exactly, case included.
        List<String> listToKeep = new ArrayList<>();

        listToKeep.add("CallForSubtitution");
        listToKeep.add("SubstitionEquivalentPasAppelRequis");
        listToKeep.add("NoneNoCall");

        return listToKeep;
    }
}
