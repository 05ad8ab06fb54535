/*
 * Declares field metadata for SpotlightViewModelBase. Its one PropertyField, targets, names the
 * getter, the setter and the List value type, and the base class uses it as the key for every
 * targets read and write.
 */
package com.pelranex.viewmodel.spotlight;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
public class SpotlightViewModelMeta extends SCRATCHBaseModelMeta<com.pelranex.viewmodel.spotlight.SpotlightViewModelBase> {
  public static final PropertyField<List<SpotlightTargetViewModel>> targets = new PropertyField<List<SpotlightTargetViewModel>>("targets", "getTargets", "setTargets", List.class);
  /**
   * Unmodifiable list of all property fields, passed to the base meta class by the constructor.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(targets));

  public SpotlightViewModelMeta(SpotlightViewModelBase viewModel, boolean changed, boolean isNullable) {
    super(viewModel, changed, isNullable, propertyFields);
  }
}
