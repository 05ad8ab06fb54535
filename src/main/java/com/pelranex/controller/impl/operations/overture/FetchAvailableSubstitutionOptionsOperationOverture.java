/*
 * Runs the look-up HTTP request for substitution options and turns the response into a sorted,
 * localized and filtered option list. start() creates the HTTP operation, subscribes to its finish
 * event, and only then starts it. On success, handleResult orders the values by sort order and
 * gives each option a display name localized to the context language. It then keeps only the
 * values the subclass lists in substitutionOptionsToKeep and dispatches that list. On failure, an
 * error from the HTTP result is dispatched instead.
 */
package com.pelranex.controller.impl.operations.overture;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.LookUpSortOrderComparator;
import com.pelranex.model.LookUpResponse;
import com.pelranex.model.SubstitutionOption;
import com.pelranex.model.SubstitutionOptionImpl;

import java.util.List;

public abstract class FetchAvailableSubstitutionOptionsOperationOverture extends SCRATCHShallowOperation<List<SubstitutionOption>> {

    private final LookUpHttpOperationFactory httpOperationFactory;
    private final ApplicationContext applicationContext;
    /**
     * Holds the inner HTTP operation once start() has run; it is null before that.
     */
    private SCRATCHOperation<LookUpResponse> operation;

    public FetchAvailableSubstitutionOptionsOperationOverture(LookUpHttpOperationFactory httpOperationFactory,
                                                              ApplicationContext applicationContext) {
        this.httpOperationFactory = httpOperationFactory;
        this.applicationContext = applicationContext;
    }

    @Override
    public void start() {
        operation = httpOperationFactory.lookUpAvailableSubstitutionOptions();
        // first() limits handling to a single finish event. The callback receives this operation
        // as its second argument instead of capturing it.
        operation.didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<LookUpResponse>, FetchAvailableSubstitutionOptionsOperationOverture>(subscriptionManager, this) {
                    @Override
                    protected void onEvent(SCRATCHOperationResult<LookUpResponse> result, FetchAvailableSubstitutionOptionsOperationOverture fetchAvailableSubstitutionOptionsOperationOverture) {
                        if (result.isSuccess()) {
                            fetchAvailableSubstitutionOptionsOperationOverture.handleResult(result);
                        } else {
                            // Only the first error is forwarded; this assumes the list holds at
                            // least one error.
                            fetchAvailableSubstitutionOptionsOperationOverture.dispatchError(result.getErrors().get(0));
                        }
                    }
                });
        // The operation is started only after the subscription is in place, so a finish event
        // raised during start() still reaches the callback.
        operation.start();
    }

    private void handleResult(SCRATCHOperationResult<LookUpResponse> result) {
        List<SubstitutionOption> options = Stream.of(result.getSuccessValue().values())
                .sorted(new LookUpSortOrderComparator())
                .<SubstitutionOption>map(value -> {
                    String localizedDisplayName = CultureHelper.localizedValue(value.displayName(), applicationContext.getLanguage());
                    return SubstitutionOptionImpl.builder()
                            .value(value.value())
                            .displayName(localizedDisplayName)
                            .build();
                }).toList();

        // Filtering runs after sorting and mapping, so the kept options stay in sort order. For
        // example, sort orders 3, 1, 2 for A, B, C sort to B, C, A; keeping [A, C] dispatches C
        // then A.
        List<String> listToKeep = substitutionOptionsToKeep();

        dispatchSuccess(Stream.of(options)
                .filter(option -> listToKeep.contains(option.value()))
                .toList());
    }

    abstract public List<String> substitutionOptionsToKeep();
}
