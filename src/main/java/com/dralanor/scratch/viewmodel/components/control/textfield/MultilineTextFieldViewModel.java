/*
 * Text field view model contract that adds no members of its own.
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

public interface MultilineTextFieldViewModel extends TextFieldViewModel {
}
