/*
 * Itch provider that builds a new NearestStoresForDeliveryPresenterImpl on each get(), using its
 * package-private constructor. From the scope it takes CheckoutService, NumberFormatter,
 * LocalizedStringSource and the SCRATCHDispatchQueue bound under the UiComponent qualifier.
 */
package com.pelranex.presenter.neareststorefordeliverylist.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.NumberFormatter;
import com.pelranex.service.ecom.checkout.CheckoutService;

public final class NearestStoresForDeliveryPresenterImpl_ItchProvider extends ItchNewInstanceProvider<NearestStoresForDeliveryPresenterImpl>
{
    @Override
    public NearestStoresForDeliveryPresenterImpl get()
    {
        // The dispatch queue is the only dependency looked up with a qualifier; it becomes both
        // the PresenterImpl queue and the proxy's UI queue.
        return new NearestStoresForDeliveryPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(NumberFormatter.class), ItchQualifierValues.empty()));
    }
}
