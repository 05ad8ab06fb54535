package com.pelranex.observable.filter;

import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.pelranex.controller.viewdata.CallbackResultViewData;

/**
 * Filter that passes {@link CallbackResultViewData} that are not loading.
 */
public class CallbackResultViewDataIsNotLoadingFilter implements SCRATCHFilter<CallbackResultViewData> {

    // region Variables
    private static final CallbackResultViewDataIsNotLoadingFilter instance = new CallbackResultViewDataIsNotLoadingFilter();
    // endregion

    // region Init
    public static CallbackResultViewDataIsNotLoadingFilter sharedInstance() {
        // The filter holds no state, so one shared instance can serve every caller.
        return instance;
    }
    // endregion

    // region SCRATCHFilter
    @Override
    public boolean passesFilter(CallbackResultViewData item) {
        // A null item throws here; callers must pass non-null view data.
        return !item.isLoading();
    }
    // endregion
}
