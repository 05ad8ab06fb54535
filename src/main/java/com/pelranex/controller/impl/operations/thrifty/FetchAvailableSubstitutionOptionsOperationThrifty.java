/*
 * Substitution-options fetch that keeps two option values. Every other option in the look-up
 * response is dropped by the base operation after sorting and localizing.
 */
package com.pelranex.controller.impl.operations.thrifty;

import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.overture.FetchAvailableSubstitutionOptionsOperationOverture;

import java.util.ArrayList;
import java.util.List;

public class FetchAvailableSubstitutionOptionsOperationThrifty extends FetchAvailableSubstitutionOptionsOperationOverture {

    public FetchAvailableSubstitutionOptionsOperationThrifty(LookUpHttpOperationFactory httpOperationFactory,
                                                             ApplicationContext applicationContext) {
        super(httpOperationFactory, applicationContext);
    }

    @Override
    public List<String> substitutionOptionsToKeep() {
        // Matching uses contains, so a value must be an exact string match. Unlike the IGA
        // variant, this list has no third entry.
        List<String> listToKeep = new ArrayList<>();

        listToKeep.add("CallForSubtitution");
        listToKeep.add("NoneNoCall");

        return listToKeep;
    }
}
