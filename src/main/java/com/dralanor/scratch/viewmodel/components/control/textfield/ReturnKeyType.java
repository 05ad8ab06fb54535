/*
 * Lists the return-key choices; applyDefaults requests the constant named DEFAULT.
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

public enum ReturnKeyType {
    DEFAULT,
    GO,
    SEARCH,
    DONE,
    NEXT,

}
