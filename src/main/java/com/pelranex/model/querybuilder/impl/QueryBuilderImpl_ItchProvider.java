/*
 * Creates a new QueryBuilderImpl on each get call and looks up its five dependencies in the
 * injection scope by type with no qualifier. The lookups follow the constructor's parameter order,
 * so adding or reordering a constructor parameter needs the same change here.
 */
package com.pelranex.model.querybuilder.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

public final class QueryBuilderImpl_ItchProvider extends ItchNewInstanceProvider<QueryBuilderImpl> {

	@Override
	public QueryBuilderImpl get() {
		return new QueryBuilderImpl(
			scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
			scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty())
		);
	}

}
