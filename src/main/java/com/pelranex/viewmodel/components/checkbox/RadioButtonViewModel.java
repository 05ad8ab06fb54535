/*
 * A radio button is a checkbox view model with no added members.
 */
package com.pelranex.viewmodel.components.checkbox;

public interface RadioButtonViewModel extends CheckboxViewModel {
}
