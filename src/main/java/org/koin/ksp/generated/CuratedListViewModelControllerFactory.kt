/*
 * Builds a CuratedListViewModelController from one caller-supplied navigation argument and one
 * dependency resolved from the scope, so callers must pass parameters when requesting it.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.curatedlist.CuratedListViewModelController
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object CuratedListViewModelControllerFactory : Function2<Scope, ParametersHolder, CuratedListViewModelController> {
  /**
   * When no CuratedListDetailNavigationData parameter is supplied, this throws
   * DefinitionParameterException naming the type rather than passing null; the second argument is
   * resolved from the scope by type.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CuratedListViewModelController =
      CuratedListViewModelController(
    p2.getOrNull<CuratedListDetailNavigationData>(CuratedListDetailNavigationData::class)
        ?: throw DefinitionParameterException("No value found for type '" + CuratedListDetailNavigationData::class.getFullName() + "'"),
    p1.get(),
  )
}
