/*
 * Checkbox control contract: an optional title and tap action, a required checked state that can
 * also be set, and a required containsHtml flag.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckboxViewModel extends ControlViewModel {
  @Nullable String getTitle();
  
  @Nonnull Boolean isChecked();
  void setIsChecked(@Nonnull Boolean isChecked);
  
  @Nullable Action getTap();
  
  @Nonnull Boolean containsHtml();
  
}
