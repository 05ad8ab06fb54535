/*
 * Supplies a new LabeledSwitchViewModelImpl on each get(); initialize is not called here.
 */
package com.pelranex.viewmodel.components;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class LabeledSwitchViewModelImpl_ItchProvider extends ItchNewInstanceProvider<LabeledSwitchViewModelImpl> {

  @Override
  public LabeledSwitchViewModelImpl get() {
    return new LabeledSwitchViewModelImpl();
  }
}
