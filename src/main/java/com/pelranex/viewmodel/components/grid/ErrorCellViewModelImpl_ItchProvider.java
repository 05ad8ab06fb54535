/*
 * Supplies a newly constructed ErrorCellViewModelImpl on every get call.
 */
package com.pelranex.viewmodel.components.grid;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ErrorCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ErrorCellViewModelImpl> {
  @Override
  public ErrorCellViewModelImpl get() {
    return new ErrorCellViewModelImpl();
  }
}
