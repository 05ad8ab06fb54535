/*
 * Supplies the dependency-injection scope with new LookUpControllerIGA instances, resolving the
 * HTTP operation factory, application context, localized strings, lookup operation factory and
 * operation queue from the scope.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.LookUpOperationFactory;

public final class LookUpControllerIGA_ItchProvider extends ItchNewInstanceProvider<LookUpControllerIGA> {

    @Override
    public LookUpControllerIGA get() {
        // Arguments follow the constructor's order, each looked up by type with an empty
        // qualifier; the queue resolved here is the one the controller uses to start the
        // substitution-options operation.
        return new LookUpControllerIGA(scope.get(ItchType.of(LookUpHttpOperationFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LookUpOperationFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHOperationQueue.class), ItchQualifierValues.empty()));
    }
}
