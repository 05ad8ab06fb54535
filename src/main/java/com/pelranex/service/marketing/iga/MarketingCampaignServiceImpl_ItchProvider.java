/*
 * Each get call builds a new MarketingCampaignServiceImpl for the Itch scope, passing it the
 * ShoppingCartService and ShoppingListController that the scope resolves under empty qualifiers.
 */
package com.pelranex.service.marketing.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class MarketingCampaignServiceImpl_ItchProvider extends ItchNewInstanceProvider<MarketingCampaignServiceImpl> {
  @Override
  public MarketingCampaignServiceImpl get() {
    return new MarketingCampaignServiceImpl(
        scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty())
    );
  }
}
