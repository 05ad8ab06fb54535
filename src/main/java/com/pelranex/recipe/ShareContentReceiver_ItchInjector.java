/*
 * Injects a ShareContentReceiver by writing its analyticsController field directly with the
 * AnalyticsController that the scope returns under an empty qualifier.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;

@SuppressWarnings("all")
public final class ShareContentReceiver_ItchInjector extends ItchInjector<ShareContentReceiver> {

    public ShareContentReceiver_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShareContentReceiver instance) {
        // Unlike the other injectors in this document, this one asks the scope for no base-class
        // injector; this single lookup is all it does.
        instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    }
}
