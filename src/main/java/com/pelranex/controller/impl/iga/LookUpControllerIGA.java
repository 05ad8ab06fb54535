/*
 * Loads lookup lists (countries, provinces and substitution options) and exposes each as an
 * observable of CallbackResultViewData, holding either view data or a localized error message.
 * Countries and provinces come from HTTP operations that are started immediately on the calling
 * thread. Their finish events are mapped through createLookUpResultObservable into list view data
 * in the application's current language. Substitution options come from an operation whose finish
 * callback is subscribed first and which is then started on the shared operation queue at
 * background priority. Its result is pushed into a new observable.
 */
package com.pelranex.controller.impl.iga;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.impl.operations.LookUpOperationFactory;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.LookUpResponse;
import com.pelranex.model.SubstitutionOption;
import com.pelranex.operation.OperationKeepAlive;
import com.pelranex.viewdata.profile.Impl.SubstitutionOptionViewDataImpl;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;

public class LookUpControllerIGA implements LookUpController {
    /**
     * Log tag passed to HttpHelper.printErrors when a lookup fails.
     */
    private static final String TAG = "com.pelranex.controller.impl.iga.LookUpControllerIGA";
    /**
     * Owns the subscription made by the weak-parent callback in getAvailableSubstitutionOptions.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private final LookUpHttpOperationFactory httpOperationFactory;
    private final ApplicationContext applicationContext;
    private final LocalizedStringSource localizedStringSource;
    private final LookUpOperationFactory operationFactory;
    private final SCRATCHOperationQueue operationQueue;

    public LookUpControllerIGA(final LookUpHttpOperationFactory httpOperationFactory,
                               final ApplicationContext applicationContext,
                               final LocalizedStringSource localizedStringSource,
                               final LookUpOperationFactory operationFactory,
                               final SCRATCHOperationQueue operationQueue) {
        this.httpOperationFactory = httpOperationFactory;
        this.applicationContext = applicationContext;
        this.localizedStringSource = localizedStringSource;
        this.operationFactory = operationFactory;
        this.operationQueue = operationQueue;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getCountries() {
        // The result mapping is built from the operation before start() is called, so the returned
        // observable is derived from this operation's finish event.
        final SCRATCHHttpOperation<LookUpResponse> httpOperation = httpOperationFactory.lookUpCountries();
        final SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> countryListViewDataObservable =
                createLookUpResultObservable(httpOperation, LocalizedString.CALLBACK_ERROR_LOOKUP_COUNTRIES);
        httpOperation.start();
        return countryListViewDataObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getProvinces() {
            // Same sequence as getCountries, differing only in the operation and the error
            // message.
            final SCRATCHHttpOperation<LookUpResponse> httpOperation = httpOperationFactory.lookUpProvinces();
            final SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> provinceListViewDataObservable =
                    createLookUpResultObservable(httpOperation, LocalizedString.CALLBACK_ERROR_LOOKUP_PROVINCES);
            httpOperation.start();
            return provinceListViewDataObservable;
        }

    @Override
    public SCRATCHObservable<CallbackResultViewData<List<SubstitutionOptionViewData>>> getAvailableSubstitutionOptions() {
        final SCRATCHObservableImpl<CallbackResultViewData<List<SubstitutionOptionViewData>>> fetchAvailableSubstitutionOptionsObservable = new SCRATCHObservableImpl<>(true);

        final SCRATCHOperation<List<SubstitutionOption>> fetchAvailableSubstitutionOptionsOperation = operationFactory.makeFetchAvailableSubstitutionOptionsOperation();

        // Paired with operationDone() in the finish callback, after the result has been pushed to
        // the observable.
        final OperationKeepAlive operationKeepAlive = new OperationKeepAlive(fetchAvailableSubstitutionOptionsOperation);

        // first() handles only the first finish event of the operation.
        fetchAvailableSubstitutionOptionsOperation.didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<List<SubstitutionOption>>, LookUpControllerIGA>(subscriptionManager, this) {
                    @Override
                    protected void onEvent(@Nonnull final SCRATCHOperationResult<List<SubstitutionOption>> substitutionOptionsList,
                                           @Nonnull final LookUpControllerIGA viewData) {
                        if (substitutionOptionsList.isSuccess()) {
                            // Each option keeps only its value and display name, in the order the
                            // operation returned them.
                            final List<SubstitutionOptionViewData> substitutionOptionViewDataList = Stream.of(substitutionOptionsList.getSuccessValue())
                                    .<SubstitutionOptionViewData>map(substitutionOption -> new SubstitutionOptionViewDataImpl(substitutionOption.value(),
                                            substitutionOption.displayName()))
                                    .toList();

                            fetchAvailableSubstitutionOptionsObservable.notifyEvent(new CallbackResultViewDataImpl<>(substitutionOptionViewDataList));
                        } else {
                            fetchAvailableSubstitutionOptionsObservable.notifyEvent(new CallbackResultViewDataImpl<>(viewData.localizedStringSource.get(
                                    LocalizedString.CALLBACK_ERROR_LOOKUP_SUBSTITUTION_OPTIONS)));
                        }

                        operationKeepAlive.operationDone();
                    }
                });

        // Starting is queued at BACKGROUND priority, after the finish subscription above is in
        // place, so the caller receives the observable before the fetch necessarily runs.
        operationQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.BACKGROUND) {
            @Override
            public void run() {
                fetchAvailableSubstitutionOptionsOperation.start();
            }
        });

        return fetchAvailableSubstitutionOptionsObservable;
    }

    /**
     * Maps each finish event to either list view data or the given localized error; a null result
     * counts as a failure and is logged with the class tag.
     */
    private SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> createLookUpResultObservable(final SCRATCHOperation<LookUpResponse> operation,
                                                                                                            final LocalizedString errorLocalizedString) {
        return operation.didFinishEvent()
                .map(lookUpResponse -> {
                    if (lookUpResponse != null && lookUpResponse.isSuccess()) {
                        // The language is read each time a result arrives, so the list reflects
                        // the language current at that moment.
                        final String locale = applicationContext.getLanguage();
                        return new CallbackResultViewDataImpl<LookUpValueListViewData>(new LookUpValueListViewDataIGA(lookUpResponse.getSuccessValue(), locale));
                    } else {
                        HttpHelper.printErrors(TAG, lookUpResponse);
                        return new CallbackResultViewDataImpl<LookUpValueListViewData>(localizedStringSource.get(errorLocalizedString));
                    }
                });
    }
}
