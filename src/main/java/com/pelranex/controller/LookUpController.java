/*
 * Lookup list contract: provinces and countries come as lookup value lists, and substitution
 * options come as a list of option view data, each as a stream of callback results.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

public interface LookUpController {
    SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getProvinces();

    SCRATCHObservable<CallbackResultViewData<List<SubstitutionOptionViewData>>> getAvailableSubstitutionOptions();

    SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getCountries();
}
