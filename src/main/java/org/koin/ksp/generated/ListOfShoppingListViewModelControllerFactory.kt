/*
 * Builds a ListOfShoppingListViewModelController from seven dependencies resolved from the scope;
 * caller parameters are unused.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.lists.ListOfShoppingListViewModelController

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object ListOfShoppingListViewModelControllerFactory : Function2<Scope, ParametersHolder, ListOfShoppingListViewModelController> {
  /**
   * Only the seventh and last argument carries the DISPATCH_QUEUE_UI qualifier, so a binding must
   * be registered under that name or resolution fails.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ListOfShoppingListViewModelController =
      ListOfShoppingListViewModelController(
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(qualifier = StringQualifier("DISPATCH_QUEUE_UI")),
  )
}
