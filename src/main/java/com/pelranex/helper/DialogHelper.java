/*
 * Builds themed popup data for two meal planner alerts, one for an upcoming flyer and one for the
 * end of a flyer. Each alert takes its title, content and the shared "got it" button text from the
 * given localized string source, and pairs them with a local image key. The two methods differ
 * only in which keys they use.
 */
package com.pelranex.helper;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.resources.LocalImageKey;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class DialogHelper {

    @Nonnull
    public static ThemedPopupViewData buildUpcomingFlyerAlert(LocalizedStringSource localizedStringSource) {
        return new ThemedPopupViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.MEAL_PLANNER_UPCOMING_FLYER_ALERT_TITLE))
                .content(localizedStringSource.get(LocalizedString.MEAL_PLANNER_UPCOMING_FLYER_ALERT_CONTENT))
                .image(LocalImageKey.MEAL_PLANNER_UPCOMING_FLYER_WEEK)
                .primaryActionText(localizedStringSource.get(LocalizedString.ACTION_GOT_IT))
                .build();
    }

    @Nonnull
    public static ThemedPopupViewData buildEndOfFlyerAlert(LocalizedStringSource localizedStringSource) {
        return new ThemedPopupViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.MEAL_PLANNER_END_OF_FLYER_ALERT_TITLE))
                .content(localizedStringSource.get(LocalizedString.MEAL_PLANNER_END_OF_FLYER_ALERT_CONTENT))
                .image(LocalImageKey.MEAL_PLANNER_END_OF_FLYER_WEEK)
                .primaryActionText(localizedStringSource.get(LocalizedString.ACTION_GOT_IT))
                .build();
    }
}
