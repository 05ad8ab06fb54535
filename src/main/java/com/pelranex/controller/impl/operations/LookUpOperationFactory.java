/*
 * Declares a factory method that returns an operation whose result is the list of available
 * substitution options.
 */
package com.pelranex.controller.impl.operations;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.SubstitutionOption;

import java.util.List;

public interface LookUpOperationFactory {
    SCRATCHOperation<List<SubstitutionOption>> makeFetchAvailableSubstitutionOptionsOperation();
}
