/*
 * Sets the NearestStoresForDeliveryActivity's list presenter from the scope, then hands the
 * activity to the BaseActivity injector for the fields that come from the base type.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.presenter.neareststorefordeliverylist.NearestStoresForDeliveryPresenter;

public final class NearestStoresForDeliveryActivity_ItchInjector extends ItchInjector<NearestStoresForDeliveryActivity> {
    public NearestStoresForDeliveryActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(NearestStoresForDeliveryActivity inject) {
        // The lookup key is the presenter type, NearestStoresForDeliveryPresenter, not the field
        // name.
        inject.nearestStoreForDeliveryListPresenter = scope.get(ItchType.of(NearestStoresForDeliveryPresenter.class), ItchQualifierValues.empty());
        scope.getInjector(BaseActivity.class).inject(inject);
    }
}
