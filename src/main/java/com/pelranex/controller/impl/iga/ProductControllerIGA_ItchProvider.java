/*
 * Itch provider that builds a new ProductControllerIGA on each get(). Each of the seven
 * constructor arguments is looked up in scope by its type with empty qualifiers. The lookups must
 * stay in the constructor's parameter order.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.bridge.ProductRepositoryBackBridge;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.ValidityPeriodService;

public final class ProductControllerIGA_ItchProvider extends ItchNewInstanceProvider<ProductControllerIGA> {

    @Override
    public ProductControllerIGA get() {
        // The order is operation factory, string source, validity service, query builder, property
        // resolver, shopping-list controller, then bridge. Swapping two lookups whose types differ
        // would not compile, so a reordered constructor must be matched here.
        return new ProductControllerIGA(scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty())
                , scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
                , scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty())
                , scope.get(ItchType.of(QueryBuilder.class), ItchQualifierValues.empty())
                , scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty())
                , scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty())
                , scope.get(ItchType.of(ProductRepositoryBackBridge.class), ItchQualifierValues.empty())
        );
    }

}
