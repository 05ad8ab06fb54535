/*
 * Three states a control can be in: normal, disabled, selected.
 */
package com.dralanor.scratch.viewmodel.components.control;

public enum ControlState {
    NORMAL,
    DISABLED,
    SELECTED
}
