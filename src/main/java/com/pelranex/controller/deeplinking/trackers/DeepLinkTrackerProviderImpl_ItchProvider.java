/*
 * Itch factory that builds a new DeepLinkTrackerProviderImpl on each get. It resolves the
 * analytics bridge and the key-value storage from the scope by type, with no qualifier values, in
 * constructor order.
 */
package com.pelranex.controller.deeplinking.trackers;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bridge.AnalyticsServiceBackBridge;

public final class DeepLinkTrackerProviderImpl_ItchProvider extends ItchNewInstanceProvider<DeepLinkTrackerProviderImpl> {
    @Override
    public DeepLinkTrackerProviderImpl get() {
        return new DeepLinkTrackerProviderImpl(scope.get(ItchType.of(AnalyticsServiceBackBridge.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
    }
}
