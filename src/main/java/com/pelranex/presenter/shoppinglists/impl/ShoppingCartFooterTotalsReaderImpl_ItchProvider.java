/*
 * Dependency provider that builds a new totals reader on every get call. It resolves the currency
 * formatter, the localized string source and the error reporting service from the scope by type,
 * with empty qualifiers, in the order the constructor takes them.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.ErrorReportingService;

public final class ShoppingCartFooterTotalsReaderImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingCartFooterTotalsReaderImpl> {

    @Override
    public ShoppingCartFooterTotalsReaderImpl get() {
      return new ShoppingCartFooterTotalsReaderImpl(
      scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty())
      );
    }
}
