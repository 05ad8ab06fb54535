/*
 * Contract for a screen's content source: it exposes its grid sections as observable state data,
 * receives a subscription manager through attach, and routes navigation through a nullable
 * delegate whose type each implementation chooses.
 */
package com.pelranex.viewmodel.provider;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;

import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public interface ScreenContentProvider<ND extends ScreenNavigationDelegate> {
    SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections();
    void attach(SCRATCHSubscriptionManager subscriptionManager);
    void setScreenNavigationDelegate(@Nullable ND navigationDelegate);
}
