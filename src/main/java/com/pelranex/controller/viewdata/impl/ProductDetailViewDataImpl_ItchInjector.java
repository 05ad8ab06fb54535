/*
 * Supplies a ProductDetailViewDataImpl with its four transient services from an ItchScope,
 * resolving each by class with empty qualifiers and writing it straight into the package-visible
 * field. The view data reads applicationContext in its localized getters and in toLineItemDetail,
 * so this injection has to happen before those calls, and again after deserialization, since the
 * fields are transient.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CurrencyFormatter;

public final class ProductDetailViewDataImpl_ItchInjector extends ItchInjector<ProductDetailViewDataImpl> {

    public ProductDetailViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final ProductDetailViewDataImpl instance) {
        {
            instance.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
        }
        {
            instance.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        }
        {
            instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        }
        {
            instance.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        }
    }
}
